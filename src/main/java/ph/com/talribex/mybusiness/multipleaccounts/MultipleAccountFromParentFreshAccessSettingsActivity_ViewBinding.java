/*
 * Wires the access-settings screen's views to its activity. The constructor looks up each required
 * view in the given root, stores it in the activity's field and attaches listeners that forward to
 * the activity's handlers: three switches report their checked state to the modify methods, and
 * the add and back buttons call clickNext and clickBack. unbind reverses this. The private View
 * fields keep the views that hold listeners, so unbind can still detach those listeners after the
 * activity's own fields are cleared.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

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

public class MultipleAccountFromParentFreshAccessSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MultipleAccountFromParentFreshAccessSettingsActivity target;

  private View swPromoSubscriptionView;
  private View swBuyLoadView;
  private View swSavePaymentInformationView;
  private View btnAddView;
  private View ivBackView;

  public MultipleAccountFromParentFreshAccessSettingsActivity_ViewBinding(MultipleAccountFromParentFreshAccessSettingsActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MultipleAccountFromParentFreshAccessSettingsActivity_ViewBinding(final MultipleAccountFromParentFreshAccessSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tvPromoSubscription = Utils.findRequiredViewAsType(source, R.id.tv_promo_subscription, "field 'tvPromoSubscription'", TextView.class);
    target.tvBuyLoad = Utils.findRequiredViewAsType(source, R.id.tv_buy_load, "field 'tvBuyLoad'", TextView.class);
    target.tvSavePaymentInformation = Utils.findRequiredViewAsType(source, R.id.tv_save_payment_information, "field 'tvSavePaymentInformation'", TextView.class);
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, and castView does the same if the view is not a SwitchPlus. A layout mismatch
    // therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.sw_promo_subscription, "field 'swPromoSubscription' and method 'modifyPromoSubscription'");
    target.swPromoSubscription = Utils.castView(view, R.id.sw_promo_subscription, "field 'swPromoSubscription'", SwitchPlus.class);
    swPromoSubscriptionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.modifyPromoSubscription(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_buy_load, "field 'swBuyLoad' and method 'modifyBuyLoad'");
    target.swBuyLoad = Utils.castView(view, R.id.sw_buy_load, "field 'swBuyLoad'", SwitchPlus.class);
    swBuyLoadView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.modifyBuyLoad(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_save_payment_information, "field 'swSavePaymentInformation' and method 'modifySavePaymentInformation'");
    target.swSavePaymentInformation = Utils.castView(view, R.id.sw_save_payment_information, "field 'swSavePaymentInformation'", SwitchPlus.class);
    swSavePaymentInformationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.modifySavePaymentInformation(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'clickNext'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled after the
    // previous one, so a quick double tap calls clickNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleAccountFromParentFreshAccessSettingsActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromoSubscription = null;
    target.tvBuyLoad = null;
    target.tvSavePaymentInformation = null;
    target.swPromoSubscription = null;
    target.swBuyLoad = null;
    target.swSavePaymentInformation = null;
    target.btnAdd = null;
    target.ivBack = null;

    ((CompoundButton) swPromoSubscriptionView).setOnCheckedChangeListener(null);
    swPromoSubscriptionView = null;
    ((CompoundButton) swBuyLoadView).setOnCheckedChangeListener(null);
    swBuyLoadView = null;
    ((CompoundButton) swSavePaymentInformationView).setOnCheckedChangeListener(null);
    swSavePaymentInformationView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
