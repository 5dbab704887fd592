package ph.com.talribex.mybusiness.landing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.StartPaymentParameters;
import com.adyen.checkout.core.handler.StartPaymentParametersHandler;
import com.adyen.checkout.ui.CheckoutController;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.threeten.bp.Instant;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.PromoValidDate;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.http.API.AdyenApiService;
import ph.com.talribex.mybusiness.http.API.GcashApiService;
import ph.com.talribex.mybusiness.http.API.SettingsApiService;
import ph.com.talribex.mybusiness.http.API.UserPaymentApiService;
import ph.com.talribex.mybusiness.http.model.UserPaymentResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.FeaturedPromoUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Presenter for the payment option screen. GCash and card payments first get a token payment ID
 * and then a payment session from the server; only when both are saved does the view move on to
 * the option chosen through goToActivity.
 */
public class ChoosePaymentOptionPresenter implements MvpPresenter<ChoosePaymentOptionView> {

    public static final String TAG = ChoosePaymentOptionPresenter.class.getSimpleName();

    private final PromoData promoData;
    private final Instant currentDate;
    private final PromoValidDate bigBangActivation;

    private ChoosePaymentOptionView view;
    private CompositeDisposable compositeDisposable;
    /**
     * Radio button id of the option the view moves on to once its payment session is ready.
     */
    private int nextCheckedId;

    /**
     * currentDate is fixed for the presenter's lifetime. bigBangActivation may be null.
     */
    public ChoosePaymentOptionPresenter(PromoData promoData, Instant currentDate, PromoValidDate bigBangActivation) {
        this.promoData = promoData;
        this.currentDate = currentDate;
        this.bigBangActivation = bigBangActivation;
    }

    /**
     * A new CompositeDisposable is made on every attach because detachView disposes the old one.
     */
    @Override
    public void attachView(ChoosePaymentOptionView view) {
        this.view = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        view = null;
    }

    /**
     * Equal amounts count as enough: a balance of 50 against a price of 50 keeps the wifi-load
     * option enabled.
     */
    public void setDisabledItem(BigDecimal currentBalance) {
        view.setDisabledItem(currentBalance.compareTo(promoData.getPrice()) >= 0);
    }

    /**
     * Saves the fee and its enabled flag before the view reads them. On error the values saved
     * earlier stay and the view shows those.
     */
    public void getConvenienceFee(Context context) {
        compositeDisposable.add(SettingsApiService.createApiServiceInstance()
                .getConvenienceFee(context, LoginStatePrefs.getCurrentUserId())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AccessTokenPrefs.saveConvenienceFee(response.getResults().getFee().getVal().floatValue());
                    AccessTokenPrefs.saveConvenienceEnabled(response.getResults().getFee().getIsActive());
                    if (view != null) {
                        view.setConvenienceFee(response);
                    }
                }, error -> {
                    Log.e(TAG, "" + error.getLocalizedMessage());
                    if (view != null) {
                        view.setConvenienceFee(null);
                    }
                }));
    }

    public boolean checkValidEmail(String email) {
        return ValidationUtils.isValidEmail(email);
    }

    /**
     * Preconditions: currentDate, bigBangActivation and both of its instants must be non-null, or
     * an IllegalArgumentException is thrown. The promo's payment option note is shown only while
     * the Big Bang promo runs.
     */
    public void updatePaymentOptionNoteAndValidations() {
        if (currentDate == null)
            throw new IllegalArgumentException("currentDate in ChoosePaymentOptionPresenter is null");

        if (bigBangActivation == null)
            throw new IllegalArgumentException("bigBangActivation in ChoosePaymentOptionPresenter is null");

        if (bigBangActivation.getStartDateInstant() == null)
            throw new IllegalArgumentException("bigBangActivation.getStartDateInstant() in ChoosePaymentOptionPresenter is null");

        if (bigBangActivation.getEndDateInstant() == null)
            throw new IllegalArgumentException("bigBangActivation.getEndDateInstant() in ChoosePaymentOptionPresenter is null");

        boolean isBigBangRunning = FeaturedPromoUtils.hasFeaturedPromoStarted(currentDate, bigBangActivation.getStartDateInstant())
                && FeaturedPromoUtils.hasFeaturedNotYetEnded(currentDate, bigBangActivation.getEndDateInstant());

        if (isBigBangRunning && !ValidationUtils.isEmpty(promoData.getPaymentOptionNote())) {
            view.updatePaymentOptionNote(promoData.getPaymentOptionNote());
        }
    }

    /**
     * Remembers the chosen option; the view moves on when its payment session arrives. The GCash
     * and card option rows map to their radio buttons rb_3 and rb_4.
     */
    public void goToActivity(int viewId) {
        if (viewId == R.id.ll_payment_opt_via_gcash) {
            nextCheckedId = R.id.rb_3;
        } else if (viewId == R.id.ll_payment_opt_via_credit_debit) {
            nextCheckedId = R.id.rb_4;
        } else {
            nextCheckedId = viewId;
        }
    }

    /**
     * POST v2/payment-token/gcash. Its token payment ID and checkout address are saved; the GCash
     * page opens that address as the payment session.
     */
    public void getGCashTokenPaymentID(Activity activity, ArrayList<String> msisdns) {
        Account user = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        compositeDisposable.add(GcashApiService.createRegisterDeviceApiServiceInstance()
                .getPaymentTokenGcash(activity.getApplicationContext(),
                        GcashApiService.createGcashRequest(activity.getApplicationContext(), user, msisdns))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getResults() == null || response.getResults().getToken_payment_id() == null) {
                        view.showErrorDialog(null, new IllegalStateException("No GCash token payment ID"));
                        return;
                    }
                    AccessTokenPrefs.saveTokenPaymentID(response.getResults().getToken_payment_id());
                    AccessTokenPrefs.savePaymentSession(response.getResults().getCheckout_url());
                    view.goToNextActivity(nextCheckedId);
                }, error -> view.showErrorDialog(null, error)));
    }

    /**
     * POST v2/payment-token/adyen, then the payment session, which Adyen checkout turns into the
     * payment reference passed on to the card form.
     */
    public void getAdyenTokenPaymentID(Activity activity, ArrayList<String> msisdns) {
        Account user = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        compositeDisposable.add(AdyenApiService.createRegisterDeviceApiServiceInstance()
                .getPaymentToken(activity.getApplicationContext(),
                        AdyenApiService.createAdyenRequest(activity.getApplicationContext(), user, msisdns))
                .flatMap(response -> {
                    String tokenPaymentId = response.getResults() == null ? null : response.getResults().getToken_payment_id();
                    if (tokenPaymentId == null) {
                        return Observable.<UserPaymentResponse>error(new IllegalStateException("No Adyen token payment ID"));
                    }
                    AccessTokenPrefs.saveTokenPaymentID(tokenPaymentId);
                    return UserPaymentApiService.create().getToken(activity.getApplicationContext(),
                            UserPaymentApiService.createUserPaymentRequest(activity.getApplicationContext(), user));
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AccessTokenPrefs.savePaymentSession(response.getResults().getPayment_session());
                    startAdyenSession(activity, response.getResults().getPayment_session());
                }, error -> view.showErrorDialog(null, error)));
    }

    private void startAdyenSession(Activity activity, String paymentSession) {
        CheckoutController.handlePaymentSessionResponse(activity, paymentSession, new StartPaymentParametersHandler() {
            @Override
            public void onPaymentInitialized(StartPaymentParameters startPaymentParameters) {
                if (view != null) {
                    view.setPaymentReference(startPaymentParameters.getPaymentReference());
                    view.goToNextActivity(nextCheckedId);
                }
            }

            @Override
            public void onError(CheckoutException e) {
                if (view != null) {
                    view.showErrorDialog(null, e);
                }
            }
        });
    }
}
