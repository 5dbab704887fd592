/*
 * Connects KYC2Fragment's view fields to views in the inflated layout by resource id, and attaches
 * listeners that forward taps, text edits and spinner selections to the fragment's methods. Each
 * view that carries a listener is kept in a field, so unbind can detach that listener and clear
 * the fragment's references. The constructor runs inside ButterKnife.bind, so the layout must
 * already be inflated, and unbind may be called only once.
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

public class KYC2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private KYC2Fragment target;

  /**
   * Views kept only so unbind can remove the listeners set on them.
   */
  private View view2131297307;

  private View view2131296360;

  private View view2131296567;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher view2131296567TextWatcher;

  private View view2131297093;

  private View view2131297094;

  public KYC2Fragment_ViewBinding(final KYC2Fragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and the bound method where there is one, in the
    // error raised when the id is missing from the layout.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'goBack'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297307 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the
    // previous one, so a quick burst of taps runs goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_business_name, "field 'etBusiness' and method 'enterBusiness'");
    target.etBusiness = Utils.castView(view, R.id.et_business_name, "field 'etBusiness'", EditText.class);
    view2131296567 = view;
    // Only afterTextChanged forwards; it fires for every change, including text set in code by
    // initializeFields.
    view2131296567TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        // castParam casts the Editable to CharSequence, the parameter type that enterBusiness
        // declares.
        target.enterBusiness(Utils.castParam(editable, "afterTextChanged", 0, "enterBusiness", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296567TextWatcher);
    view = Utils.findRequiredView(source, R.id.sp_industry, "field 'spIndustry' and method 'enterIndustry'");
    target.spIndustry = Utils.castView(view, R.id.sp_industry, "field 'spIndustry'", Spinner.class);
    view2131297093 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // The parent is cast to Spinner; enterIndustry reads the position from it rather than from
        // the second argument.
        target.enterIndustry(Utils.castParam(parent, "onItemSelected", 0, "enterIndustry", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_no_of_employees, "field 'spNoOfEmployees' and method 'enterNoOfEmployees'");
    target.spNoOfEmployees = Utils.castView(view, R.id.sp_no_of_employees, "field 'spNoOfEmployees'", Spinner.class);
    view2131297094 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.enterNoOfEmployees(Utils.castParam(parent, "onItemSelected", 0, "enterNoOfEmployees", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // These two views only get fields and no listeners; the fragment toggles their visibility
    // itself.
    target.etIndustry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'etIndustry'", EditText.class);
    target.tvOtherIndustry = Utils.findRequiredViewAsType(source, R.id.tv_other_industry, "field 'tvOtherIndustry'", TextView.class);
  }

  @Override
  public void unbind() {
    KYC2Fragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the destroyed view tree.
    target.tvHeader = null;
    target.tvBack = null;
    target.btnNext = null;
    target.etBusiness = null;
    target.spIndustry = null;
    target.spNoOfEmployees = null;
    target.etIndustry = null;
    target.tvOtherIndustry = null;

    // Listeners are removed before the view fields are cleared, since each removal needs the view.
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    ((TextView) view2131296567).removeTextChangedListener(view2131296567TextWatcher);
    view2131296567TextWatcher = null;
    view2131296567 = null;
    ((AdapterView<?>) view2131297093).setOnItemSelectedListener(null);
    view2131297093 = null;
    ((AdapterView<?>) view2131297094).setOnItemSelectedListener(null);
    view2131297094 = null;
  }
}
