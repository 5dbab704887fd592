/*
 * Binds the RewardsPromptActivity layout to the activity with ButterKnife. The constructor looks
 * up the title and subtitle text views and the two buttons, stores them in the activity's fields,
 * and wires three views to the activity's click handlers. The view fields keep each clicked view
 * so that unbind can detach its listener later. unbind must run at most once, after the
 * constructor, and it clears the activity's fields and listeners.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class RewardsPromptActivity_ViewBinding implements Unbinder {
    private RewardsPromptActivity target;

    private View view2131296347;

    private View view2131296348;

    private View view2131297496;

    @UiThread
    public RewardsPromptActivity_ViewBinding(RewardsPromptActivity target) {
        // Uses the window's decor view as the search root, so every id must be present somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardsPromptActivity_ViewBinding(final RewardsPromptActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_subtitle, "field 'tvSubtitle'", TextView.class);
        // findRequiredView throws if the id is missing, and the quoted text names the field and
        // method only for that error message.
        view = Utils.findRequiredView(source, R.id.btn_incentivisation_later, "field 'btnLater' and method 'onClickLater'");
        target.btnLater = Utils.castView(view, R.id.btn_incentivisation_later, "field 'btnLater'", Button.class);
        view2131296347 = view;
        // A DebouncingOnClickListener ignores a tap that arrives while an earlier one is still
        // being handled, so one tap calls onClickLater once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLater();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_incentivisation_redeem_now, "field 'btnRedeemNow' and method 'onClickRedeemNow'");
        target.btnRedeemNow = Utils.castView(view, R.id.btn_incentivisation_redeem_now, "field 'btnRedeemNow'", Button.class);
        view2131296348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRedeemNow();
            }
        });
        // The learn-more text view is bound only for its click, and no activity field holds it.
        view = Utils.findRequiredView(source, R.id.tv_reward_learnmore, "method 'onClickLearnMore'");
        view2131297496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLearnMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardsPromptActivity target = this.target;
        // Clearing target first makes a second unbind call fail with IllegalStateException instead
        // of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubtitle = null;
        target.btnLater = null;
        target.btnRedeemNow = null;

        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131297496.setOnClickListener(null);
        view2131297496 = null;
    }
}
