/*
 * ButterKnife binding that finds the takeover view in the activity's window and assigns it to the
 * activity's field, then sets the field to null again on unbind.
 */
package ph.com.talribex.mybusiness.campaign.graduation.takeover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.layout.GradTakeoverLayout;

public class GradWelcomeTakeoverActivity_ViewBinding implements Unbinder {
  private GradWelcomeTakeoverActivity target;

  public GradWelcomeTakeoverActivity_ViewBinding(GradWelcomeTakeoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GradWelcomeTakeoverActivity_ViewBinding(GradWelcomeTakeoverActivity target, View source) {
    this.target = target;

    // Throws if R.id.view_grad_takeover is missing or is not a GradTakeoverLayout.
    target.viewGradTakeover = Utils.findRequiredViewAsType(source, R.id.view_grad_takeover, "field 'viewGradTakeover'", GradTakeoverLayout.class);
  }

  @Override
  public void unbind() {
    GradWelcomeTakeoverActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGradTakeover = null;
  }
}
