/*
 * Connects the views of a KYC1Fragment layout to that fragment's fields and forwards user events
 * to its methods. The constructor looks up each required view in the source layout and assigns it
 * to the matching target field. For the buttons, text fields and spinners it also installs a
 * listener that calls a target method, and it keeps that view and listener in this object's own
 * fields. unbind undoes this by clearing the target's fields and then detaching each stored
 * listener. It must run once, after the constructor, before the fragment lets go of its views.
 */
package ph.com.talribex.mybusiness.kyc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class KYC1Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and whose handlers are called. unbind sets it to null, and
   * that null is how a second unbind is detected.
   */
  private KYC1Fragment target;

  /**
   * Views that get a listener are held here, apart from the target's fields, so unbind can still
   * detach the listener after it has nulled the target's references.
   */
  private View btnNextView;
  private View tvSkipView;
  private View etSuffixView;
  /**
   * Each watcher is stored because removeTextChangedListener needs the same instance that was
   * added. A newly built watcher would not match, and the old one would stay attached.
   */
  private TextWatcher etSuffixWatcher;
  private View etFirstNameView;
  private TextWatcher etFirstNameWatcher;
  private View etNicknameView;
  private TextWatcher etNicknameWatcher;
  private View etMiddleNameView;
  private TextWatcher etMiddleNameWatcher;
  private View etLastnameView;
  private TextWatcher etLastnameWatcher;
  private View etEmailView;
  private TextWatcher etEmailWatcher;
  private View etMobileView;
  private TextWatcher etMobileWatcher;
  private View etDepartmentView;
  private TextWatcher etDepartmentWatcher;
  private View etPositionView;
  private TextWatcher etPositionWatcher;
  private View spPositionView;
  private View spDepartmentView;

  /**
   * source is the root view to search. Each required lookup throws if its id is absent, and
   * castView throws if the view is not of the requested class, so a layout missing any of these
   * ids fails here rather than at first use.
   */
  public KYC1Fragment_ViewBinding(final KYC1Fragment target, View source) {
    this.target = target;

    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNextB' and method 'goToNextFragment'");
    target.btnNextB = Utils.castView(view, R.id.btn_next, "field 'btnNextB'", Button.class);
    btnNextView = view;
    // The debouncing listener ignores further debounced clicks until the main thread has handled
    // the pending one, so a quick double tap calls goToNextFragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkipS' and method 'skip'");
    target.tvSkipS = Utils.castView(view, R.id.tv_skip, "field 'tvSkipS'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    target.tvOtherDepartment = Utils.findRequiredViewAsType(source, R.id.tv_other_department, "field 'tvOtherDepartment'", TextView.class);
    target.tvOtherPosition = Utils.findRequiredViewAsType(source, R.id.tv_other_position, "field 'tvOtherPosition'", TextView.class);
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tvEmailError'", TextView.class);
    target.tvSuffixError = Utils.findRequiredViewAsType(source, R.id.tv_suffix_error, "field 'tvSuffixError'", TextView.class);
    // The error labels and etMsisdn get no listener, so no view reference is kept for them and
    // unbind only nulls the target field.
    target.etMsisdn = Utils.findRequiredViewAsType(source, R.id.et_msisdn, "field 'etMsisdn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_suffix, "field 'etSuffix' and method 'changeSuffix'");
    // The suffix view is cast to TextView, not EditText, so the target's etSuffix field has to be
    // a TextView or one of its supertypes.
    target.etSuffix = Utils.castView(view, R.id.et_suffix, "field 'etSuffix'", TextView.class);
    etSuffixView = view;
    // Only afterTextChanged forwards anything, so the target sees the whole current text after
    // each edit rather than the changed range.
    etSuffixWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam checks that the Editable is a CharSequence and passes that same object on. For
        // example, typing "Jr" gives two calls, first with "J" and then with "Jr".
        target.changeSuffix(Utils.castParam(p0, "afterTextChanged", 0, "changeSuffix", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etSuffixWatcher);
    target.tvLastnameError = Utils.findRequiredViewAsType(source, R.id.tv_last_name_error, "field 'tvLastnameError'", TextView.class);
    target.tvMiddlenameError = Utils.findRequiredViewAsType(source, R.id.tv_middle_name_error, "field 'tvMiddlenameError'", TextView.class);
    target.tvFirstNameError = Utils.findRequiredViewAsType(source, R.id.tv_first_name_error, "field 'tvFirstNameError'", TextView.class);
    target.tvNicknameError = Utils.findRequiredViewAsType(source, R.id.tv_nickname_error, "field 'tvNicknameError'", TextView.class);
    target.tvMobileError = Utils.findRequiredViewAsType(source, R.id.tv_mobile_error, "field 'tvMobileError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_first_name, "field 'etFirstName' and method 'changeFirstName'");
    target.etFirstName = Utils.castView(view, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    etFirstNameView = view;
    etFirstNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.changeFirstName(Utils.castParam(p0, "afterTextChanged", 0, "changeFirstName", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etFirstNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_nick_name, "field 'etNickname' and method 'changeNickName'");
    target.etNickname = Utils.castView(view, R.id.et_nick_name, "field 'etNickname'", EditText.class);
    etNicknameView = view;
    etNicknameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.changeNickName(Utils.castParam(p0, "afterTextChanged", 0, "changeNickName", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etNicknameWatcher);
    view = Utils.findRequiredView(source, R.id.et_middle_name, "field 'etMiddleName' and method 'changeMiddleName'");
    target.etMiddleName = Utils.castView(view, R.id.et_middle_name, "field 'etMiddleName'", EditText.class);
    etMiddleNameView = view;
    etMiddleNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.changeMiddleName(Utils.castParam(p0, "afterTextChanged", 0, "changeMiddleName", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etMiddleNameWatcher);
    // One watcher on the last-name field serves two target methods.
    view = Utils.findRequiredView(source, R.id.et_lastname, "field 'etLastname', method 'changeLastName', and method 'enterLastName'");
    target.etLastname = Utils.castView(view, R.id.et_lastname, "field 'etLastname'", EditText.class);
    etLastnameView = view;
    etLastnameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // changeLastName runs before enterLastName on every edit, and both get the same text.
        // Swapping these two lines changes the order the target observes.
        target.changeLastName(Utils.castParam(p0, "afterTextChanged", 0, "changeLastName", 0, CharSequence.class));
        target.enterLastName(Utils.castParam(p0, "afterTextChanged", 0, "enterLastName", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etLastnameWatcher);
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'changeEmail'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
    etEmailView = view;
    etEmailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.changeEmail(Utils.castParam(p0, "afterTextChanged", 0, "changeEmail", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etEmailWatcher);
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'etMobile', method 'changeMobileNumber', and method 'enterMobileNo'");
    target.etMobile = Utils.castView(view, R.id.et_mobile, "field 'etMobile'", EditText.class);
    etMobileView = view;
    etMobileWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // As with the last name, changeMobileNumber always runs before enterMobileNo with the same
        // text.
        target.changeMobileNumber(Utils.castParam(p0, "afterTextChanged", 0, "changeMobileNumber", 0, CharSequence.class));
        target.enterMobileNo(Utils.castParam(p0, "afterTextChanged", 0, "enterMobileNo", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etMobileWatcher);
    view = Utils.findRequiredView(source, R.id.et_department, "field 'etDepartment' and method 'enterDepartment'");
    target.etDepartment = Utils.castView(view, R.id.et_department, "field 'etDepartment'", EditText.class);
    etDepartmentView = view;
    etDepartmentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.enterDepartment(Utils.castParam(p0, "afterTextChanged", 0, "enterDepartment", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etDepartmentWatcher);
    view = Utils.findRequiredView(source, R.id.et_position, "field 'etPosition' and method 'enterPosition'");
    target.etPosition = Utils.castView(view, R.id.et_position, "field 'etPosition'", EditText.class);
    etPositionView = view;
    etPositionWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.enterPosition(Utils.castParam(p0, "afterTextChanged", 0, "enterPosition", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etPositionWatcher);
    // The spinner's listener is set through AdapterView, which is where setOnItemSelectedListener
    // is declared.
    view = Utils.findRequiredView(source, R.id.sp_position, "field 'spPosition' and method 'enterPositionItem'");
    target.spPosition = Utils.castView(view, R.id.sp_position, "field 'spPosition'", Spinner.class);
    spPositionView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The handler gets the spinner itself and the selected index p2. The row view and row id
        // are dropped.
        target.enterPositionItem(Utils.castParam(p0, "onItemSelected", 0, "enterPositionItem", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_department, "field 'spDepartment' and method 'enterDepartmentItem'");
    target.spDepartment = Utils.castView(view, R.id.sp_department, "field 'spDepartment'", Spinner.class);
    spDepartmentView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.enterDepartmentItem(Utils.castParam(p0, "onItemSelected", 0, "enterDepartmentItem", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so this.target can be nulled first. A second call then finds
    // null and throws instead of touching cleared fields.
    KYC1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the fragment stop holding its views.
    target.tvHeader = null;
    target.btnNextB = null;
    target.tvSkipS = null;
    target.tvOtherDepartment = null;
    target.tvOtherPosition = null;
    target.tvEmailError = null;
    target.tvSuffixError = null;
    target.etMsisdn = null;
    target.etSuffix = null;
    target.tvLastnameError = null;
    target.tvMiddlenameError = null;
    target.tvFirstNameError = null;
    target.tvNicknameError = null;
    target.tvMobileError = null;
    target.etFirstName = null;
    target.etNickname = null;
    target.etMiddleName = null;
    target.etLastname = null;
    target.etEmail = null;
    target.etMobile = null;
    target.etDepartment = null;
    target.etPosition = null;
    target.spPosition = null;
    target.spDepartment = null;

    // Listeners are detached through this object's stored views, because the target's fields were
    // nulled above. After this, the views no longer call into the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    ((TextView) etSuffixView).removeTextChangedListener(etSuffixWatcher);
    etSuffixWatcher = null;
    etSuffixView = null;
    ((TextView) etFirstNameView).removeTextChangedListener(etFirstNameWatcher);
    etFirstNameWatcher = null;
    etFirstNameView = null;
    ((TextView) etNicknameView).removeTextChangedListener(etNicknameWatcher);
    etNicknameWatcher = null;
    etNicknameView = null;
    ((TextView) etMiddleNameView).removeTextChangedListener(etMiddleNameWatcher);
    etMiddleNameWatcher = null;
    etMiddleNameView = null;
    ((TextView) etLastnameView).removeTextChangedListener(etLastnameWatcher);
    etLastnameWatcher = null;
    etLastnameView = null;
    ((TextView) etEmailView).removeTextChangedListener(etEmailWatcher);
    etEmailWatcher = null;
    etEmailView = null;
    ((TextView) etMobileView).removeTextChangedListener(etMobileWatcher);
    etMobileWatcher = null;
    etMobileView = null;
    ((TextView) etDepartmentView).removeTextChangedListener(etDepartmentWatcher);
    etDepartmentWatcher = null;
    etDepartmentView = null;
    ((TextView) etPositionView).removeTextChangedListener(etPositionWatcher);
    etPositionWatcher = null;
    etPositionView = null;
    ((AdapterView<?>) spPositionView).setOnItemSelectedListener(null);
    spPositionView = null;
    ((AdapterView<?>) spDepartmentView).setOnItemSelectedListener(null);
    spDepartmentView = null;
  }
}
