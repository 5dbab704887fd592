/*
 * Drives the rewards page: init asks the view to set itself up, getPromos loads the promo list,
 * and activateProvision requests the chosen promo. Both requests run on the computation scheduler
 * and deliver on the main thread. Both are held in one CompositeDisposable, which dettach disposes
 * so that no callback reaches the view afterwards. Promos fetched successfully are saved per user.
 * When a fetch fails, the saved copy is shown instead if it holds at least one promo.
 */
package ph.com.talribex.mybusiness.kyc;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.PrepaidPromoDao;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.http.API.PrepaidPromosApiService;
import ph.com.talribex.mybusiness.http.API.PrepaidWifiApiService;
import ph.com.talribex.mybusiness.http.model.PrepaidPromosResponse;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;

public class KYCRewardsPagePresenter extends BasePresenter<KYCRewardsPagePresenter.View> {

    private CompositeDisposable compositeDisposable;
    private final PrepaidPromoDao prepaidPromoDao;
    /**
     * Used for the provisioning request and to read the device ID; getPromos uses its own context
     * argument instead.
     */
    private Context context;

    public KYCRewardsPagePresenter(PrepaidPromoDao prepPromoDao,Context context) {
        this.prepaidPromoDao = prepPromoDao;
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    public void init() {
        // Must be called after attachView, because the view is used directly.
        KYCRewardsPagePresenter.View view = getView();
        view.instantiateUI();
    }

    @Override
    public void dettach() {
        super.dettach();
        // A disposed CompositeDisposable disposes anything added to it later straight away, so
        // this presenter cannot issue requests after detaching.
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    public void activateProvision(String accnt, String keyword, String message) {

        compositeDisposable.add(
                PrepaidWifiApiService.createPrepaidWifiApiService()
                        .subscribeToPromoViaPrepaidWifiLoad(context,
                                PrepaidWifiApiService.createProvision(accnt,keyword,"",AppUtils.getDeviceID(context))
                        )
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {

                                    // The response body is not inspected; any successful emission
                                    // moves to the congratulations screen with the message built
                                    // earlier.
                                    getView().goToActivity(KYCRewardsPageActivity.GO_TO_NEXT, message);

                                }, throwable -> {
                                    Log.e("failed",String.valueOf(throwable.getMessage()));
                                    // showError on the view also hides the loader.
                                    getView().showError();

                                }
                        ));
    }

    public void getPromos(Context context, String userId, boolean forceReload) {

        compositeDisposable.add(
                PrepaidPromosApiService.createService().getPrepaidPromosKYC(context, userId, forceReload)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                                    if (response != null && response.getResults() != null) {
                                        // The response is saved before it is displayed, so a later
                                        // failed fetch can fall back to this copy.
                                        prepaidPromoDao.savePrepaidPromos(userId, response);
                                        getView().loadRadioButtons(response.getResults());

                                    } else {
                                        // RxJava sends an exception thrown in the success consumer
                                        // to the error consumer below, so a missing response also
                                        // goes through the cache fallback.
                                        throw new NullPointerException("No Prepaid Promos to show!");
                                    }
                                }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // The cache is read for the user in LoginStatePrefs, not
                                        // for the userId argument of this call.
                                        PrepaidPromosResponse prePromo = prepaidPromoDao.getPrepaidPromos(LoginStatePrefs.getCurrentUserId());

                                        if (hasExistingPromosInCache(prePromo)) {
                                            getView().loadRadioButtons(prePromo.getResults());
                                        } else {
                                            getView().showHideLoading(false);
                                            getView().showError();
                                        }

                                    }

                                    private boolean hasExistingPromosInCache(PrepaidPromosResponse response) {
                                        // An empty array counts as no cache, so a saved response
                                        // with zero results still leads to the error dialog.
                                        return response != null && response.getResults() != null
                                                && response.getResults().length != 0;
                                    }
                                }));
    }


    /**
     * Callbacks the presenter needs from its screen; the rewards page activity implements them.
     */
    interface View extends MvpView {
        void loadRadioButtons(PromoData[] datas);
        void instantiateUI();

        void goToSuccessOrFail(boolean success);

        void goToActivity(int id_destination, String promoDetail);

        void showHideLoading(boolean show);

        void showError();
    }
}
