/*
 * Stores a promo, a target container, a context and a learn-more listener, all fixed at
 * construction; its single method adjusts a view's margins.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ph.com.talribex.mybusiness.custom.view.listener.OnClickHomeSurf15LearnMoreListener;
import ph.com.talribex.mybusiness.dao.model.PromoData;

class EnhanceHS15Details {

    private final PromoData promoData;
    private final LinearLayout container;
    private final Context context;
    private final OnClickHomeSurf15LearnMoreListener listener;

    public EnhanceHS15Details(PromoData promoData, LinearLayout container, Context context
            , OnClickHomeSurf15LearnMoreListener onLearnMore) {
        this.promoData = promoData;
        this.container = container;
        this.context = context;
        this.listener = onLearnMore;
    }

    /**
     * Margins are applied only when the view's layout params support them; otherwise the call does
     * nothing. requestLayout makes the change take effect, and the values are in pixels, so
     * setMargins(v, 0, 8, 0, 8) gives 8 px above and below.
     */
    private void setMargins(View view, int l, int t, int r, int b) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(l, t, r, b);
            view.requestLayout();
        }
    }
}
