/*
 * Runs the two network actions behind the reward prompt, redeeming a reward and applying a free
 * volume boost, and reports each outcome to the attached view. Work is subscribed on the
 * computation scheduler and results are observed on the main thread, so view callbacks can touch
 * widgets. Every subscription goes into one CompositeDisposable, which detachView clears. The view
 * must be attached before either action starts, because results are delivered straight to it.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.analytics.InfoPointStatus;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.API.RewardsApiService;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.http.model.VolumeBoostResultResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.landing.fragment.VolumeBoostModel;

public class RewardsPresenter extends MvpBasePresenter<RewardsView> {
    /**
     * Collects every pending request so detachView can cancel them together.
     */
    private CompositeDisposable compositeDisposable;
    private RewardsView view;
    private Context context;
    /**
     * Built by the caller with its own account details DAO and analytics tracker.
     */
    private VolumeBoostModel volumeBoostModel;

    public RewardsPresenter(Context context, VolumeBoostModel volumeBoostModel){
        this.context = context;
        compositeDisposable = new CompositeDisposable();
        this.volumeBoostModel = volumeBoostModel;
    }

    @Override
    public void attachView(RewardsView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Clearing stops callbacks from reaching the view after detach. The CompositeDisposable
        // stays usable, so redeemReward or volumeBoost calls after a later attach still deliver
        // results.
        if(compositeDisposable != null){
            compositeDisposable.clear();
        }
    }

    /**
     * Redeems the reward for the given number, then refreshes the stored galaxy data before
     * reporting success. The refresh runs inside flatMap and ends in onErrorReturnItem, so a
     * failing account-details call, or an exception while reading or saving the stored record,
     * still yields the original redeem response. Only a failing redeem reaches onFailRedeem.
     */
    public void redeemReward(String mobileNumber) {

        compositeDisposable.add(RewardsApiService.createRewardsApiServiceInstance().redeem(context, mobileNumber)
                // The stored reward is replaced by the server's, which holds what the redeem issued
                // (the voucher code the voucher screen shows).
                .flatMap(response -> AccountApiService.createAccountApiServiceInstance().getAccountDetails(context, mobileNumber)
                        .map(details -> {
                            AccountDetailsData stored = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(mobileNumber);
                            stored.setGalaxyData(details.getResults().getGalaxyData());
                            AccountDetailsDao.createAccountDetailsDaoInstance().saveAccountDetails(mobileNumber, stored);
                            // Returns the redeem response, not the account details, so the
                            // subscriber always receives a RedeemResponse.
                            return response;
                        })
                        .onErrorReturnItem(response))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RedeemResponse>() {
                    @Override
                    public void accept(RedeemResponse response) throws Exception {
                        view.onSuccessRedeem(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onFailRedeem(throwable);
                    }
                })
        );
    }

    /**
     * Starts the boost for the landline, passing the access-token-expired flag as read at call
     * time. The volumeBoostData argument is not sent anywhere; it is only handed back to the view
     * on success.
     */
    public void volumeBoost(String landline, String prodDesc, VolumeBoostData volumeBoostData) {

        compositeDisposable.add(volumeBoostModel.startVolumeBoost(context, landline, prodDesc, AccessTokenPrefs.isAccessTokenExpired())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VolumeBoostResultResponse>() {
                    @Override
                    public void accept(VolumeBoostResultResponse volumeBoostResultResponse) throws Exception {
                            // The response body is not used; the caller's VolumeBoostData is
                            // returned unchanged.
                            view.onSuccessVolumeBoost(volumeBoostData);
                            // Each outcome is logged with the same landline and product
                            // description, tagged success or failed.
                            new GoogleAnalyticsForFirebase(context).trackVolumeBoostPurchase(landline, prodDesc, InfoPointStatus.SUCCESS.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onFailVolumeBoost(throwable);
                        new GoogleAnalyticsForFirebase(context).trackVolumeBoostPurchase(landline, prodDesc, InfoPointStatus.FAILED.toString());
                    }
                })
        );
    }
}
