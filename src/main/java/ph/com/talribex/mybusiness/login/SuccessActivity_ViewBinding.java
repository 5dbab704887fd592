/*
 * Connects SuccessActivity's button and message fields to the views in its layout and routes
 * button clicks to onClickDone; unbind reverses both.
 */
package ph.com.talribex.mybusiness.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View spOkView;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // With no root given, the search starts at the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws IllegalStateException using this description; castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.spbtn_success_done, "field 'spOk' and method 'onClickDone'");
    target.spOk = Utils.castView(view, R.id.spbtn_success_done, "field 'spOk'", Button.class);
    // Kept so that unbind can still remove the listener after the activity's field is cleared.
    spOkView = view;
    // The debouncing listener ignores rapid repeat clicks, so a burst of taps triggers onClickDone
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    target.spMsg = Utils.findRequiredViewAsType(source, R.id.sptxt_success_msg, "field 'spMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spOk = null;
    target.spMsg = null;

    spOkView.setOnClickListener(null);
    spOkView = null;
  }
}
