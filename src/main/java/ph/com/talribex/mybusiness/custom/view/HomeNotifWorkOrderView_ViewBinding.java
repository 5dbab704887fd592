/*
 * Binds HomeNotifWorkOrderView's name text field and sends clicks on the tracker link to the
 * view's onClickLocateTechTracker. The link view is kept in a field so that unbind can remove its
 * listener. After unbind, link taps no longer reach the view.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class HomeNotifWorkOrderView_ViewBinding implements Unbinder {
  private HomeNotifWorkOrderView target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view2131297233;

  public HomeNotifWorkOrderView_ViewBinding(HomeNotifWorkOrderView target) {
    this(target, target);
  }

  public HomeNotifWorkOrderView_ViewBinding(final HomeNotifWorkOrderView target, View source) {
    this.target = target;

    View view;
    target.mTechNameSpiel = Utils.findRequiredViewAsType(source, R.id.techtracker_display_name, "field 'mTechNameSpiel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.techtracker_link, "method 'onClickLocateTechTracker'");
    view2131297233 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocateTechTracker();
      }
    });
  }

  @Override
  public void unbind() {
    HomeNotifWorkOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTechNameSpiel = null;

    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
