/*
 * Drives the prepaid get-more-data screen. It loads the balance, the promo list and the tack-on
 * list through API services and pushes the results to an attached PrepaidGetMoreDataView. It also
 * picks the header text for a date-bound featured promo and starts OTP verification for the
 * account. attachView must run before any request method, because it creates the
 * CompositeDisposable that every request is added to and sets the view the callbacks use;
 * detachView disposes that set. Promo and tack-on responses are saved to PrepaidPromoDao and read
 * back when a request fails, so cached results can still be shown.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.content.Context;
import android.content.res.Resources;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.threeten.bp.Instant;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.PromoValidDate;
import ph.com.talribex.mybusiness.dao.BalanceDao;
import ph.com.talribex.mybusiness.dao.PrepaidPromoDao;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.API.PrepaidPromosApiService;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.BalanceResponse;
import ph.com.talribex.mybusiness.http.model.PrepaidPromosResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.FeaturedPromoUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class PrepaidGetMoreDataPresenter implements MvpPresenter<PrepaidGetMoreDataView> {

    /**
     * Date window of the bigbang promo; validateBigbangPromoDate requires it and both of its
     * instants to be non-null.
     */
    private final PromoValidDate bigbangPromoValidDate;
    /**
     * Any non-null value here turns the bigbang header off, whatever its dates.
     */
    private final PromoValidDate garenaPromoValidDate;
    /**
     * Injected once, so every date check in one presenter compares against the same instant.
     */
    private final Instant currentDate;
    private final PrepaidPromoDao prepaidPromoDao;

    private Context context;
    /**
     * Null until the first attachView, so request methods called before that throw
     * NullPointerException.
     */
    private CompositeDisposable compositeDisposable;
    private PrepaidGetMoreDataView view;

    /**
     * Snapshot read by checkIfVerified and sendVerificationCodeToModemDashboard; it goes stale
     * until refreshAccount runs again.
     */
    private IntermediaryData account;

    public PrepaidGetMoreDataPresenter(Context context,
                                       Instant currentDate,
                                       PromoValidDate bigbangPromoValidDate,
                                       PromoValidDate garenaPromoValidDate,
                                       PrepaidPromoDao prepaidPromoDao) {
        this.context = context;
        this.bigbangPromoValidDate = bigbangPromoValidDate;
        this.garenaPromoValidDate = garenaPromoValidDate;
        this.currentDate = currentDate;
        this.prepaidPromoDao = prepaidPromoDao;
        refreshAccount();
    }

    /**
     * Nothing else updates account, so call this after the intermediary data changes.
     */
    public void refreshAccount() {
        this.account = IntermediaryDataUtil.getIntermediaryData();
    }

    @Override
    public void attachView(PrepaidGetMoreDataView view) {
        this.view = view;
        // A fresh set is needed on each attach because a disposed CompositeDisposable immediately
        // disposes anything added to it later.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Disposing cancels in-flight requests so their consumers no longer reach the view; the
        // null check covers a detach with no prior attach.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    /**
     * The request runs on the computation scheduler and delivers on the main thread, so both
     * consumers can touch the view directly.
     */
    public void getBalance(String customerIdentifier){
        compositeDisposable.add(
                AccountApiService.createAccountApiServiceInstance().getBalance(context, customerIdentifier)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BalanceResponse>() {
                    @Override
                    public void accept(BalanceResponse balanceResponse) throws Exception {
                        // The balance is stored under the logged-in user's id rather than
                        // customerIdentifier. It is saved before the view is notified, so the DAO
                        // already holds it when onSuccessRefreshBalance runs.
                        BalanceDao.createBalanceDaoInstance().saveBalance(LoginStatePrefs.getCurrentUserId(), balanceResponse.getBalance());
                        view.onSuccessRefreshBalance();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onFailedRefreshBalance();
                    }
                })
        );
        // This runs synchronously right after subscribing, before either consumer fires.
        view.showNHideProgresssDialog(false);
    }

    /**
     * Throws IllegalArgumentException if the clock, the bigbang window or either of its instants
     * is null, before touching resources or the view. Otherwise it sets the header, a fixed
     * learn-more link and the link's visibility from a single date check.
     */
    public void validateBigbangPromoDate() {
        
        if (currentDate == null)
            throw new IllegalArgumentException("currentDate in PrepaidGetMoreDataPresenter is null");

        if (bigbangPromoValidDate == null)
            throw new IllegalArgumentException("bigbangPromoValidDate in PrepaidGetMoreDataPresenter is null");

        if (bigbangPromoValidDate.getStartDateInstant() == null)
            throw new IllegalArgumentException("bigbangPromoValidDate.getStartDateInstant() in PrepaidGetMoreDataPresenter is null");

        if (bigbangPromoValidDate.getEndDateInstant() == null)
            throw new IllegalArgumentException("bigbangPromoValidDate.getEndDateInstant() in PrepaidGetMoreDataPresenter is null");

        Resources resources = context.getResources();
        // Example: with no garena window, and FeaturedPromoUtils reporting the promo started and
        // not yet ended, the header is the bigbang text and the link is shown. With any garena
        // window, the header is the generic prepaid text and the link is hidden.
        String headerSpiel = isBigbangPromoDateValid() ?
                resources.getString(R.string.bigbang_header_text_v4) :
                resources.getString(R.string.prepaid_get_more_data_header);

        view.updateHeaderSpiel(headerSpiel);
        view.updateLearnMoreLink("http://www.telco.example/help/homesurf");

        // Evaluated again here; all its inputs are final fields, so the result matches the header
        // choice above.
        view.showLearnMore(isBigbangPromoDateValid());
    }

    private boolean isBigbangPromoDateValid() {
        // The null garena check comes first and short-circuits, so no date comparison runs while a
        // garena window exists.
        return (garenaPromoValidDate == null) &&
                FeaturedPromoUtils.hasFeaturedPromoStarted(currentDate, bigbangPromoValidDate.getStartDateInstant()) &&
                FeaturedPromoUtils.hasFeaturedNotYetEnded(currentDate, bigbangPromoValidDate.getEndDateInstant());
    }

    /**
     * The refresh flag is passed to the service unchanged.
     */
    public void getPromos(final String customerIdentifier, boolean refresh) {
        compositeDisposable.add(
                PrepaidPromosApiService.createService().getPrepaidPromos(context, customerIdentifier, refresh)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrepaidPromosResponse>() {
                    @Override
                    public void accept(PrepaidPromosResponse prepaidPromosResponse) throws Exception {
                        // Only a non-null response with non-null results is cached under
                        // customerIdentifier, displayed and followed by hiding the dialog. An
                        // empty array still passes this check; otherwise the success consumer
                        // throws NullPointerException instead of displaying anything.
                        if (prepaidPromosResponse != null && prepaidPromosResponse.getResults() != null) {
                            prepaidPromoDao.savePrepaidPromos(customerIdentifier, prepaidPromosResponse);
                            view.displayPromoData(prepaidPromosResponse.getResults());
                            view.showNHideProgresssDialog(false);
                        } else
                            throw new NullPointerException("No Prepaid Promos to show!");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The fallback reads the cache under the current user id, not under
                        // customerIdentifier as the save above does.
                        PrepaidPromosResponse cachedResponse = prepaidPromoDao.getPrepaidPromos(LoginStatePrefs.getCurrentUserId());
                        // Cached promos replace the error only when they are non-empty; a null or
                        // zero-length cache shows the error dialog with the original throwable.
                        if (hasExistingPromosInCache(cachedResponse)) {
                            view.displayPromoData(cachedResponse.getResults());
                        } else
                            view.showErrorDialog(throwable);
                    }

                    private boolean hasExistingPromosInCache(PrepaidPromosResponse cachedResponse) {
                        return cachedResponse != null && cachedResponse.getResults() != null && cachedResponse.getResults().length != 0;
                    }
                })
        );
        view.showNHideProgresssDialog(false);
    }

    /** Tack-ons are cached apart from the regular promos, under the account number plus this suffix. */
    private static final String TACK_ONS_KEY_SUFFIX = "_tackons";

    /**
     * Same flow as getPromos, but results go to displayTackons and the cache key gets
     * TACK_ONS_KEY_SUFFIX, so tack-ons never overwrite the promo entry. Example:
     * customerIdentifier "A1" is saved under "A1_tackons".
     */
    public void getTackOns(final String customerIdentifier, boolean refresh) {
        compositeDisposable.add(
                PrepaidPromosApiService.createService().getPrepaidTackons(context, customerIdentifier, refresh)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrepaidPromosResponse>() {
                    @Override
                    public void accept(PrepaidPromosResponse prepaidPromosResponse) throws Exception {
                        if (prepaidPromosResponse != null && prepaidPromosResponse.getResults() != null) {
                            prepaidPromoDao.savePrepaidPromos(customerIdentifier + TACK_ONS_KEY_SUFFIX, prepaidPromosResponse);
                            view.displayTackons(prepaidPromosResponse.getResults());
                            view.showNHideProgresssDialog(false);
                        } else
                            throw new NullPointerException("No Prepaid Promos to show!");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The suffix is appended to the current user id here, matching the
                        // suffixed key used on the success path.
                        PrepaidPromosResponse cachedResponse = prepaidPromoDao.getPrepaidPromos(LoginStatePrefs.getCurrentUserId() + TACK_ONS_KEY_SUFFIX);
                        if (hasExistingPromosInCache(cachedResponse)) {
                            view.displayTackons(cachedResponse.getResults());
                        } else
                            view.showErrorDialog(throwable);
                    }

                    private boolean hasExistingPromosInCache(PrepaidPromosResponse cachedResponse) {
                        return cachedResponse != null && cachedResponse.getResults() != null && cachedResponse.getResults().length != 0;
                    }
                })

        );
        view.showNHideProgresssDialog(false);
    }

    /**
     * Reads the cached snapshot; throws NullPointerException if IntermediaryDataUtil returned null
     * at the last refresh.
     */
    public boolean checkIfVerified() {
        return account.isVerified();
    }

    /**
     * Requests an OTP for the snapshot's account number. The device id comes from the context
     * passed in, not the presenter's own, and the boolean flags are passed as fixed values.
     */
    public void sendVerificationCodeToModemDashboard(Context context){
        String deviceID = AppUtils.getDeviceID(context);
        compositeDisposable.add(
                VerifyApiService.createVerifyApiServiceInstance()
                .sendOtp(account.getAccountNum(), false, true, deviceID, false)
                .subscribe(new Consumer<SendOtpResponse>() {
                    @Override
                    public void accept(SendOtpResponse sendOtpResponse) throws Exception {
                        // set temp token
                        LoginStatePrefs.setTempToken(account.getAccountNum(), sendOtpResponse.getResults().getToken());

                        //show otp dialog fragment
                        view.showOTPScreen();
                    }
                }, new Consumer<Throwable>() {
                    // Failures are reported to the view as an error dialog. Having an error consumer at
                    // all keeps RxJava from raising OnErrorNotImplementedException.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showErrorDialog(throwable);
                    }
                })
        );

        // Hides the dialog synchronously, before the OTP response arrives.
        view.showNHideProgresssDialog(false);
    }
}
