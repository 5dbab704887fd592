/*
 * A LinearLayout that inflates a layout into itself when constructed. If that layout has a view
 * with learnMoreId, the view is underlined and opens learnMoreUrl through BrowserIntent when
 * tapped. The two XML constructors always use view_dlife_viu_content and leave learnMoreId and
 * learnMoreUrl at their defaults, 0 and null. The third constructor takes all three values from
 * code.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.BrowserIntent;

public class TakeOverPageContent extends LinearLayout {

    protected final Context context;
    protected final LayoutInflater layoutInflater;
    protected final int resource;
    protected int learnMoreId;
    protected String learnMoreUrl;
    protected View view;
    protected TextView clickableLearnMore;

    public TakeOverPageContent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        resource = R.layout.view_dlife_viu_content;

        init();
    }

    public TakeOverPageContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        resource = R.layout.view_dlife_viu_content;

        init();
    }

    public TakeOverPageContent(Context context, int resource, int learnMoreId, String learnMoreUrl) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.resource = resource;
        this.learnMoreId = learnMoreId;
        this.learnMoreUrl = learnMoreUrl;

        init();
    }

    public void init() {
        // With attachToRoot true, inflate returns the root, so view is this layout itself.
        view = layoutInflater.inflate(resource, this, true);

        if (view.findViewById(learnMoreId) != null) {
            // The view with that id must be a TextView, or this cast fails.
            clickableLearnMore = (TextView) view.findViewById(learnMoreId);

            // The OR keeps the existing paint flags and only adds the underline.
            clickableLearnMore.setPaintFlags(clickableLearnMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            clickableLearnMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // learnMoreUrl is read when the tap happens, not when init runs.
                    context.startActivity(new BrowserIntent(learnMoreUrl));
                }
            });
        }
    }
}
