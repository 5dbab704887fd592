/*
 * Assigns TemporaryDisconnectView's four bound fields from the inflated layout and nulls them on
 * unbind. ButterKnife.bind(this) in the view's init creates an instance of this class.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

// Generated code from Butter Knife. Do not modify!
public class TemporaryDisconnectView_ViewBinding implements Unbinder {
  private TemporaryDisconnectView target;

  @UiThread
  public TemporaryDisconnectView_ViewBinding(TemporaryDisconnectView target) {
    // The view acts as both target and search root.
    this(target, target);
  }

  @UiThread
  public TemporaryDisconnectView_ViewBinding(TemporaryDisconnectView target, View source) {
    this.target = target;

    // Throws when an id is missing or the found view is not the expected type, naming the field in
    // the message.
    target.tvTdTitle = Utils.findRequiredViewAsType(source, R.id.tv_td_title, "field 'tvTdTitle'", TextView.class);
    target.tvTdMsg = Utils.findRequiredViewAsType(source, R.id.tv_td_msg, "field 'tvTdMsg'", TextView.class);
    target.tvTdBtn = Utils.findRequiredViewAsType(source, R.id.tv_td_btn, "field 'tvTdBtn'", TextView.class);
    target.ivReqRecon = Utils.findRequiredViewAsType(source, R.id.iv_req_recon, "field 'ivReqRecon'", ImageView.class);
  }

  /**
   * One-shot: after the first call target is null, and a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TemporaryDisconnectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTdTitle = null;
    target.tvTdMsg = null;
    target.tvTdBtn = null;
    target.ivReqRecon = null;
  }
}
