/*
 * A payment method that exposes the promo being bought and can start or cancel payment.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

import ph.com.talribex.mybusiness.dao.model.PromoData;

public interface IPaymentOptions {

    PromoData getPromoData();

    void pay();

    void cancel();
}
