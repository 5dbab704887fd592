/*
 * Binds the views of a profile details layout to fields of a ProfileDetailsFragment and later
 * releases them. The constructor looks up each view by resource id under the given root view and
 * stores it in the matching target field; unbind nulls the same fields again.
 * Utils.findRequiredViewAsType fails if a view is absent or of another type, naming the quoted
 * field in its message. Construction must come before unbind, and unbind works only once per
 * instance.
 */
package ph.com.talribex.mybusiness.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ProfileDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it stays set until unbind, and null marks the bindings as
   * cleared.
   */
  private ProfileDetailsFragment target;

  /**
   * Source must be the root whose subtree holds every id below; one missing or mistyped view stops
   * construction, so the fragment's fields are not left for use.
   */
  public ProfileDetailsFragment_ViewBinding(ProfileDetailsFragment target, View source) {
    this.target = target;

    // These first six lookups are TextViews showing account values; the six after them are their
    // LinearLayout containers.
    target.sptxtName = Utils.findRequiredViewAsType(source, R.id.sptxt_account_details_name, "field 'sptxtName'", TextView.class);
    target.sptxtEmail = Utils.findRequiredViewAsType(source, R.id.sptxt_account_details_email, "field 'sptxtEmail'", TextView.class);
    target.sptxtMobile = Utils.findRequiredViewAsType(source, R.id.sptxt_account_details_mobile, "field 'sptxtMobile'", TextView.class);
    target.sptxtInstallAddress = Utils.findRequiredViewAsType(source, R.id.sptxt_account_details_install_address, "field 'sptxtInstallAddress'", TextView.class);
    target.sptxtBillDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.sptxt_account_details_bill_delivery_address, "field 'sptxtBillDeliveryAddress'", TextView.class);
    target.sptxtCutoffDate = Utils.findRequiredViewAsType(source, R.id.sptxt_account_details_cutoff_date, "field 'sptxtCutoffDate'", TextView.class);
    target.llAccountNameContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_account_name_container, "field 'llAccountNameContainer'", LinearLayout.class);
    target.llEmailContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_email_container, "field 'llEmailContainer'", LinearLayout.class);
    target.llMobileContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_mobile_container, "field 'llMobileContainer'", LinearLayout.class);
    target.llInstallationContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_installation_container, "field 'llInstallationContainer'", LinearLayout.class);
    target.llBillDeliveryContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_bill_delivery_container, "field 'llBillDeliveryContainer'", LinearLayout.class);
    target.llCutoffContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_cutoff_container, "field 'llCutoffContainer'", LinearLayout.class);
    // Add, edit, pill and verify views are TextViews, except the verify containers and the last
    // two lookups, which are LinearLayouts.
    target.txtAddEmail = Utils.findRequiredViewAsType(source, R.id.txt_account_details_email_add, "field 'txtAddEmail'", TextView.class);
    target.txtEditEmail = Utils.findRequiredViewAsType(source, R.id.txt_account_details_email_edit, "field 'txtEditEmail'", TextView.class);
    target.txtAddMobile = Utils.findRequiredViewAsType(source, R.id.txt_account_details_mobile_add, "field 'txtAddMobile'", TextView.class);
    target.txtEditMobile = Utils.findRequiredViewAsType(source, R.id.txt_account_details_mobile_edit, "field 'txtEditMobile'", TextView.class);
    target.txtEmailPill = Utils.findRequiredViewAsType(source, R.id.txt_account_details_email_ver_unver_pill, "field 'txtEmailPill'", TextView.class);
    target.txtMobilePill = Utils.findRequiredViewAsType(source, R.id.txt_account_details_mobile_ver_unver_pill, "field 'txtMobilePill'", TextView.class);
    target.llVerifyEmailContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_verify_email_container, "field 'llVerifyEmailContainer'", LinearLayout.class);
    target.llVerifyMobileContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_verify_mobile_container, "field 'llVerifyMobileContainer'", LinearLayout.class);
    target.txtVerifyEmail = Utils.findRequiredViewAsType(source, R.id.txt_account_details_ver_email, "field 'txtVerifyEmail'", TextView.class);
    target.txtVerifyMobile = Utils.findRequiredViewAsType(source, R.id.txt_account_details_ver_mobile, "field 'txtVerifyMobile'", TextView.class);
    target.llMobileValueContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_mobile_value_container, "field 'llMobileValueContainer'", LinearLayout.class);
    target.llVerifyEmailFirst = Utils.findRequiredViewAsType(source, R.id.ll_account_details_mobile_verify_email_first, "field 'llVerifyEmailFirst'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first so it can be cleared before the target's fields are
    // reset.
    ProfileDetailsFragment target = this.target;
    // A second unbind finds the field already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from keeping the views reachable after they are
    // released.
    target.sptxtName = null;
    target.sptxtEmail = null;
    target.sptxtMobile = null;
    target.sptxtInstallAddress = null;
    target.sptxtBillDeliveryAddress = null;
    target.sptxtCutoffDate = null;
    target.llAccountNameContainer = null;
    target.llEmailContainer = null;
    target.llMobileContainer = null;
    target.llInstallationContainer = null;
    target.llBillDeliveryContainer = null;
    target.llCutoffContainer = null;
    target.txtAddEmail = null;
    target.txtEditEmail = null;
    target.txtAddMobile = null;
    target.txtEditMobile = null;
    target.txtEmailPill = null;
    target.txtMobilePill = null;
    target.llVerifyEmailContainer = null;
    target.llVerifyMobileContainer = null;
    target.txtVerifyEmail = null;
    target.txtVerifyMobile = null;
    target.llMobileValueContainer = null;
    target.llVerifyEmailFirst = null;
  }
}
