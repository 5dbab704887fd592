/*
 * Connects the access-settings activity to its layout. The three labels are looked up and stored,
 * the three switches get checked-change listeners that call the matching modify method with the
 * new state, and the add and back views get click listeners that call clickNext and clickBack.
 * Views that get a listener are also kept in fields here so unbind can remove it. Construction
 * must follow setContentView, and unbind may run only once; after it the activity's view fields
 * are null.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.SwitchPlus;

public class MultipleAccountFreshAccountConfirmingAcceptRequestActivity_ViewBinding implements Unbinder {
  private MultipleAccountFreshAccountConfirmingAcceptRequestActivity target;

  private View view2131297211;

  private View view2131297210;

  private View view2131297212;

  private View view2131296331;

  private View view2131296715;

  @UiThread
  public MultipleAccountFreshAccountConfirmingAcceptRequestActivity_ViewBinding(
      MultipleAccountFreshAccountConfirmingAcceptRequestActivity target) {
    // Searching from the decor view reaches every view placed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleAccountFreshAccountConfirmingAcceptRequestActivity_ViewBinding(
      final MultipleAccountFreshAccountConfirmingAcceptRequestActivity target, View source) {
    this.target = target;

    View view;
    // The labels only change colour, so they are bound by type with no listener and keep no field
    // here.
    target.tvPromoSubscription = Utils.findRequiredViewAsType(source, R.id.tv_promo_subscription, "field 'tvPromoSubscription'", TextView.class);
    target.tvBuyLoad = Utils.findRequiredViewAsType(source, R.id.tv_buy_load, "field 'tvBuyLoad'", TextView.class);
    target.tvSavePaymentInformation = Utils.findRequiredViewAsType(source, R.id.tv_save_payment_information, "field 'tvSavePaymentInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_promo_subscription, "field 'swPromoSubscription' and method 'modifyPromoSubscription'");
    target.swPromoSubscription = Utils.castView(view, R.id.sw_promo_subscription, "field 'swPromoSubscription'", SwitchPlus.class);
    view2131297211 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      // Unlike clicks, checked changes are not debounced, and they fire for setChecked calls made
      // in code as well as for taps. The linked promo and buy load switches rely on this to save
      // each other's state.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the switch's new checked state, passed straight through.
        target.modifyPromoSubscription(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_buy_load, "field 'swBuyLoad' and method 'modifyBuyLoad'");
    target.swBuyLoad = Utils.castView(view, R.id.sw_buy_load, "field 'swBuyLoad'", SwitchPlus.class);
    view2131297210 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.modifyBuyLoad(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_save_payment_information, "field 'swSavePaymentInformation' and method 'modifySavePaymentInformation'");
    target.swSavePaymentInformation = Utils.castView(view, R.id.sw_save_payment_information, "field 'swSavePaymentInformation'", SwitchPlus.class);
    view2131297212 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.modifySavePaymentInformation(p1);
      }
    });
    // The add button is wired to clickNext, which opens the nickname screen.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'clickNext'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBack'");
    // The back view must be an ImageButton here; castView fails if the layout holds another class.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleAccountFreshAccountConfirmingAcceptRequestActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's modify methods would fail if a switch still called them, which is
    // why the listeners below are cleared.
    target.tvPromoSubscription = null;
    target.tvBuyLoad = null;
    target.tvSavePaymentInformation = null;
    target.swPromoSubscription = null;
    target.swBuyLoad = null;
    target.swSavePaymentInformation = null;
    target.btn_add = null;
    target.iv_back = null;

    ((CompoundButton) view2131297211).setOnCheckedChangeListener(null);
    // Each checked-change listener is cleared before its reference is dropped, so the switches
    // stop calling into the released activity.
    view2131297211 = null;
    ((CompoundButton) view2131297210).setOnCheckedChangeListener(null);
    view2131297210 = null;
    ((CompoundButton) view2131297212).setOnCheckedChangeListener(null);
    view2131297212 = null;
    // Click listeners on the add and back views are removed the same way.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
