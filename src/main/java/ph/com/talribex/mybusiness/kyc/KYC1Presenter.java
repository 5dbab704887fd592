/*
 * Presenter for the first KYC screen. It tells the view which layout mode to use from the stored
 * edit-mode flag, forwards save requests, and turns streams of position and department items into
 * spinner lists. Each stream is subscribed on the computation scheduler and collected on the main
 * thread. The result is framed with a "Select" entry first and an "Others" entry last, then handed
 * to the view with a request code. All subscriptions share one CompositeDisposable, which dettach
 * disposes.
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
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class KYC1Presenter extends BasePresenter<KYC1Presenter.View> {

  /**
   * Request codes passed to applyAdapter, so the view can tell which list it receives, or that
   * INITFIELDS is signalled.
   */
  public static final int POSITION = 88001;
  public static final int DEPARTMENTS = 78001;
  public static final int INITFIELDS = 88002;

  interface View extends MvpView{
    void goToNextFragment();

    void skip();

    void emailError();

    void saveProfile();

    void applyAdapter(int requestCode, ArrayList<KYCInfoFieldsResponse.GenericData> data);

    void morphUI(boolean editMode);

    void instantiatePosition();
  }

  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  void checkEmail(String email){
    if (email != null && email.length() != 0){
      ValidationUtils.isValidEmail(email);
    }
  }

  void determineIfFirst(){
    if (KYCPrefs.getKeyEditMode()){
      getView().morphUI(true);
    } else {
      getView().morphUI(false);
    }
  }

  void saveValues(){
    getView().saveProfile();
  }

  @Override
  public void dettach() {
    super.dettach();
    // Disposing cancels any stream still running, so no completion handler calls getView after
    // detach. Any subscription added to this container afterwards is disposed immediately.
    if (null != compositeDisposable){
      compositeDisposable.dispose();
    }
  }

  void initPosition(Observable<KYCInfoFieldsResponse.GenericData> info){
    final ArrayList<KYCInfoFieldsResponse.GenericData> data = new ArrayList<>();

    // doOnComplete runs before the subscriber's completion callback, so the list already has its
    // framing entries when applyAdapter runs. For example, two items become four: Select, item1,
    // item2, Others. An error goes to the empty handler, and applyAdapter is not called.
    compositeDisposable.add(
        info.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(genericData -> data.add(genericData))
            .doOnComplete(() -> {
              // placeholder first entry and trailing free-text option
              data.add(0, new KYCInfoFieldsResponse().new GenericData("0", "Select"));
              data.add(new KYCInfoFieldsResponse().new GenericData("1000", "Others"));
            })
            .subscribe(
            a -> {},
           throwable -> {

            },
              () -> {
                getView().applyAdapter(POSITION, data);
              }));
  }


  int stringToSpinnerPosition(String stuff, ArrayList<KYCInfoFieldsResponse.GenericData> data){
    for (int i = 0; i < data.size() ; i++) {
      // Names are matched case-insensitively and the first match wins. With no match the result is
      // 0, which is the Select entry's index in lists built here.
      if (stuff.equalsIgnoreCase(data.get(i).getName().toString())){
        return i;
      }
    }
    return 0;
  }

  void initDepartment(Observable<KYCInfoFieldsResponse.GenericData> info){
    final ArrayList<KYCInfoFieldsResponse.GenericData> data = new ArrayList<>();

    compositeDisposable.add(
        info.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(genericData -> data.add(genericData))
            .doOnComplete(() -> {
              // placeholder first entry and trailing free-text option
              data.add(0, new KYCInfoFieldsResponse().new GenericData("0", "Select"));
              data.add(new KYCInfoFieldsResponse().new GenericData("1000", "Others"));
            })
            .subscribe(
                a -> {},
                throwable -> {},
                () -> {
                  // INITFIELDS is sent with null data right after the department list. It only
                  // happens if the department stream completes.
                  getView().applyAdapter(DEPARTMENTS, data);
                  getView().applyAdapter(INITFIELDS, null);
                }));
  }

}
