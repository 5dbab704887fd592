/*
 * Collects the address and landline part of a KYC form and stores each entry in KYCPrefs as it is
 * typed or picked. Location choices cascade: the bundled province list goes to KYC3Presenter,
 * which returns lists through applyAdapter. Picking a province or city then asks the presenter for
 * the next level down, and that spinner is preselected from the stored code. The landline field is
 * formatted as it is typed and checked by the presenter, and an invalid number turns off both save
 * buttons through setRedLine. Dialogs go through DialogUtils, while page changes and the loading
 * indicator go through the hosting KYCInputActivity.
 */
package ph.com.talribex.mybusiness.kyc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.KYCConsentView;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.adapters.KYCSpinnerAdapter;
import ph.com.talribex.mybusiness.kyc.data.json.KYC_brgys;
import ph.com.talribex.mybusiness.kyc.data.json.KYC_municipalicities;
import ph.com.talribex.mybusiness.kyc.data.json.KYC_provinces;
import ph.com.talribex.mybusiness.utils.TextUtils;

/**
 * Serves as the presenter's view and as the consent view's callback. The presenter is created in
 * onCreateView and detached in onDestroyView, so calls into it are only valid between those two
 * points.
 */
public class KYC3Fragment extends Fragment implements KYC3Presenter.View, KYCConsentView.ConsentAction {
    /**
     * Created in onActivityCreated and disposed in onDetach, so it exists only while the fragment
     * is attached after activity creation.
     */
    CompositeDisposable cd;

    KYC3Presenter presenter;

    /**
     * Replaced by the list passed to applyAdapter. Index 0 of each list lines up with the
     * spinner's first placeholder entry, which the selection handlers skip.
     */
    ArrayList<KYC_provinces> kyc_provinces = new ArrayList<>();
    ArrayList<KYC_municipalicities> kyc_municipalicities = new ArrayList<>();
    /**
     * Null until the first barangay list arrives through applyAdapter.
     */
    ArrayList<KYC_brgys> kyc_brgys;
    ArrayList<String> kyc_countries;

    /**
     * The hosting activity, set in initializeFields; goBack and showHideLoading go through it.
     */
    KYCInputPresenter.View con;

    @BindView(R.id.spProvince)
    Spinner spProvince;
    @BindView(R.id.spCity)
    Spinner spCity;
    @BindView(R.id.spBrgy)
    Spinner spBrgy;
    @BindView(R.id.spCountry)
    Spinner spCountry;

    @BindView(R.id.etBuildingName)
    EditText etBuildingName;
    @BindView(R.id.etStreetName)
    EditText etStreetName;
    @BindView(R.id.etStreetNo)
    EditText etStreetNo;
    @BindView(R.id.etLandline)
    EditText etLandline;
    @BindView(R.id.etFloorNo)
    EditText etFloorNo;
    @BindView(R.id.etZipCode_mb)
    EditText etZipCode;

    @BindView(R.id.btnNext) Button btnSave;
    @BindView(R.id.btnSaveUpdate) Button btnSaveUpdate;
    @BindView(R.id.tvNull_)
    TextView tvNull;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.btnBack)
    TextView btnBack;
    @BindView(R.id.tvKYCDataConsent) TextView tvKYCDataConsent;

    @BindView(R.id.kyc_consent) KYCConsentView kycConsentView;

    @BindView(R.id.tvLandlineError)
    TextView tvLandlineError;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter holds this fragment as its view, so it is detached along with the view
        // hierarchy; a new one is made on the next onCreateView.
        presenter.dettach();
    }

    public static KYC3Fragment newInstance(String param1, String param2) {
        KYC3Fragment fragment = new KYC3Fragment();
        Bundle args = new Bundle();
        return fragment;
    }

    /**
     * Only records the choice in the presenter; it reaches KYCPrefs when saveProfile runs.
     */
    @Override
    public void checkbox(boolean isChecked) {
        if (isChecked){
            presenter.setPromotionalIsChecked(true);
        } else {
            presenter.setPromotionalIsChecked(false);
        }
    }

    /**
     * Turns characters 55 through 71 of the consent string into a link drawn in tertiary blue that
     * opens the promotional-updates dialog. setSpan throws if the string is shorter than 72
     * characters.
     */
    public void initializePromotionalUpdates(){
        SpannableString content = new SpannableString(getString(R.string.form_confirm_promotional_updates));
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                DialogUtils.showKYCPromotionalUpdates(getContext(), getChildFragmentManager());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline but keeps the colour set on the next line.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.bb_tertiary_blue));
            }
        };
        content.setSpan(myClickableSpan, 55, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without it
        // the span is drawn but does nothing.
        tvKYCDataConsent.setMovementMethod(LinkMovementMethod.getInstance());
        tvKYCDataConsent.setText(content);
    }

    public KYC3Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_kyc_p3, container, false);
        // Binding comes before the presenter and initProvinces, because both reach the bound
        // spinners. The presenter is attached before determineIfFirst and initProvinces so any
        // call back into this view has a target.
        ButterKnife.bind(this, view);
        presenter = new KYC3Presenter(getActivity());
        presenter.attachView(this);

        presenter.determineIfFirst();

        initProvinces();

        return view;
    }

    //View Operator

    public void initProvinces() {
        // hard coded values for country
        kyc_countries = new ArrayList<String>(Arrays.asList(getActivity().getResources().getStringArray(R.array.kyc_empty)));
        // The country spinner is filled from the same kyc_empty array used below for the city and
        // barangay placeholders.
        spCountry.setAdapter(new KYCSpinnerAdapter(getContext(), kyc_countries));

        // The local array declared below shadows the field of the same name; the field is only
        // filled when the presenter calls applyAdapter with the province list.
        Gson gson = new Gson();

        // Provinces list bundled in the assets
        KYC_provinces[] kyc_provinces  = gson.fromJson(TextUtils.loadJSONFromAsset(getContext(),
                "json_province.json"), KYC_provinces[].class);

        // Emit values; a missing asset gives no provinces
        presenter.initProvinces(kyc_provinces == null ? Observable.empty() : Observable.fromArray(kyc_provinces));

        // Until real lists arrive, the city and barangay spinners share one adapter over the
        // placeholder array.
        List<String> emptyList = Arrays.asList(getActivity().getResources().getStringArray(R.array.kyc_empty));
        KYCSpinnerAdapter emptyAdapter = new KYCSpinnerAdapter(getContext(), emptyList);
        spBrgy.setAdapter(emptyAdapter);
        spCity.setAdapter(emptyAdapter);
    }

    /**
     * Gives v a red or white background and shows or hides the error label v2. Red turns off both
     * save buttons at once. Clearing turns them back on only while tvLandlineError is hidden;
     * every call here passes that label as v2, so the buttons return exactly when the landline
     * error clears.
     */
    void setRedLine(boolean isRed, View v, View v2) {
        if (isRed) {
            v2.setVisibility(View.VISIBLE);
            v.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_et_red));
            btnSave.setEnabled(false);
            btnSaveUpdate.setEnabled(false);
        } else {
            v2.setVisibility(View.GONE);
            v.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_et_white));

            if (tvLandlineError.getVisibility() == View.GONE || tvLandlineError.getVisibility() == View.INVISIBLE){
                btnSave.setEnabled(true);
                btnSaveUpdate.setEnabled(true);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cd.dispose();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cd = new CompositeDisposable();
        initializeFields();

    }

    /**
     * Wires up the consent view and the landline watcher before restoring stored values. That way
     * the restored landline passes through the same formatting and validation as typed input.
     */
    private void initializeFields() {
        kycConsentView.setCa(this);
        kycConsentView.setMessageHeader(37155);
        initializePromotionalUpdates();

        etLandline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int length = etLandline.getText().toString().length(); //get the length of the text

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("start" + start, "bef" + before);

                int length = etLandline.getText().toString().length(); //get the length of the text
                // Formatting runs only on pure insertions (before == 0), so deleting never adds
                // punctuation back. Trace: typing 0 gives length 1, which is rewritten to "(0".
                // Two more digits give "(023" at length 4, and ")" is appended. Digits that bring
                // the length to 9 get "-" appended.
                if (before == 0) {
                    if (length == 9)
                        etLandline.append("-");
                    if (length == 4)
                        etLandline.append(")");
                }

                // This setText fires onTextChanged again with before equal to the old length of 1,
                // so the branch does not repeat. The cursor is then moved back to the end, because
                // setText leaves it at the start.
                if (length == 1 && before == 0) {
                    etLandline.setText("(" + etLandline.getText().toString());
                    etLandline.setSelection(etLandline.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty landline counts as valid and clears the error. Only a valid non-empty
                // number is written to KYCPrefs, so an invalid entry leaves the last valid one
                // stored.
                if (s.toString().length() > 0) {
                    if (presenter.checkIfValidLandline(s.toString())) {
                        KYCPrefs.saveLandline(s.toString());
                        setRedLine(false, etLandline, tvLandlineError);
                    } else {
                        setRedLine(true, etLandline, tvLandlineError);
                    }
                } else setRedLine(false, etLandline, tvLandlineError);
            }

        });

        // Restore saved values
        etLandline.setText(KYCPrefs.getLandline());
        etFloorNo.setText(KYCPrefs.getUnitNo());
        etStreetNo.setText(KYCPrefs.getStreetNo());
        etBuildingName.setText(KYCPrefs.getBuildingName());
        etStreetName.setText(KYCPrefs.getStreetName());
        // The country spinner is always reset to its first entry rather than to the saved country
        // index.
        spCountry.setSelection(0);
        etFloorNo.setText(KYCPrefs.getUnitNo());
        etZipCode.setText(KYCPrefs.getZipCode());
        // The cast throws ClassCastException if the host is not a KYCInputActivity.
        con = (KYCInputActivity) getActivity();

        // An earlier consent is shown ticked with its checkbox hidden, so it cannot be unticked
        // here; otherwise the box starts unticked and visible.
        if (KYCPrefs.getKYCPromotionalUpdates()){
            kycConsentView.setCheckboxState(true);
            kycConsentView.setCheckboxVisibility(false);
        } else {
            kycConsentView.setCheckboxState(false);
            kycConsentView.setCheckboxVisibility(true);
        }


    }

    @Override
    public void morphUI(boolean isUpdate) {
        // true shows the edit header with btnSave, and false shows the standard header with
        // btnSaveUpdate, so exactly one of the two buttons is visible either way.
        if (isUpdate) {
            tvNull.setVisibility(View.INVISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            btnSaveUpdate.setVisibility(View.GONE);
            tvHeader.setText(R.string.kyc_p2_header_edit);
        } else {
            tvHeader.setText(R.string.kyc_p2_header);
            tvNull.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            btnSaveUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void goBack() {
        con.goToFragment(9882);
    }

    @Override
    public void saveProfile() {
        // Loading is switched on here and not off in this method. The presenter's promotional flag
        // is copied to KYCPrefs before the presenter saves, so the stored flag matches the
        // checkbox at save time.
        showHideLoading(true);
        Log.e(getClass().getSimpleName(), presenter.isPromotionalChecked() + "");
        if (presenter.isPromotionalChecked()){
            KYCPrefs.saveKYCPromotionalUpdates(true);
        } else {
            KYCPrefs.saveKYCPromotionalUpdates(false);
        }
        presenter.saveProfile(getActivity());
    }

    @Override
    public void goToActivity(final int pageNum) {
        ((KYCInputActivity)getActivity()).goToNextActivity(pageNum);

    }

    @Override
    public void showDialogIncomplete() {
        // The dialog's button leads to one of two pages, chosen by KYCPrefs.getHackVisited().
        DialogUtils.showDialogKYCIncomplete(getContext(), getFragmentManager(), new DialogOnClickListener() {
            @Override
            public void onClick() {
                if (!KYCPrefs.getHackVisited()) {
                    Log.e("hacking?", "hacking?");
                    goToActivity(7881);
                } else {
                    goToActivity(7882);
                    Log.e("landing?", "landing?");
                }
            }
        });
    }

    @Override
    public void showDialogForVerification() {
        DialogUtils.showDialogKYCForVerification(getContext(), getFragmentManager(), new DialogOnClickListener() {
            @Override
            public void onClick() {
                goToActivity(7885);
            }
        });
    }

    @Override
    public void showDialogKYCLimited(int limit_ra) {
        // The limit reaches the dialog as its decimal string; for example, 5000 becomes "5000".
        DialogUtils.showDialogKYCLimited(getContext(), getFragmentManager(), new DialogOnClickListener() {
            @Override
            public void onClick() {
                goToActivity(7885);
            }
        }, limit_ra + "");
    }

    @Override
    public void showHideLoading(boolean isShow) {
            // Relies on con, so it only works after initializeFields has run in onActivityCreated.
            if (isShow)
                con.showHideLoading(true);
            else con.showHideLoading(false);
    }

    @Override
    public void showDialogLocked() {
        DialogUtils.showDialogKYCLocked(getContext(), getChildFragmentManager(), new DialogOnClickListener() {
            @Override
            public void onClick() {
                goToActivity(7885);
            }
        });
    }


    @Override
    public void showRequestError(Throwable e) {
        // Network failures, as judged by ResponseUtil, get their own dialog; any other throwable
        // gets the generic request-error dialog.
        if (ResponseUtil.isNetworkError(e)) {
            DialogUtils.showNetworkError(getContext(), getFragmentManager());
        } else {
            DialogUtils.showRequestError(getContext(), getFragmentManager());
        }
    }

    @OnTextChanged(R.id.etFloorNo)
    void enterFloorNo(CharSequence text) {
        // Empty text is never saved, so clearing the field keeps its last non-empty value in
        // KYCPrefs; the other text handlers below follow the same rule.
        if (text.length() > 0) {
            KYCPrefs.saveUnitNo(text.toString());
        }
    }

    @OnTextChanged(R.id.etStreetNo)
    void enterStreetNo(CharSequence text) {
        if (text.length() > 0) {
            KYCPrefs.saveStreetNo(text.toString());
        }
    }

    /**
     * Position 0 is the placeholder, so it neither loads cities nor overwrites the stored
     * province. A real choice asks the presenter for that province's cities and stores the name,
     * the code and the spinner position. applyAdapter later uses the stored code to reselect it.
     */
    @OnItemSelected(R.id.spProvince)
    public void onSelectProvince(Spinner spinner, int position) {
        // Update the Municipalicities
        if (kyc_provinces != null && kyc_provinces.size() > 0 && position != 0) {
            presenter.initMunicipalicities(kyc_provinces.get(position).getProvCode());
            KYCPrefs.saveProvince(kyc_provinces.get(position).getProveDesc());
            KYCPrefs.saveProvinceIndex(kyc_provinces.get(position).getProvCode());
            KYCPrefs.saveProvinceIndexPosition(position);
        }
    }

    @OnItemSelected(R.id.spCity)
    void enterCity(Spinner spinner, int position) {
        // Follows the province handler's pattern one level down: it skips position 0, loads
        // barangays for the city's code and stores the name and code, but not the position.
        if (kyc_municipalicities != null && kyc_municipalicities.size() > 0 && position != 0) {
            presenter.initBrgys(kyc_municipalicities.get(position).getCitymunCode());
            KYCPrefs.saveCity(kyc_municipalicities.get(position).getCityMunDesc());
            KYCPrefs.saveCityIndex(kyc_municipalicities.get(position).getCitymunCode());
        }
    }

    @OnItemSelected(R.id.spBrgy)
    void enterBrgy(Spinner spinner, int position) {
        if (position > 0) { // ignore first, because it is SELECT
            // The stored name is the spinner's displayed text, while the code comes from kyc_brgys
            // at the same position, so the list and the adapter must stay in step.
            KYCPrefs.saveBrgy(spinner.getSelectedItem().toString());
            KYCPrefs.saveBrgyIndex(kyc_brgys.get(position).getBrgyCode());
        }
    }


    @OnItemSelected(R.id.spCountry)
    void enterCountry(Spinner spinner, int position) {
        // Unlike the other spinners, position 0 is stored here too.
        KYCPrefs.saveCountryName(spinner.getSelectedItem().toString());
        KYCPrefs.saveCountryIndex(position);
    }

    @OnTextChanged(R.id.etZipCode)
    void enterZipCode(CharSequence text) {
        if (text.length() > 0) {
            KYCPrefs.saveZipCode(text.toString());
        }
    }

    @OnTextChanged(R.id.etBuildingName)
    void enterBuildingStreet(CharSequence text) {
        if (text.length() > 0) {
            KYCPrefs.saveBuildingName(text.toString());
        }
    }

    @OnTextChanged(R.id.etStreetName)
    void enterStreetName(CharSequence text) {
        if (text.length() > 0) {
            KYCPrefs.saveStreetName(text.toString());
        }
    }


    /**
     * Each list replaces its field and gets a fresh adapter. It is then preselected at the
     * position the presenter finds for the code saved in KYCPrefs. The list arguments to
     * getIndexByCode that do not apply are null, and the type code tells it which list was given.
     */
    @Override
    public void applyAdapter(int type, Object obj) {

        // 54431: provinces, 54432: cities/municipalities, 54433: barangays
        if (type == 54431) {
            kyc_provinces = (ArrayList<KYC_provinces>) obj;
            KYCSpinnerAdapter spinnerArrayAdapter = new KYCSpinnerAdapter(getContext(), kyc_provinces);
            spProvince.setAdapter(spinnerArrayAdapter);
            int position = presenter.getIndexByCode(KYCPrefs.getProvinceIndex(), kyc_provinces, null, null, 54431);
            Log.e("KYC3FRAGMENTPOS", "# " + position);

            // A non-zero selection reaches onSelectProvince through the spinner listener, which
            // requests that province's cities. The city and barangay selections below carry the
            // chain on the same way, so stored codes can restore each level.
            spProvince.setSelection(position, false);
        }

        if (type == 54432) {
            kyc_municipalicities = (ArrayList<KYC_municipalicities>) obj;
            KYCSpinnerAdapter spinnerArrayAdapter = new KYCSpinnerAdapter(getContext(), kyc_municipalicities);
            spCity.setAdapter(spinnerArrayAdapter);
            Log.e("????", KYCPrefs.getCityIndex() + "");
            int y = presenter.getIndexByCode(KYCPrefs.getCityIndex(), null, kyc_municipalicities, null, 54432);
            // Unlike the province call, this selection animates; it still reaches enterCity, which
            // asks for barangays when the position is not 0.
            spCity.setSelection(y, true);
        }

        if (type == 54433) {
            kyc_brgys = (ArrayList<KYC_brgys>) obj;
            KYCSpinnerAdapter spinnerArrayAdapter = new KYCSpinnerAdapter(getContext(), kyc_brgys);
            spBrgy.setAdapter(spinnerArrayAdapter);
            int x = presenter.getIndexByCode(KYCPrefs.getBrgyIndex(), null, null, kyc_brgys, 54433);
            // A position above 0 reaches enterBrgy, which writes the same name and code back to
            // KYCPrefs.
            spBrgy.setSelection(x, true);
        }


    }
}
