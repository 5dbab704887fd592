/*
 * Connects RequestReconnectionActivity's annotated field and click handlers to views in its
 * layout, and undoes those links on unbind. The one-argument constructor searches the activity's
 * whole window, while the two-argument form searches a given root view. References to the three
 * clickable views are kept only so unbind can detach their listeners.
 */
package ph.com.talribex.mybusiness.forms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class RequestReconnectionActivity_ViewBinding implements Unbinder {
  private RequestReconnectionActivity target;

  private View imgbtnBackView;

  private View payNowView;

  private View alreadyPaidView;

  @UiThread
  public RequestReconnectionActivity_ViewBinding(RequestReconnectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestReconnectionActivity_ViewBinding(final RequestReconnectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field if the id is absent or the view is not a TextView, so
    // layout edits must keep this id and type.
    target.overdueBalanceSpiel = Utils.findRequiredViewAsType(source, R.id.overdue_balance_spiel, "field 'overdueBalanceSpiel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    imgbtnBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_now, "method 'onClickPayNow'");
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.already_paid, "method 'onClickAlreadyPaid'");
    alreadyPaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlreadyPaid();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestReconnectionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and every listener removes the references that views hold back to the
    // activity.
    target.overdueBalanceSpiel = null;

    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
    alreadyPaidView.setOnClickListener(null);
    alreadyPaidView = null;
  }
}
