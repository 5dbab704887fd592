/*
 * Connects a KYC3Fragment to the views of its inflated layout with ButterKnife. The constructor
 * looks up each view by id and stores it in the fragment's fields. It also routes clicks, text
 * edits and spinner selections to fragment methods. The binding keeps its own reference to every
 * view that got a listener, and to each TextWatcher, because unbind has to detach those exact
 * objects after it has already cleared the fragment's fields. Create it once the layout exists and
 * call unbind once when the views go away. A second unbind throws.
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
import ph.com.talribex.mybusiness.custom.view.KYCConsentView;

public class KYC3Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and callbacks. unbind sets it to null, and that null is also
   * how unbind detects that it has already run.
   */
  private KYC3Fragment target;

  /**
   * Raw views are kept here, apart from the fragment's typed fields, so unbind can still reach
   * them to clear their listeners after it has nulled those fields.
   */
  private View btnBackView;

  private View btnSaveView;

  private View btnSaveUpdateView;

  private View etFloorNoView;

  /**
   * Each watcher is stored because removeTextChangedListener only removes the same instance that
   * was added; passing a new watcher would leave the old one attached.
   */
  private TextWatcher etFloorNoTextWatcher;

  private View etStreetNoView;

  private TextWatcher etStreetNoTextWatcher;

  private View etBuildingNameView;

  private TextWatcher etBuildingNameTextWatcher;

  private View etZipCodeView;

  private TextWatcher etZipCodeTextWatcher;

  /**
   * Spinner views are kept only so unbind can clear their item-selected listeners.
   */
  private View spCityView;

  private View spBrgyView;

  private View spProvinceView;

  private View spCountryView;

  private View etStreetNameView;

  private TextWatcher etStreetNameTextWatcher;

  /**
   * source is the root that ids are searched under. Each findRequired or castView call throws
   * IllegalStateException, naming the field or method from its quoted description, if the id is
   * missing or the view has the wrong type. A layout lacking any of these ids therefore cannot be
   * bound at all.
   */
  public KYC3Fragment_ViewBinding(final KYC3Fragment target, View source) {
    this.target = target;

    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    // btn_back is first fetched as a plain View because both the field and the click listener need
    // it; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'goBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap calls goBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // These views get no listener, so nothing in this binding reacts to them.
    target.tvLandlineError = Utils.findRequiredViewAsType(source, R.id.tv_landline_error, "field 'tvLandlineError'", TextView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveProfile'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfile();
      }
    });
    // btn_save_update calls the same saveProfile as btn_save, so both buttons lead into one save
    // path.
    view = Utils.findRequiredView(source, R.id.btn_save_update, "field 'btnSaveUpdate' and method 'saveProfile'");
    target.btnSaveUpdate = Utils.castView(view, R.id.btn_save_update, "field 'btnSaveUpdate'", Button.class);
    btnSaveUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_floor_no, "field 'etFloorNo' and method 'enterFloorNo'");
    target.etFloorNo = Utils.castView(view, R.id.et_floor_no, "field 'etFloorNo'", EditText.class);
    etFloorNoView = view;
    // Only afterTextChanged forwards anything. It runs after every change, including text set from
    // code, and it passes the whole current Editable as a CharSequence, not just the changed part.
    // castParam checks that type and fails, naming enterFloorNo, if it does not fit.
    etFloorNoTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.enterFloorNo(Utils.castParam(p0, "afterTextChanged", 0, "enterFloorNo", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etFloorNoTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_street_no, "field 'etStreetNo' and method 'enterStreetNo'");
    target.etStreetNo = Utils.castView(view, R.id.et_street_no, "field 'etStreetNo'", EditText.class);
    etStreetNoView = view;
    etStreetNoTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.enterStreetNo(Utils.castParam(p0, "afterTextChanged", 0, "enterStreetNo", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etStreetNoTextWatcher);
    // Changes to etBuildingName go to enterBuildingStreet, which does not follow the field's name
    // the way the other watchers do.
    view = Utils.findRequiredView(source, R.id.et_building_name, "field 'etBuildingName' and method 'enterBuildingStreet'");
    target.etBuildingName = Utils.castView(view, R.id.et_building_name, "field 'etBuildingName'", EditText.class);
    etBuildingNameView = view;
    etBuildingNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.enterBuildingStreet(Utils.castParam(p0, "afterTextChanged", 0, "enterBuildingStreet", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etBuildingNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_zipcode, "field 'etZipCode' and method 'enterZipCode'");
    target.etZipCode = Utils.castView(view, R.id.et_zipcode, "field 'etZipCode'", EditText.class);
    etZipCodeView = view;
    etZipCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.enterZipCode(Utils.castParam(p0, "afterTextChanged", 0, "enterZipCode", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etZipCodeTextWatcher);
    // onItemSelected forwards the Spinner and the selected position p2; the row view p1 and row id
    // p3 are dropped. onNothingSelected is empty, so a cleared selection never reaches the
    // fragment.
    view = Utils.findRequiredView(source, R.id.sp_city, "field 'spCity' and method 'enterCity'");
    target.spCity = Utils.castView(view, R.id.sp_city, "field 'spCity'", Spinner.class);
    spCityView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.enterCity(Utils.castParam(p0, "onItemSelected", 0, "enterCity", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The layout id is sp_bgry while the field is spBrgy; both spellings must stay as they are for
    // the lookup to succeed.
    view = Utils.findRequiredView(source, R.id.sp_bgry, "field 'spBrgy' and method 'enterBrgy'");
    target.spBrgy = Utils.castView(view, R.id.sp_bgry, "field 'spBrgy'", Spinner.class);
    spBrgyView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.enterBrgy(Utils.castParam(p0, "onItemSelected", 0, "enterBrgy", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Province selections call onSelectProvince, unlike the enterX naming of the other spinners.
    view = Utils.findRequiredView(source, R.id.sp_province, "field 'spProvince' and method 'onSelectProvince'");
    target.spProvince = Utils.castView(view, R.id.sp_province, "field 'spProvince'", Spinner.class);
    spProvinceView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSelectProvince(Utils.castParam(p0, "onItemSelected", 0, "onSelectProvince", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_country, "field 'spCountry' and method 'enterCountry'");
    target.spCountry = Utils.castView(view, R.id.sp_country, "field 'spCountry'", Spinner.class);
    spCountryView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.enterCountry(Utils.castParam(p0, "onItemSelected", 0, "enterCountry", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // etLandline gets no watcher, so its text reaches the fragment only when the fragment reads
    // the field itself.
    target.etLandline = Utils.findRequiredViewAsType(source, R.id.et_landline, "field 'etLandline'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_street_name, "field 'etStreetName' and method 'enterStreetName'");
    target.etStreetName = Utils.castView(view, R.id.et_street_name, "field 'etStreetName'", EditText.class);
    etStreetNameView = view;
    etStreetNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.enterStreetName(Utils.castParam(p0, "afterTextChanged", 0, "enterStreetName", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etStreetNameTextWatcher);
    // The consent views are bound as plain fields with no listeners.
    target.tvKYCDataConsent = Utils.findRequiredViewAsType(source, R.id.tv_kyc_data_consent, "field 'tvKYCDataConsent'", TextView.class);
    target.kycConsentView = Utils.findRequiredViewAsType(source, R.id.kyc_consent, "field 'kycConsentView'", KYCConsentView.class);
  }

  /**
   * target is copied to a local and the field is nulled before any other work, so a repeated call
   * fails at the check and never detaches twice.
   */
  @Override
  public void unbind() {
    KYC3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
    target.tvHeader = null;
    target.btnBack = null;
    target.tvLandlineError = null;
    target.tvNull = null;
    target.btnSave = null;
    target.btnSaveUpdate = null;
    target.etFloorNo = null;
    target.etStreetNo = null;
    target.etBuildingName = null;
    target.etZipCode = null;
    target.spCity = null;
    target.spBrgy = null;
    target.spProvince = null;
    target.spCountry = null;
    target.etLandline = null;
    target.etStreetName = null;
    target.tvKYCDataConsent = null;
    target.kycConsentView = null;

    // Listeners are removed through the stored views because the fragment's fields are already
    // null at this point. Each watcher is removed before its reference is dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSaveUpdateView.setOnClickListener(null);
    btnSaveUpdateView = null;
    ((TextView) etFloorNoView).removeTextChangedListener(etFloorNoTextWatcher);
    etFloorNoTextWatcher = null;
    etFloorNoView = null;
    ((TextView) etStreetNoView).removeTextChangedListener(etStreetNoTextWatcher);
    etStreetNoTextWatcher = null;
    etStreetNoView = null;
    ((TextView) etBuildingNameView).removeTextChangedListener(etBuildingNameTextWatcher);
    etBuildingNameTextWatcher = null;
    etBuildingNameView = null;
    ((TextView) etZipCodeView).removeTextChangedListener(etZipCodeTextWatcher);
    etZipCodeTextWatcher = null;
    etZipCodeView = null;
    ((AdapterView<?>) spCityView).setOnItemSelectedListener(null);
    spCityView = null;
    ((AdapterView<?>) spBrgyView).setOnItemSelectedListener(null);
    spBrgyView = null;
    ((AdapterView<?>) spProvinceView).setOnItemSelectedListener(null);
    spProvinceView = null;
    ((AdapterView<?>) spCountryView).setOnItemSelectedListener(null);
    spCountryView = null;
    ((TextView) etStreetNameView).removeTextChangedListener(etStreetNameTextWatcher);
    etStreetNameTextWatcher = null;
    etStreetNameView = null;
  }
}
