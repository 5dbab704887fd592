/*
 * Activates a freebie for a customer and tells the attached view what to do next.
 * activateFreebieWithType first checks stored subscriptions for one with the same promo name. If
 * none exists the request goes to the API service; otherwise the stream fails with
 * PremiumSubscriptionException. Success and that exception both lead to the web page, and any
 * other error goes to onFreebieActivationFailed. attachView must run before
 * activateFreebieWithType, since it creates the container the subscription is added to.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.dao.SubscriptionsDao;
import ph.com.talribex.mybusiness.http.API.PrepaidWifiApiService;
import ph.com.talribex.mybusiness.http.model.ProvisionRequest;
import ph.com.talribex.mybusiness.http.model.ProvisionResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResult;
import ph.com.talribex.mybusiness.premiumsubscriptions.error.PremiumSubscriptionException;

public class PremiumSubscriptionsPresenter  implements MvpPresenter<PremiumSubscriptionsMvpView>{

    private final PrepaidWifiApiService apiService;
    private final SubscriptionsDao subscriptionsDao;
    private final Context context;
    private PremiumSubscriptionsMvpView view;
    private CompositeDisposable compositeDisposable;
    /**
     * The API call is subscribed on subscribersScheduler, and results reach the view on
     * observersScheduler.
     */
    private Scheduler subscribersScheduler;
    private Scheduler observersScheduler;

    public PremiumSubscriptionsPresenter(Context context, PrepaidWifiApiService apiService, SubscriptionsDao subscriptionsDao, Scheduler subscribersScheduler, Scheduler observersScheduler) {
        this.context = context;
        this.apiService = apiService;
        this.subscriptionsDao = subscriptionsDao;
        this.subscribersScheduler = subscribersScheduler;
        this.observersScheduler = observersScheduler;
    }

    @Override
    public void attachView(PremiumSubscriptionsMvpView view) {
        this.view = view;
        // Each attach gets a new container, because a disposed one cannot be reused.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (compositeDisposable != null) {
            // Disposing cancels pending activations, and the container disposes anything added to
            // it afterwards at once.
            compositeDisposable.dispose();
        }
    }

    public void activateFreebieWithType(final ProvisionRequest provisionRequest) {
        // getNotYetProvisionedFreebie runs here on the calling thread while the chain is built, so
        // subscribeOn does not move the stored-subscription lookup.
        compositeDisposable.add(getNotYetProvisionedFreebie(provisionRequest)
                .flatMap(new Function<ProvisionRequest, ObservableSource<ProvisionResponse>>() {
                    @Override
                    public ObservableSource<ProvisionResponse> apply(ProvisionRequest freebie) throws Exception {
                        // Reached only when the request passed the provisioned check.
                        return apiService.subscribeToPromoViaPrepaidWifiLoad(context, freebie);
                    }})
                .subscribeOn(subscribersScheduler)
                .observeOn(observersScheduler)
                .subscribe(
                        new Consumer<ProvisionResponse>() {
                            @Override
                            public void accept(ProvisionResponse provisionResponse) throws Exception {
                                view.onShowPremiumSubscriptionsWebPage();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // An already provisioned freebie still leads to the web page
                                if (e instanceof PremiumSubscriptionException) {
                                    view.onShowPremiumSubscriptionsWebPage();
                                } else {
                                    view.onFreebieActivationFailed(e);
                                }
                            }
                        }));
    }

    private Observable<ProvisionRequest> getNotYetProvisionedFreebie(ProvisionRequest request) {
        // Matching is an exact, case-sensitive comparison of the request's promo name with each
        // stored name. With promo X and stored names Y and X, the second entry returns the error.
        for (SubscriptionsResult subscriptions : subscriptionsDao.getSubscriptions(request.getCustomerId()).getResults()) {
            if (request.getPromoName().equals(subscriptions.getName())) {
                String promoName = request.getPromoName();
                return Observable.error(new PremiumSubscriptionException(promoName + " was already provisioned!"));
            }
        }

        // No match, including an empty result list, lets the request through unchanged.
        return Observable.just(request);
    }
}
