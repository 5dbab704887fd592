/*
 * Presenter that sends one provisioning request and turns its outcome into a success or failure
 * navigation on the view. activateProvision builds the request, runs it on the computation
 * scheduler and delivers the result on the main thread. The subscription sits in a
 * CompositeDisposable that dettach clears, so a reply arriving after detaching is dropped.
 */
package ph.com.talribex.mybusiness.payments.presenters;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.API.PrepaidWifiApiService;
import ph.com.talribex.mybusiness.http.model.ProvisionResponse;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.utils.AppUtils;

public class PaymentsGCashPresenter extends BasePresenter<PaymentsGCashPresenter.View> {

    private final Context context;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PaymentsGCashPresenter(Context context) {
        this.context = context;
    }

    /**
     * A provisioning request still running is dropped with the view, so its reply reaches no
     * destroyed screen.
     */
    @Override
    public void dettach() {
        super.dettach();
        compositeDisposable.clear();
    }

    /**
     * The request carries equeueID, tglID, the fixed origin label "ORIGIN_API" and the device ID
     * from AppUtils.
     */
    public void activateProvision(String equeueID, String tglID){
        compositeDisposable.add(PrepaidWifiApiService.createPrepaidWifiApiService()
                .subscribeToPromoViaPrepaidWifiLoad(context,PrepaidWifiApiService.createProvision(equeueID,tglID,"ORIGIN_API", AppUtils.getDeviceID(context)))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (ProvisionResponse response)-> {
                            // Any response counts as success without its content being inspected;
                            // only an error leads to goToSuccessOrFail(false).
                            getView().goToSuccessOrFail(true);
                        },
                        e-> {
                            Log.e("failed",String.valueOf(e.getMessage()));
                            getView().goToSuccessOrFail(false);
                        }));

    }

    public interface View extends MvpView {
        void goToNextActivity();

        void goToSuccessOrFail(boolean success);

        void showHideProgressDialog(boolean show);

    }

}
