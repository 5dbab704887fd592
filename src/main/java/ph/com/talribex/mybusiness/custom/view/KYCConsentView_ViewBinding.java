/*
 * Binds the four KYCConsentView fields and sets up three listeners. Taps on the arrow or the
 * header both call toggleContent, and every change of the checkbox calls onCheckboxCheck with the
 * new state. Each view that gets a listener is also kept in its own field, so unbind can remove
 * that listener after clearing the target's fields. findRequiredView followed by castView throws
 * if the id is missing or the view is not of the field's type.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class KYCConsentView_ViewBinding implements Unbinder {
  private KYCConsentView target;

  private View view2131296709;
  private View view2131297386;
  private View boundCheckboxView;

  public KYCConsentView_ViewBinding(KYCConsentView target) {
    this(target, target);
  }

  public KYCConsentView_ViewBinding(final KYCConsentView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_arrow_kyc_consent, "field 'iv_arrow_kyc_consent' and method 'toggleContent'");
    target.iv_arrow_kyc_consent = Utils.castView(view, R.id.iv_arrow_kyc_consent, "field 'iv_arrow_kyc_consent'", ImageButton.class);
    // Kept so that unbind can clear the arrow's click listener.
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleContent();
      }
    });
    // The header is a second tap target, so tapping the header text expands or collapses the card
    // just like the arrow.
    view = Utils.findRequiredView(source, R.id.tv_kyc_data_consent_header, "field 'tv_kyc_data_consent_header' and method 'toggleContent'");
    target.tv_kyc_data_consent_header = Utils.castView(view, R.id.tv_kyc_data_consent_header, "field 'tv_kyc_data_consent_header'", TextView.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleContent();
      }
    });
    target.tv_consent_message = Utils.findRequiredViewAsType(source, R.id.tv_consent_message, "field 'tv_consent_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_kyc_consent_promo_updates, "field 'cbKycConsentPromotionalUpdates' and method 'onCheckboxCheck'");
    target.cbKycConsentPromotionalUpdates = Utils.castView(view, R.id.cb_kyc_consent_promo_updates, "field 'cbKycConsentPromotionalUpdates'", CheckBox.class);
    boundCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckboxCheck(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    KYCConsentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_arrow_kyc_consent = null;
    target.tv_kyc_data_consent_header = null;
    target.tv_consent_message = null;
    target.cbKycConsentPromotionalUpdates = null;

    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    ((CompoundButton) boundCheckboxView).setOnCheckedChangeListener(null);
    boundCheckboxView = null;
  }
}
