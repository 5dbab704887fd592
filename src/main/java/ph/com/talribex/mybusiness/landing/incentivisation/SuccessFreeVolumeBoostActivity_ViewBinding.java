/*
 * Wires SuccessFreeVolumeBoostActivity to its layout. It assigns the message TextView and routes
 * home button clicks to onClickGotoHome through a DebouncingOnClickListener, which drops rapid
 * repeated clicks. unbind reverses both steps and may run only once.
 */
package ph.com.talribex.mybusiness.landing.incentivisation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class SuccessFreeVolumeBoostActivity_ViewBinding implements Unbinder {
    private SuccessFreeVolumeBoostActivity target;

    /**
     * Holds the home button so unbind can remove its click listener.
     */
    private View view2131296380;

    @UiThread
    public SuccessFreeVolumeBoostActivity_ViewBinding(SuccessFreeVolumeBoostActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessFreeVolumeBoostActivity_ViewBinding(final SuccessFreeVolumeBoostActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or of the wrong type. The description
        // string names the field in that error.
        target.tvSuccessMsg = Utils.findRequiredViewAsType(source, R.id.tv_success_incentivisation_msg, "field 'tvSuccessMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_success_incentive_go_to_home, "method 'onClickGotoHome'");
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGotoHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessFreeVolumeBoostActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSuccessMsg = null;

        view2131296380.setOnClickListener(null);
        view2131296380 = null;
    }
}
