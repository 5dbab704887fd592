/*
 * Generated view binding that connects the views of activity_payments_multiple_accounts to the
 * activity's fields and wires the Next and back buttons to clickNext and goBack. The constructor
 * resolves every id under the given root, which defaults to the window's decor view. Binding fails
 * at once if any required view is missing or has the wrong type. The two clickable views are kept
 * so that unbind can remove their listeners after clearing the activity's fields.
 */
package ph.com.talribex.mybusiness.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PaymentsMultipleAccountsActivity_ViewBinding implements Unbinder {
  private PaymentsMultipleAccountsActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View btnNextView;

  private View ivBackView;

  @UiThread
  public PaymentsMultipleAccountsActivity_ViewBinding(PaymentsMultipleAccountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentsMultipleAccountsActivity_ViewBinding(final PaymentsMultipleAccountsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // A debounced listener, so taps arriving almost together do not call clickNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvPromoName = Utils.findRequiredViewAsType(source, R.id.tv_promo_name, "field 'tvPromoName'", TextView.class);
    target.tvPromoDetails = Utils.findRequiredViewAsType(source, R.id.tv_promo_details, "field 'tvPromoDetails'", TextView.class);
    target.tvExtraNote = Utils.findRequiredViewAsType(source, R.id.tv_extra_note, "field 'tvExtraNote'", TextView.class);
    target.rvManagersList = Utils.findRequiredViewAsType(source, R.id.rv_managers_list, "field 'rvManagersList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsMultipleAccountsActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.ivBack = null;
    target.tvHeader = null;
    target.tvPromoName = null;
    target.tvPromoDetails = null;
    target.tvExtraNote = null;
    target.rvManagersList = null;

    // The anonymous listeners capture target, so they are removed to stop the views from holding
    // the activity through them.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
