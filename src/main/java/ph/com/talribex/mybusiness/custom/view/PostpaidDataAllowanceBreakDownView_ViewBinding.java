/*
 * Fills the six TextView fields of PostpaidDataAllowanceBreakDownView from the inflated breakdown
 * layout and clears them on unbind. There are no click handlers, so unbind only sets the fields to
 * null.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PostpaidDataAllowanceBreakDownView_ViewBinding implements Unbinder {
  private PostpaidDataAllowanceBreakDownView target;

  /**
   * Used when the view itself is the root to search, as with ButterKnife.bind called on the view.
   */
  @UiThread
  public PostpaidDataAllowanceBreakDownView_ViewBinding(PostpaidDataAllowanceBreakDownView target) {
    this(target, target);
  }

  @UiThread
  public PostpaidDataAllowanceBreakDownView_ViewBinding(PostpaidDataAllowanceBreakDownView target,
      View source) {
    this.target = target;

    // If any of these ids is missing from view_postpaid_data_allowance_breakdown, the lookup
    // throws, so building the view fails rather than leaving some fields unset.
    target.breakdownSub1View = Utils.findRequiredViewAsType(source, R.id.beakdown_sub1, "field 'breakdownSub1View'", TextView.class);
    target.breakdownSub1ValidityView = Utils.findRequiredViewAsType(source, R.id.beakdown_sub1_validity, "field 'breakdownSub1ValidityView'", TextView.class);
    target.breakdownSub2View = Utils.findRequiredViewAsType(source, R.id.breakdown_sub2, "field 'breakdownSub2View'", TextView.class);
    target.breakdownSub2ValidityView = Utils.findRequiredViewAsType(source, R.id.breakdown_sub2_validity, "field 'breakdownSub2ValidityView'", TextView.class);
    target.breakdownSub1Title = Utils.findRequiredViewAsType(source, R.id.beakdown_sub1_title, "field 'breakdownSub1Title'", TextView.class);
    target.breakdownSub2Title = Utils.findRequiredViewAsType(source, R.id.beakdown_sub2_title, "field 'breakdownSub2Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostpaidDataAllowanceBreakDownView target = this.target;
    // Guards against a second unbind; after this point the target's fields are null, so any later
    // use of them fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breakdownSub1View = null;
    target.breakdownSub1ValidityView = null;
    target.breakdownSub2View = null;
    target.breakdownSub2ValidityView = null;
    target.breakdownSub1Title = null;
    target.breakdownSub2Title = null;
  }
}
