/*
 * Assigns the four views the fragment annotates from the inflated layout, by id, into its
 * package-private fields, and nulls them again on unbind. findRequiredViewAsType fails on a
 * missing id or the wrong view type. unbind works once: it clears target first, so a second call
 * throws.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NotificationsInboxMasterListFragment_ViewBinding implements Unbinder {
  private NotificationsInboxMasterListFragment target;

  @UiThread
  public NotificationsInboxMasterListFragment_ViewBinding(NotificationsInboxMasterListFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or has
    // another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.llEmptyResult = Utils.findRequiredViewAsType(source, R.id.ll_empty_result, "field 'llEmptyResult'", LinearLayout.class);
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsInboxMasterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.coordinatorLayout = null;
    target.llEmptyResult = null;
    target.rvNotifications = null;
  }
}
