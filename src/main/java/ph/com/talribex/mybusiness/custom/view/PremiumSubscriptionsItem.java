/*
 * Plain mutable holder for one premium subscription card: the icon resource id, promo name, note,
 * button label, and the Intent that the adapter starts when the activate button is tapped. Fields
 * hold zero or null until set.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Intent;

public class PremiumSubscriptionsItem {

    private int iconResource;
    private String promoName;
    private String note;
    private String btnActivateText;
    /**
     * The adapter passes this straight to startActivity, so it should be set before the card can
     * be tapped.
     */
    private Intent onItemClickIntent;

    public String getPromoName() {
        return promoName;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public String getBtnActivateText() {
        return btnActivateText;
    }

    public void setBtnActivateText(String btnActivateText) {
        this.btnActivateText = btnActivateText;
    }

    public void setOnItemClickIntent(Intent onItemClickIntent) {
        this.onItemClickIntent = onItemClickIntent;
    }

    public Intent getOnItemClickIntent() {
        return onItemClickIntent;
    }
}
