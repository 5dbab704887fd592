/*
 * Routes clicks on the upgrade_plan view to the fragment's onClickUpgradePlan through a debouncing
 * listener, and unbind removes that listener. The constructor throws if the layout has no
 * upgrade_plan view; unbind may run once, since it nulls target first and a second call throws.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class AccountServicesFragment_ViewBinding implements Unbinder {
  private AccountServicesFragment target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View view2131297608;

  public AccountServicesFragment_ViewBinding(final AccountServicesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upgrade_plan, "method 'onClickUpgradePlan'");
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpgradePlan();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297608.setOnClickListener(null);
    view2131297608 = null;
  }
}
