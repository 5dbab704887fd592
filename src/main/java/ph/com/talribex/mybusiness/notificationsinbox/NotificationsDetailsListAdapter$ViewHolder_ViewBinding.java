/*
 * Looks up each view field of the adapter's ViewHolder in the item view and later clears those
 * fields again. The constructor does every lookup at once. Utils.findRequiredViewAsType throws if
 * a view is missing or has the wrong class, and names the field in the message. unbind releases
 * the holder and its views so they are no longer reachable through this object.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NotificationsDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind, which is how a repeated unbind is detected.
   */
  private NotificationsDetailsListAdapter.ViewHolder target;

  public NotificationsDetailsListAdapter$ViewHolder_ViewBinding(
      NotificationsDetailsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.tv_time_lapse, "field 'tvTimeAgo'", TextView.class);
    target.tv_read_status = Utils.findRequiredViewAsType(source, R.id.tv_read_status, "field 'tv_read_status'", TextView.class);
    target.tv_date_group = Utils.findRequiredViewAsType(source, R.id.tv_date_group, "field 'tv_date_group'", TextView.class);
    target.tvClickableAction = Utils.findRequiredViewAsType(source, R.id.tv_clickable_action, "field 'tvClickableAction'", TextView.class);
    target.tv_accept_request = Utils.findRequiredViewAsType(source, R.id.tv_accept_request, "field 'tv_accept_request'", TextView.class);
    target.tv_deny_request = Utils.findRequiredViewAsType(source, R.id.tv_deny_request, "field 'tv_deny_request'", TextView.class);
    target.ll_buttons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'll_buttons'", LinearLayout.class);
    // dot is declared as a plain View, so it is looked up without a class check.
    target.dot = Utils.findRequiredView(source, R.id.v_dot, "field 'dot'");
    target.clickableArea = Utils.findRequiredViewAsType(source, R.id.clickable_area, "field 'clickableArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsDetailsListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so the binding no longer
    // points at the holder even if clearing is interrupted.
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvTimeAgo = null;
    target.tv_read_status = null;
    target.tv_date_group = null;
    target.tvClickableAction = null;
    target.tv_accept_request = null;
    target.tv_deny_request = null;
    target.ll_buttons = null;
    target.dot = null;
    target.clickableArea = null;
  }
}
