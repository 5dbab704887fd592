/*
 * Connects the activity's view fields and click handlers to the inflated layout for ButterKnife.
 * The constructor finds each view by id under the source view, checks its type and stores it in
 * the matching activity field. For the four clickable views it also attaches a debouncing listener
 * that forwards to click, goBack, personalClick or businessClick. It keeps the target and those
 * four views so unbind can null every field and detach the listeners; unbind works once, and a
 * second call throws IllegalStateException.
 */
package ph.com.talribex.mybusiness.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class AccountDetailsPrepaidKYCActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null marks the binding as already released.
   */
  private AccountDetailsPrepaidKYCActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View viewManipulateProfile;
  private View viewBack;
  private View viewPersonal;
  private View viewBusiness;

  /**
   * Used for activities: it searches the whole window decor view, so any view in the content
   * layout can be found. ButterKnife.bind(activity) reaches this constructor.
   */
  public AccountDetailsPrepaidKYCActivity_ViewBinding(AccountDetailsPrepaidKYCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountDetailsPrepaidKYCActivity_ViewBinding(final AccountDetailsPrepaidKYCActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.tvKycFullname = Utils.findRequiredViewAsType(source, R.id.tv_kyc_fullname, "field 'tvKycFullname'", TextView.class);
    target.tvKycEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_kyc_email_address, "field 'tvKycEmailAddress'", TextView.class);
    target.tvKycPrepaidNumber = Utils.findRequiredViewAsType(source, R.id.tv_kyc_prepaid_number, "field 'tvKycPrepaidNumber'", TextView.class);
    target.tvKycPositionCompany = Utils.findRequiredViewAsType(source, R.id.tv_kyc_position_company, "field 'tvKycPositionCompany'", TextView.class);
    target.tvKycDepartments = Utils.findRequiredViewAsType(source, R.id.tv_kyc_department, "field 'tvKycDepartments'", TextView.class);
    target.tvKycNoOfEmployees = Utils.findRequiredViewAsType(source, R.id.tv_kyc_no_of_employees, "field 'tvKycNoOfEmployees'", TextView.class);
    target.tvKycBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_kyc_business_name, "field 'tvKycBusinessName'", TextView.class);
    target.tvKycIndustry = Utils.findRequiredViewAsType(source, R.id.tv_kyc_industry, "field 'tvKycIndustry'", TextView.class);
    target.tvKycBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_kyc_business_address, "field 'tvKycBusinessAddress'", TextView.class);
    // Clickable views are fetched untyped first so the same reference can be cast for the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_manipulate_profile, "field 'btn_manipulate_profile' and method 'click'");
    target.btn_manipulate_profile = Utils.castView(view, R.id.btn_manipulate_profile, "field 'btn_manipulate_profile'", Button.class);
    viewManipulateProfile = view;
    // DebouncingOnClickListener drops further clicks that arrive before the next frame, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'goBack'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    target.llBusinessInfo = Utils.findRequiredViewAsType(source, R.id.ll_business_info, "field 'llBusinessInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kyc_personal, "field 'tvKycPersonal' and method 'personalClick'");
    target.tvKycPersonal = Utils.castView(view, R.id.tv_kyc_personal, "field 'tvKycPersonal'", TextView.class);
    viewPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kyc_business, "field 'tvKycBusiness' and method 'businessClick'");
    target.tvKycBusiness = Utils.castView(view, R.id.tv_kyc_business, "field 'tvKycBusiness'", TextView.class);
    viewBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailsPrepaidKYCActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling fields of an
    // activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKycFullname = null;
    target.tvKycEmailAddress = null;
    target.tvKycPrepaidNumber = null;
    target.tvKycPositionCompany = null;
    target.tvKycDepartments = null;
    target.tvKycNoOfEmployees = null;
    target.tvKycBusinessName = null;
    target.tvKycIndustry = null;
    target.tvKycBusinessAddress = null;
    target.btn_manipulate_profile = null;
    target.tvBack = null;
    target.llPersonalInfo = null;
    target.llBusinessInfo = null;
    target.tvKycPersonal = null;
    target.tvKycBusiness = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable through them.
    viewManipulateProfile.setOnClickListener(null);
    viewManipulateProfile = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewBusiness.setOnClickListener(null);
    viewBusiness = null;
  }
}
