/*
 * Binds SuccessRedeemRewardActivity's layout with ButterKnife. The message and sub-content text
 * views and the dialog icon image are stored in the activity's fields, and the go-to-home button
 * is wired to onClickGotoHome. The button is kept in view2131296380 so that unbind can remove its
 * listener. unbind runs once and then nulls every bound field.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class SuccessRedeemRewardActivity_ViewBinding implements Unbinder {
    private SuccessRedeemRewardActivity target;

    private View view2131296380;

    @UiThread
    public SuccessRedeemRewardActivity_ViewBinding(SuccessRedeemRewardActivity target) {
        // Searches from the window's decor view, so the ids must exist in the content view that
        // the activity set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessRedeemRewardActivity_ViewBinding(final SuccessRedeemRewardActivity target, View source) {
        this.target = target;

        View view;
        target.tvSuccessMsg = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvSuccessMsg'", TextView.class);
        target.tvSubContent = Utils.findRequiredViewAsType(source, R.id.tv_sub_content, "field 'tvSubContent'", TextView.class);
        target.ivDialogIcon = Utils.findRequiredViewAsType(source, R.id.img_dialog_icon, "field 'ivDialogIcon'", ImageView.class);
        // The button is bound only for its click and is not stored in the activity, and a missing
        // id throws with this text in the message.
        view = Utils.findRequiredView(source, R.id.btn_success_incentive_go_to_home, "method 'onClickGotoHome'");
        view2131296380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGotoHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessRedeemRewardActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSuccessMsg = null;
        target.tvSubContent = null;
        target.ivDialogIcon = null;

        view2131296380.setOnClickListener(null);
        view2131296380 = null;
    }
}
