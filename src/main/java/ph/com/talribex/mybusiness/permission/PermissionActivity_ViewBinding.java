/*
 * Binds PermissionActivity's views and click handlers and releases them again on unbind. The
 * constructor looks up each required view under the source view, assigns the activity's fields and
 * attaches debouncing click listeners that call the activity's handler methods. It keeps both
 * clickable views so that unbind can detach their listeners. unbind clears everything and may run
 * only once.
 */
package ph.com.talribex.mybusiness.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View viewAllowAccess;

  private View viewClose;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    target.sptxtMessage = Utils.findRequiredViewAsType(source, R.id.sptxt_permission_message, "field 'sptxtMessage'", TextView.class);
    target.sptxtTitle = Utils.findRequiredViewAsType(source, R.id.sptxt_permission_title, "field 'sptxtTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_permission_icon, "field 'imgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_permission_allow_access, "field 'btnAllowAccess' and method 'onClickAllowAccess'");
    target.btnAllowAccess = Utils.castView(view, R.id.btn_permission_allow_access, "field 'btnAllowAccess'", Button.class);
    viewAllowAccess = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to doClick, so the
    // handler does not fire twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAllowAccess();
      }
    });
    // The close button has no field in the activity, so only its click method is bound here.
    view = Utils.findRequiredView(source, R.id.imgbtn_permission_close, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    // target is nulled right after this check, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sptxtMessage = null;
    target.sptxtTitle = null;
    target.imgIcon = null;
    target.btnAllowAccess = null;

    viewAllowAccess.setOnClickListener(null);
    viewAllowAccess = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
