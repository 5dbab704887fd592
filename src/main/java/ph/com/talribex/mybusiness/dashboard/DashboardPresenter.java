/*
 * Runs the dashboard screen's asynchronous work and reports each result back through
 * DashboardView. attachView stores the view and creates the CompositeDisposable that every public
 * operation adds its subscription to, so attachView must run before any of them. detachView
 * disposes that container, which cancels pending work. Premium-subscription cards are built from
 * locally stored promo and subscription data, while reward redemption and volume boost delegate to
 * RewardsApiService and VolumeBoostModel. Every result is delivered on the Android main thread,
 * and each volume boost outcome is also sent to Firebase analytics.
 */
package ph.com.talribex.mybusiness.dashboard;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.analytics.InfoPointStatus;
import ph.com.talribex.mybusiness.custom.view.PremiumSubscriptionsItem;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPromos;
import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.dao.SubscriptionsDao;
import ph.com.talribex.mybusiness.http.API.RewardsApiService;
import ph.com.talribex.mybusiness.http.model.CmsablePromoDateResult;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResult;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.http.model.VolumeBoostResultResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.landing.fragment.VolumeBoostModel;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.premiumsubscriptions.DlifeViuActivity;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.FeaturedPromoUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class DashboardPresenter implements MvpPresenter<DashboardView> {

    /**
     * A new container is created on each attachView, and disposing it cancels every subscription
     * added since then. A disposed CompositeDisposable disposes anything added to it at once, so
     * calls made after detachView and before the next attachView are cancelled immediately.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * The view is not cleared on detach; callbacks reach it only through subscriptions, and
     * detachView disposes those.
     */
    private DashboardView view;
    private Context context;
    private VolumeBoostModel volumeBoostModel;

    public DashboardPresenter(Context context, VolumeBoostModel volumeBoostModel) {
        this.context = context;
        this.volumeBoostModel = volumeBoostModel;
    }

    @Override
    public void attachView(DashboardView view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * retainInstance is ignored, so subscriptions are disposed whether or not the presenter is
     * kept. The null check covers a detach that comes before any attach.
     */
    @Override
    public void detachView(boolean retainInstance) {
        if(compositeDisposable != null)
            compositeDisposable.dispose();
    }

    //UI Related
    public void updatePremiumSubscriptionsView() {
        // subscribeOn places the promo-code query on the io scheduler, and observeOn returns the
        // built cards to the main thread for the view.
        compositeDisposable.add(PromoDateDao.createDaoInstance().getAllPromoDateCodes()
            .subscribeOn(Schedulers.io())
            .flatMap(new Function<String[], ObservableSource<List<PremiumSubscriptionsItem>>>() {
                @Override
                public ObservableSource<List<PremiumSubscriptionsItem>> apply(
                    String[] featuredPromos)
                    throws Exception {
                    // Cards are built only when the DLIFE_VIU promo code is among the stored
                    // codes. Otherwise the chain ends in an error whose message the error consumer
                    // logs.
                    boolean isFeaturedInString =
                        Arrays.asList(featuredPromos).contains(FeaturedPromos.DLIFE_VIU.getFeaturedPromo());
                    if(isFeaturedInString) {
                        return getPremiumSubscriptionsItemList();
                    }
                    return Observable.error(new Throwable("no dlife and viu PROMO!"));
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<List<PremiumSubscriptionsItem>>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull List<PremiumSubscriptionsItem> premiumSubscriptionsItems)
                    throws Exception {
                    // An empty list leaves the current view untouched. This happens when the promo
                    // period is over and both default cards have been removed.
                    if (!premiumSubscriptionsItems.isEmpty()) {
                        view.onUpdatePremiumSubscriptionsView(premiumSubscriptionsItems);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Throwable throwable)
                    throws Exception {
                    // Only errors that carry a message are logged; all other errors are dropped
                    // silently.
                    if (!ValidationUtils.isEmpty(throwable.getMessage())) {
                        Log.e(DashboardPresenter.class.getSimpleName(), throwable.getMessage());
                    }
                }
            }));
    }

    //API Calls
    public void redeemReward(String rewardId) {
        // The request is subscribed on the computation scheduler to keep it off the main thread.
        // Both the success and the failure callbacks are then delivered to the view on the main
        // thread.
        compositeDisposable.add(RewardsApiService.createRewardsApiServiceInstance()
                .redeem(context, rewardId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RedeemResponse>() {
                    @Override
                    public void accept(RedeemResponse redeemResponse) throws Exception {
                        view.onSuccessRedeem(redeemResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onFailRedeem(throwable);
                    }
                }));
    }

    public void volumeBoost(final String landlineNum, final String productId,
                            final VolumeBoostData volumeBoostData) {
        // The expired-token flag is read at call time and passed to the model together with the
        // landline number and product id.
        compositeDisposable.add(volumeBoostModel.startVolumeBoost(context,
                                                                  landlineNum,
                                                                  productId,
                                                                  AccessTokenPrefs.isAccessTokenExpired())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<VolumeBoostResultResponse>() {
                        @Override
                        public void accept(final VolumeBoostResultResponse volumeBoostResultResponse) throws
                                                                                                      Exception {
                            // The view receives the caller's volumeBoostData rather than the
                            // response, so the response body is not used here.
                            view.onSuccessVolumeBoost(volumeBoostData);
                            
                            // Success and failure are both tracked with the same landline number
                            // and product id; only the status string differs.
                            new GoogleAnalyticsForFirebase(context)
                                    .trackVolumeBoostPurchase(landlineNum, productId,
                                                              InfoPointStatus.SUCCESS.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.onFailVolumeBoost(throwable);
                            new GoogleAnalyticsForFirebase(context).trackVolumeBoostPurchase(landlineNum, productId,
                                                       InfoPointStatus.FAILED.toString());
                        }
                    }));
    }


    /**
     * Builds both default cards and adjusts them from the user's stored subscriptions. When a
     * subscription name matches a card, that card's note becomes the expiry text and its button
     * text becomes the activation help. If no subscriptions are stored, the defaults are returned
     * unchanged and the promo-period check is skipped. Otherwise both cards are removed when
     * FeaturedPromoUtils does not report the featured promo as still running, which yields an
     * empty list.
     */
    private Observable<List<PremiumSubscriptionsItem>> getPremiumSubscriptionsItemList() {
        List<PremiumSubscriptionsItem> premiumSubscriptionsItemList = new ArrayList<>();

        PremiumSubscriptionsItem defaultDLifeItem = getDefaultDLifeItem();
        PremiumSubscriptionsItem defaultViuItem = getDefaultViuItem();

        premiumSubscriptionsItemList.add(defaultDLifeItem);
        premiumSubscriptionsItemList.add(defaultViuItem);

        SubscriptionsDao subscriptionsDao = SubscriptionsDao.createSubscriptionsDaoInstance();
        //check user's subscriptions
        SubscriptionsResponse subscriptionsResponse =
            subscriptionsDao.getSubscriptions(LoginStatePrefs.getCurrentUserId());

        if (subscriptionsResponse == null) {
            return Observable.just(premiumSubscriptionsItemList);
        }

        List<SubscriptionsResult> subscriptionResultList = subscriptionsResponse.getResults();
        PromoDateDao promoDateDao = PromoDateDao.createDaoInstance();
        CmsablePromoDateResult promoDateResult =
            promoDateDao.getPromoDate(FeaturedPromos.DLIFE_VIU.getFeaturedPromo());

        // today is the device's local wall-clock time read as if it were UTC.
        Instant today = LocalDateTime.now().toInstant(ZoneOffset.UTC);
        Instant expiryInstant = DateUtils.getEndDateInstantFromDate(promoDateResult.getEndDate());

        for (SubscriptionsResult subscriptionResult : subscriptionResultList) {
            // Every stored subscription is flagged as redeemed, whatever its name.
            subscriptionResult.setIsRedeemed(true);
            // The expiry string is parsed with the ISO-style pattern and reformatted as
            // abbreviated month, day and year for the expires_on_x text.
            String dLifeViuMessage =
                context.getString(R.string.expires_on_x, DateUtils.formatLocalDateToString(subscriptionResult.getExpiry(),
                                                                                           "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                                                                           "MMM. d, yyyy"));
            String learnHowToRedeem = context.getResources().getString(R.string.learn_how_to_activate);

            DateUtils.getEndDateInstantFromDate(subscriptionResult.getExpiry());

            // These names equal the SUBSCRIPTION_TYPE extras set on the default cards, which ties
            // a stored subscription to its card. Other names are ignored, and if several results
            // share a name, the last one decides the card's text.
            if ("DLIFE_BB_PREPAID_FREE".equals(subscriptionResult.getName())) {
                defaultDLifeItem.setNote(dLifeViuMessage);
                defaultDLifeItem.setBtnActivateText(learnHowToRedeem);
            } else if ("VIU_FREEBIE".equals(subscriptionResult.getName())) {
                defaultViuItem.setNote(dLifeViuMessage);
                defaultViuItem.setBtnActivateText(learnHowToRedeem);
            }
        }
        boolean isPromoPeriod =
            FeaturedPromoUtils.hasFeaturedNotYetEnded(today, expiryInstant);
        // Removal by reference works because the list holds exactly these two instances.
        if (!isPromoPeriod) {
            premiumSubscriptionsItemList.remove(defaultDLifeItem);
            premiumSubscriptionsItemList.remove(defaultViuItem);
        }
        return Observable.just(premiumSubscriptionsItemList);
    }

    private PremiumSubscriptionsItem getDefaultViuItem() {
        PremiumSubscriptionsItem itemViu = new PremiumSubscriptionsItem();
        itemViu.setPromoName(context.getResources().getString(R.string.viu_premium));
        itemViu.setBtnActivateText(context.getResources().getString(R.string.activate_now2));
        itemViu.setIconResource(R.drawable.icn_viu);
        itemViu.setNote(context.getResources().getString(R.string.free_3_months_subscription));

        // DlifeViuActivity receives the subscription name through the SUBSCRIPTION_TYPE extra.
        Intent onClickIntentViu = new Intent(context, DlifeViuActivity.class);
        onClickIntentViu.putExtra("SUBSCRIPTION_TYPE", "VIU_FREEBIE");
        itemViu.setOnItemClickIntent(onClickIntentViu);
        return itemViu;
    }

    /**
     * Builds the DLife card in the same way as getDefaultViuItem. Its extra value must stay equal
     * to the name checked in getPremiumSubscriptionsItemList.
     */
    private PremiumSubscriptionsItem getDefaultDLifeItem() {
        // Setup: Desired view for DLife premium subscription
        PremiumSubscriptionsItem itemDLife = new PremiumSubscriptionsItem();
        itemDLife.setPromoName(context.getResources().getString(R.string.disneylife));
        itemDLife.setIconResource(R.drawable.ic_dlife);
        itemDLife.setBtnActivateText(context.getResources().getString(R.string.activate_now2));
        itemDLife.setNote(context.getResources().getString(R.string.free_3_months_subscription));

        Intent onClickIntentDLife = new Intent(context, DlifeViuActivity.class);
        onClickIntentDLife.putExtra("SUBSCRIPTION_TYPE",
                                                                             "DLIFE_BB_PREPAID_FREE");

        itemDLife.setOnItemClickIntent(onClickIntentDLife);
        return itemDLife;
    }

}
