/*
 * A LinearLayout that inflates the fixed featured_promo_page_header layout into itself and then
 * binds ButterKnife to itself. All three constructors follow this path, whether the view is built
 * from code or from XML.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class TakeOverPageHeader extends LinearLayout {

    private final LayoutInflater layoutInflater;

    public TakeOverPageHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    public TakeOverPageHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    public TakeOverPageHeader(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        layoutInflater.inflate(R.layout.featured_promo_page_header, this, true);

        // Binding runs after inflation so the header's child views already exist.
        ButterKnife.bind(this);
    }
}
