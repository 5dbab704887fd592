/*
 * Package-private contract for handling a payment session response and for starting a payment from
 * a method and session data.
 */
package ph.com.talribex.mybusiness.payments.adyen;

interface PaymentGateway {
     void handlePaymentSessionResponse();
     void startPayment(String paymentMethod, String sessionData);
}
