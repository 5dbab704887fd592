/*
 * Implements PaymentGateway with both methods returning at once; neither argument is read and no
 * state is kept.
 */
package ph.com.talribex.mybusiness.payments.adyen;

public class PaymentFacade implements PaymentGateway {
    @Override
    public void handlePaymentSessionResponse() {

    }

    @Override
    public void startPayment(String paymentMethod, String sessionData) {

    }
}
