/*
 * Connects ChooseAccountActivity to its layout by finding the rv_accounts list and the add_account
 * view under a root view. It assigns the list to the activity field and sends clicks on
 * add_account to onClickAddButton through a debouncing listener. unbind reverses both steps and
 * may be called only once.
 */
package ph.com.talribex.mybusiness.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ChooseAccountActivity_ViewBinding implements Unbinder {
  private ChooseAccountActivity target;

  /**
   * Holds the add_account view so unbind can detach its click listener.
   */
  private View view2131296286;

  @UiThread
  public ChooseAccountActivity_ViewBinding(ChooseAccountActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAccountActivity_ViewBinding(final ChooseAccountActivity target, View source) {
    this.target = target;

    View view;
    target.rvAccounts = Utils.findRequiredViewAsType(source, R.id.rv_accounts, "field 'rvAccounts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_account, "method 'onClickAddButton'");
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAccountActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAccounts = null;

    view2131296286.setOnClickListener(null);
    view2131296286 = null;
  }
}
