package ph.com.talribex.mybusiness.landing.util;

import ph.com.talribex.mybusiness.dao.model.PromoData;

/**
 * Callbacks for picking a promo and for a checked-state change.
 */
public interface PromoListener {

    void onPromoSelected(PromoData selectedPromo);
    void changeUI(boolean isChecked);
}
