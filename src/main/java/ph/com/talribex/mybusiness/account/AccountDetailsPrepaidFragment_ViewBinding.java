/*
 * Connects AccountDetailsPrepaidFragment's view fields to the views in a given layout by id and
 * wires their clicks to the fragment's handlers. The constructor looks up each view as required
 * and checks its type, so a layout missing an id or using another widget type fails at bind time.
 * Three views (the status row, the profile row and btnNext) call checkProfile, while the others
 * call click, personalClick or businessClick. unbind undoes all of this once, nulling the
 * fragment's fields and removing the listeners.
 */
package ph.com.talribex.mybusiness.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.KYCConsentView;

public class AccountDetailsPrepaidFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; set to null there to mark the binding as
   * released.
   */
  private AccountDetailsPrepaidFragment target;

  /**
   * This view and the five like it are held only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View view7f0a0128;

  private View view7f0a01f0;

  private View view7f0a0100;

  private View view7f0a00a5;

  private View view7f0a01f5;

  private View view7f0a01f3;

  public AccountDetailsPrepaidFragment_ViewBinding(final AccountDetailsPrepaidFragment target,
      View source) {
    this.target = target;

    // Reused for each view that gets a listener: found first, then cast into the field and kept
    // for unbind.
    View view;
    target.tvPrepaidNumber = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_number, "field 'tvPrepaidNumber'", TextView.class);
    // The description string names the field and method for the exception thrown if the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.ll_my_profile_status, "field 'llMyProfileStatus' and method 'checkProfile'");
    target.llMyProfileStatus = Utils.castView(view, R.id.ll_my_profile_status, "field 'llMyProfileStatus'", LinearLayout.class);
    view7f0a0128 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so checkProfile is not started twice by
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkProfile();
      }
    });
    // Same handler as the status row, so tapping either row behaves the same.
    view = Utils.findRequiredView(source, R.id.ll_my_profile, "field 'llMyProfile' and method 'checkProfile'");
    target.llMyProfile = Utils.castView(view, R.id.ll_my_profile, "field 'llMyProfile'", LinearLayout.class);
    view7f0a0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkProfile();
      }
    });
    target.tvKYCStatus = Utils.findRequiredViewAsType(source, R.id.tv_kyc_status, "field 'tvKYCStatus'", TextView.class);
    target.tvMsisdnStatus = Utils.findRequiredViewAsType(source, R.id.tv_msisdn_status, "field 'tvMsisdnStatus'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.llKYCConsent = Utils.findRequiredViewAsType(source, R.id.ll_kyc_consent, "field 'llKYCConsent'", LinearLayout.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    target.tvKycFullname = Utils.findRequiredViewAsType(source, R.id.tv_kyc_fullname, "field 'tvKycFullname'", TextView.class);
    target.tvKycEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_kyc_email_address, "field 'tvKycEmailAddress'", TextView.class);
    target.tvKycPrepaidNumber = Utils.findRequiredViewAsType(source, R.id.tv_kyc_prepaid_number, "field 'tvKycPrepaidNumber'", TextView.class);
    target.tvKycPositionCompany = Utils.findRequiredViewAsType(source, R.id.tv_kyc_position_company, "field 'tvKycPositionCompany'", TextView.class);
    target.tvKycDepartments = Utils.findRequiredViewAsType(source, R.id.tv_kyc_department, "field 'tvKycDepartments'", TextView.class);
    target.tvKycNoOfEmployees = Utils.findRequiredViewAsType(source, R.id.tv_kyc_no_of_employees, "field 'tvKycNoOfEmployees'", TextView.class);
    target.tvKycBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_kyc_business_name, "field 'tvKycBusinessName'", TextView.class);
    target.tvKycIndustry = Utils.findRequiredViewAsType(source, R.id.tv_kyc_industry, "field 'tvKycIndustry'", TextView.class);
    target.tvKycBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_kyc_business_address, "field 'tvKycBusinessAddress'", TextView.class);
    target.tvKYCNickname = Utils.findRequiredViewAsType(source, R.id.tv_kyc_nickname, "field 'tvKYCNickname'", TextView.class);
    target.tvKYCLandline = Utils.findRequiredViewAsType(source, R.id.tv_kyc_landline, "field 'tvKYCLandline'", TextView.class);
    // This is the only view wired to click().
    view = Utils.findRequiredView(source, R.id.btn_manipulate_profile, "field 'btnManipulateProfile' and method 'click'");
    target.btnManipulateProfile = Utils.castView(view, R.id.btn_manipulate_profile, "field 'btnManipulateProfile'", Button.class);
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    // A third entry point to checkProfile, alongside the two profile rows.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'checkProfile'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkProfile();
      }
    });
    target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    target.llBusinessInfo = Utils.findRequiredViewAsType(source, R.id.ll_business_info, "field 'llBusinessInfo'", LinearLayout.class);
    // The personal and business tab labels are both fields and click targets, each with its own
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_kyc_personal, "field 'tvKycPersonal' and method 'personalClick'");
    target.tvKycPersonal = Utils.castView(view, R.id.tv_kyc_personal, "field 'tvKycPersonal'", TextView.class);
    view7f0a01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kyc_business, "field 'tvKycBusiness' and method 'businessClick'");
    target.tvKycBusiness = Utils.castView(view, R.id.tv_kyc_business, "field 'tvKycBusiness'", TextView.class);
    view7f0a01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessClick();
      }
    });
    // Looked up as the custom KYCConsentView type; the type check fails if the layout holds a
    // different widget at this id.
    target.kycConsentView = Utils.findRequiredViewAsType(source, R.id.kyc_consent, "field 'kycConsentView'", KYCConsentView.class);
  }

  /**
   * Can run only once: a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    AccountDetailsPrepaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point.
    this.target = null;

    // Drops the fragment's references to the views so it no longer holds them after its view is
    // gone.
    target.tvPrepaidNumber = null;
    target.llMyProfileStatus = null;
    target.llMyProfile = null;
    target.tvKYCStatus = null;
    target.tvMsisdnStatus = null;
    target.llTab = null;
    target.llFooter = null;
    target.llItem2 = null;
    target.llKYCConsent = null;
    target.llItem1 = null;
    target.tvKycFullname = null;
    target.tvKycEmailAddress = null;
    target.tvKycPrepaidNumber = null;
    target.tvKycPositionCompany = null;
    target.tvKycDepartments = null;
    target.tvKycNoOfEmployees = null;
    target.tvKycBusinessName = null;
    target.tvKycIndustry = null;
    target.tvKycBusinessAddress = null;
    target.tvKYCNickname = null;
    target.tvKYCLandline = null;
    target.btnManipulateProfile = null;
    target.btnNext = null;
    target.llPersonalInfo = null;
    target.llBusinessInfo = null;
    target.tvKycPersonal = null;
    target.tvKycBusiness = null;
    target.kycConsentView = null;

    // Removing each listener stops the views from keeping the anonymous listeners, which hold the
    // fragment, alive.
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
    view7f0a01f5.setOnClickListener(null);
    view7f0a01f5 = null;
    view7f0a01f3.setOnClickListener(null);
    view7f0a01f3 = null;
  }
}
