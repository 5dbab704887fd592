/*
 * ButterKnife binding that looks up the activity's toolbar and takeover view by id and puts them
 * in its fields, then sets those fields to null again on unbind.
 */
package ph.com.talribex.mybusiness.campaign.graduation.takeover;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.layout.GradTakeoverLayout;

public class GradThankYouTakeoverActivity_ViewBinding implements Unbinder {
  private GradThankYouTakeoverActivity target;

  public GradThankYouTakeoverActivity_ViewBinding(GradThankYouTakeoverActivity target) {
    // With no root view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GradThankYouTakeoverActivity_ViewBinding(GradThankYouTakeoverActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.tb_grad_survey, "field 'actionBar'", Toolbar.class);
    target.viewGradTakeover = Utils.findRequiredViewAsType(source, R.id.view_grad_takeover, "field 'viewGradTakeover'", GradTakeoverLayout.class);
  }

  @Override
  public void unbind() {
    GradThankYouTakeoverActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.viewGradTakeover = null;
  }
}
