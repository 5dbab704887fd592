/*
 * Connects HowToRedeemVoucherActivity's fields to its layout: the constructor finds fl_container
 * and tv_title and assigns them to the activity, then attaches a debounced click listener to
 * imgbtn_back that calls onClickBack. unbind reverses this once, clearing the fields and the
 * listener.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class HowToRedeemVoucherActivity_ViewBinding implements Unbinder {
    private HowToRedeemVoucherActivity target;

    private View imgbtnBack;

    public HowToRedeemVoucherActivity_ViewBinding(HowToRedeemVoucherActivity target) {
        // Uses the window's decor view as the search root, so the views are found in whatever
        // layout the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    public HowToRedeemVoucherActivity_ViewBinding(final HowToRedeemVoucherActivity target, View source) {
        this.target = target;

        View view;
        target.parentContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'parentContainer'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
        imgbtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        HowToRedeemVoucherActivity target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws, and
        // cleanup runs at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentContainer = null;
        target.tvTitle = null;

        imgbtnBack.setOnClickListener(null);
        imgbtnBack = null;
    }
}
