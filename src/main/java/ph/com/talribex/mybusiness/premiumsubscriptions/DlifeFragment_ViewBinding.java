/*
 * Links DlifeFragment's viewPager field to the view_pager view in the inflated layout and clears
 * it in unbind. Because target is set to null on the first unbind, a second call throws
 * IllegalStateException.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DlifeFragment_ViewBinding implements Unbinder {
  private DlifeFragment target;

  public DlifeFragment_ViewBinding(DlifeFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DlifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
