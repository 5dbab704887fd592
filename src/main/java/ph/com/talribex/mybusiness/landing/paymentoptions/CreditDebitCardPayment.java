/*
 * Payment option that accepts a PromoData at construction. It implements the payment,
 * activity-result, permission-result and lifecycle callback interfaces, so a host can treat it
 * like any other payment option.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.content.Intent;

import ph.com.talribex.mybusiness.dao.model.PromoData;

public class CreditDebitCardPayment implements IPaymentOptions, OnActivityResultListener, OnRequestPermissionsResultListener, OnActivityLifecycleListener {

    private final PromoData mPromoData;

    public CreditDebitCardPayment(PromoData promoData) {
        this.mPromoData = promoData;
    }

    @Override
    public PromoData getPromoData() {
        return null;
    }

    @Override
    public void pay() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onStop() {

    }
}
