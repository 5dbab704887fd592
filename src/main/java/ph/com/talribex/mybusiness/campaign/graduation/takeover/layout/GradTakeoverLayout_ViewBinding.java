/*
 * ButterKnife binding for GradTakeoverLayout that looks up its icon, title, description and both
 * buttons inside the layout itself. It attaches click listeners that call the layout's
 * package-private click methods. On unbind it sets the fields to null and removes both listeners.
 */
package ph.com.talribex.mybusiness.campaign.graduation.takeover.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GradTakeoverLayout_ViewBinding implements Unbinder {
  private GradTakeoverLayout target;

  /**
   * Keeps the Continue button so that unbind can remove its click listener.
   */
  private View view2131296338;

  /**
   * Keeps the Dismiss button for the same cleanup in unbind.
   */
  private View view2131296340;

  public GradTakeoverLayout_ViewBinding(GradTakeoverLayout target) {
    // The layout is its own root, so views are searched among its inflated children.
    this(target, target);
  }

  public GradTakeoverLayout_ViewBinding(final GradTakeoverLayout target, View source) {
    this.target = target;

    View view;
    target.ivTakeoverIcon = Utils.findRequiredViewAsType(source, R.id.iv_takeover_icon, "field 'ivTakeoverIcon'", ImageView.class);
    target.tvTakeoverTitle = Utils.findRequiredViewAsType(source, R.id.tv_takeover_title, "field 'tvTakeoverTitle'", TextView.class);
    target.tvTakeoverDesc = Utils.findRequiredViewAsType(source, R.id.tv_takeover_desc, "field 'tvTakeoverDesc'", TextView.class);
    // The view is found first and then cast, so the same instance can be stored and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClickContinue'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view2131296338 = view;
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a quick double tap reaches onClickContinue only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls a package-private method, which works because this binding is in the same package
        // as the layout.
        target.onClickContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'btnDismiss' and method 'onClickDismiss'");
    target.btnDismiss = Utils.castView(view, R.id.btn_dismiss, "field 'btnDismiss'", Button.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    GradTakeoverLayout target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTakeoverIcon = null;
    target.tvTakeoverTitle = null;
    target.tvTakeoverDesc = null;
    target.btnContinue = null;
    target.btnDismiss = null;

    // Removing the listeners means the buttons stop holding the anonymous listeners, which refer
    // to the layout.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
