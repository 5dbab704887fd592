/*
 * Contract for a promo page that holds one content view and an array of bottom buttons, which can
 * be set and read back.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage;

import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.SimpleButton;

public interface FeaturedPromoTakeOverPage {

    void setContent(TakeOverPageContent content);

    void addBottomBtns(SimpleButton[] bottomBtns);

    SimpleButton[] getBottomBtns();

    TakeOverPageContent getContent();
}
