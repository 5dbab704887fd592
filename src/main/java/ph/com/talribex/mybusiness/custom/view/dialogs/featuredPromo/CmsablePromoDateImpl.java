/*
 * Fetches the promo dates for a customer from CmsablePromoDateApiService, saves them through
 * PromoDateDao and reports the outcome to an ApiResultTracker under the key "promotions".
 * fetchPromoDateAndSetups validates customerID and code, then subscribes on the given schedulers.
 * On success, the response is saved, "promotions" is marked DONE and checkApiDone is called. On
 * error, the throwable goes to onHandleRequestOrNetworError and checkApiDone is still called, so
 * the listener always gets a chance to check overall progress.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import android.content.Context;
import android.util.Log;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.http.API.CmsablePromoDateApiService;
import ph.com.talribex.mybusiness.http.model.CmsablePromoDateResponse;
import ph.com.talribex.mybusiness.landing.util.ApiResultTracker;

public class CmsablePromoDateImpl {

    private final CmsablePromoDateApiService service;
    /**
     * The request runs on subscribeOn, and both callbacks run on observeOn.
     */
    private final Scheduler subscribeOn;
    private final Scheduler observeOn;

    private final PromoDateDao promoDatesDao;

    private final String customerID;
    private final String code;
    private final ApiResultTracker apiResultTracker;
    private final ApiResultTracker.OnApiResultTrackerListener onCheckApiDoneListener;

    private final Context context;

    public CmsablePromoDateImpl(CmsablePromoDateApiService service,
                                Scheduler subscribeOn, Scheduler observeOn,
                                PromoDateDao promoDatesDao, String customerID, String code,
                                ApiResultTracker apiResultTracker, ApiResultTracker.OnApiResultTrackerListener onCheckApiDoneListener,
                                Context context) {
        this.service = service;
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
        this.promoDatesDao = promoDatesDao;
        this.customerID = customerID;
        this.code = code;
        this.apiResultTracker = apiResultTracker;
        this.onCheckApiDoneListener = onCheckApiDoneListener;
        this.context = context;
    }

    /**
     * Throws IllegalArgumentException right away, before any request is made, if customerID or
     * code is null or empty. The request itself sends only customerID.
     */
    public void fetchPromoDateAndSetups() {
        if (customerID == null || customerID.isEmpty()) {
            throw new IllegalArgumentException("customerID in CmsablePromoDateImpl is null or empty!!!");
        }

        if (code == null || code.isEmpty()) {
            throw new IllegalArgumentException("code in CmsablePromoDateImpl is null or empty!!!");
        }

        fetchPromoDate();
    }

    private void fetchPromoDate() {
        service.getAllCmsableDates(context, customerID)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(new Consumer<CmsablePromoDateResponse>() {
                    @Override
                    public void accept(CmsablePromoDateResponse response) throws Exception {
                        // A save that throws IllegalArgumentException is only logged, and
                        // "promotions" is still marked DONE so the tracker is not left waiting.
                        try {
                            promoDatesDao.savePromoDates(response);
                        } catch (IllegalArgumentException e) {
                            Log.e(CmsablePromoDateImpl.class.getSimpleName(), e.getMessage());
                        }
                        apiResultTracker.updateApiResults("promotions", ApiResultTracker.ApiStatus.DONE);
                        onCheckApiDoneListener.checkApiDone(apiResultTracker);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The error path does not mark "promotions" DONE; the listener decides how
                        // to treat the failed request.
                        onCheckApiDoneListener.onHandleRequestOrNetworError("promotions", e);
                        onCheckApiDoneListener.checkApiDone(apiResultTracker);
                    }
                });
    }
}
