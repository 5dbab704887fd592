/*
 * Drives KYC2Fragment: chooses the header from the edit-mode flag, turns a stream of industry
 * entries into a spinner list bracketed by Select and Others, maps a stored name to a list
 * position, and forwards save requests to the view. Subscriptions go into a CompositeDisposable
 * that dettach disposes.
 */
package ph.com.talribex.mybusiness.kyc;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class KYC2Presenter extends BasePresenter<KYC2Presenter.View> {
    /**
     * Disposing it in dettach stops a pending setIndustry from calling initAdapter on a detached
     * view.
     */
    private CompositeDisposable cd = new CompositeDisposable();

    void saveData(){
        getView().saveData();
    }

    @Override
    public void dettach() {
        super.dettach();

        if (cd != null) {
            cd.dispose();
        }
    }

    void determineIfFirst(){
        if(KYCPrefs.getKeyEditMode()){
            getView().morphUI(true);
        }else{
            getView().morphUI(false);
        }
    }

    /**
     * Linear search that ignores case; for example, "b" in [Select, A, B, Others] returns 2, and
     * no match returns 0, the Select position.
     */
    int stringToSpinnerPosition(String input, ArrayList<KYCInfoFieldsResponse.GenericData> lists){
        for (int i=0; i< lists.size();i++){
            if(input.equalsIgnoreCase(lists.get(i).getName())){
                return i;
            }
        }
        return 0;
    }

    void setIndustry(Observable<KYCInfoFieldsResponse.GenericData> dataObservable){

        // Filled as entries are emitted, and read only in the completion callbacks.
        ArrayList<KYCInfoFieldsResponse.GenericData> dataList = new ArrayList<>();
        // Only the completion handler reaches the view; on error the empty error handler runs, so
        // initAdapter is not called.
        cd.add(dataObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .doOnNext(response -> {
                    dataList.add(response);
                })
                .doOnComplete(() -> {
                    KYCInfoFieldsResponse instance = new KYCInfoFieldsResponse();
                    KYCInfoFieldsResponse.GenericData mForSelectData = instance.new GenericData("0", "Select");
                    dataList.add(0, mForSelectData);

                    KYCInfoFieldsResponse.GenericData mForOthersData = instance.new GenericData("1000", "Others");
                    dataList.add(mForOthersData);
                })
                .subscribe(
                        next -> {
                        },
                        error -> {
                        },
                        () -> {
                            // Hand the list to the view to fill the spinner.
                            getView().initAdapter(dataList);
                        }
                )
        );

    }

    /**
     * Callbacks the presenter invokes on the fragment.
     */
    interface View extends MvpView {
        void saveData();
        void initAdapter(ArrayList<KYCInfoFieldsResponse.GenericData> generic);
        void morphUI(boolean flag);
        void initFields();
        void goBack();
        void goNext();
    }

    void checkEmail(){

    }
}
