package ph.com.talribex.mybusiness.landing;

import com.adyen.checkout.core.PaymentReference;
import com.adyen.checkout.core.StartPaymentParameters;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.ConvenienceFeeResponse;

/**
 * Callbacks that ChoosePaymentOptionPresenter drives on the payment option screen.
 */
public interface ChoosePaymentOptionView extends MvpView {

    void setConvenienceFee(ConvenienceFeeResponse convenienceFeeResponse);

    /**
     * hasEnoughBalance is true when the current load covers the promo price.
     */
    void setDisabledItem(boolean hasEnoughBalance);

    void controlDialog(boolean isShown);

    void setPaymentReference(PaymentReference paymentReference);

    /**
     * A non-null throwable's message replaces the given text.
     */
    void showErrorDialog(String message, Throwable throwable);

    void initializeTermsAndConditions();

    void dummyPaymentHandler(StartPaymentParameters startPaymentParameters);

    void disableEnableConfirm();

    /**
     * checkedId is the radio button id of the chosen option (rb_3 GCash, rb_4 card).
     */
    void goToNextActivity(int checkedId);

    String initAdyen();

    void updatePaymentOptionNote(String extraNote);
}
