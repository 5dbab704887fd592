package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

/**
 * Binds three views and two click handlers. The layout must contain every id or binding throws.
 */
public class SuccessLoadActivity_ViewBinding implements Unbinder {
  private SuccessLoadActivity target;

  private View view2131296379;

  private View view2131296385;

  /**
   * The root is the decor view, so setContentView must run before this, as it does in onCreate.
   */
  public SuccessLoadActivity_ViewBinding(SuccessLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessLoadActivity_ViewBinding(final SuccessLoadActivity target, View source) {
    this.target = target;

    View view;
    target.llShareAPromoSection = Utils.findRequiredViewAsType(source, R.id.ll_sap_section, "field 'llShareAPromoSection'", LinearLayout.class);
    target.llPrepaidWifiLoadSection = Utils.findRequiredViewAsType(source, R.id.ll_pwl_section, "field 'llPrepaidWifiLoadSection'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_load_success_msg, "field 'tvMsg'", TextView.class);
    // The local variable is reused for each button, and the fields keep each button for unbind().
    view = Utils.findRequiredView(source, R.id.btn_success_go_to_home, "method 'onClickGotoHome'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGotoHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_vouchers, "method 'onClickViewVouchers'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewVouchers();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessLoadActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareAPromoSection = null;
    target.llPrepaidWifiLoadSection = null;
    target.tvMsg = null;

    // Listeners are cleared before the references are dropped, so the buttons no longer point back
    // into the activity.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
