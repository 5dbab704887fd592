/*
 * Collects the second KYC step's business details (business name, industry and number of
 * employees) and persists them in KYCPrefs. onCreateView binds the views, attaches the presenter
 * and picks the header. onActivityCreated parses the stored industry JSON and hands it to the
 * presenter, which builds the list and calls initAdapter back. initAdapter fills both spinners,
 * reconciles the stored indices with the lists and then restores the fields. goBack and goNext
 * save the current inputs before asking the host KYCInputActivity to switch pages, and the
 * presenter is detached along with the view.
 */
package ph.com.talribex.mybusiness.kyc;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.adapters.KYCSpinnerAdapter;

public class KYC2Fragment extends Fragment implements KYC2Presenter.View {

    /**
     * These view fields are assigned by KYC2Fragment_ViewBinding during ButterKnife.bind and set
     * back to null when it unbinds.
     */
    TextView tvHeader;

    TextView tvBack;

    Button btnNext;

    EditText etBusiness;

    Spinner spIndustry;

    Spinner spNoOfEmployees;

    EditText etIndustry;

    TextView tvOtherIndustry;

    /**
     * Industry entries with the presenter's "Select" at position 0 and "Others" at the last
     * position; null until initAdapter runs, and both enterIndustry and saveData expect it to be
     * set.
     */
    private ArrayList<KYCInfoFieldsResponse.GenericData> industries;
    /**
     * Employee-count labels from the string array, with "Select" inserted at position 0.
     */
    private ArrayList<String> no_of_employees;
    KYC2Presenter presenter = new KYC2Presenter();

    public KYC2Fragment() {
        // Required empty public constructor
    }

    public static KYC2Fragment newInstance(String param1, String param2) {
        KYC2Fragment fragment = new KYC2Fragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_kyc_p2, container, false);
        // Binding must come before the presenter calls, since determineIfFirst ends in morphUI
        // writing to tvHeader.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        presenter.determineIfFirst();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter's completion callback fills the spinners later through initAdapter, so
        // nothing here touches the spinners directly.
        initSpinners();
    }


    /**
     * Restores saved values into the views; relies on initAdapter having set both adapters and the
     * stored indices.
     */
    private void initializeFields(){
        etBusiness.setText(KYCPrefs.getBusinessName());

        // SPINNERS
        if (KYCPrefs.getNoOfEmployeesIndex() > 0){
            spNoOfEmployees.setSelection(KYCPrefs.getNoOfEmployeesIndex());
        }else{
            spNoOfEmployees.setSelection(0);
        }

        // The last entry is "Others", so the free-text field is shown with the stored custom
        // industry; for example, with [Select, A, B, Others] a stored index of 3 takes this
        // branch.
        if (industries.size()-1 == KYCPrefs.getIndustryIndex()){
            spIndustry.setSelection(KYCPrefs.getIndustryIndex());
            etIndustry.setVisibility(View.VISIBLE);
            tvOtherIndustry.setVisibility(View.VISIBLE);
            etIndustry.setText(KYCPrefs.getIndustry());
        }else{
            etIndustry.setVisibility(View.GONE);
            spIndustry.setSelection(KYCPrefs.getIndustryIndex());
            tvOtherIndustry.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.dettach();
    }

    @Override
    public void goBack() {
        // Saving first lets the page be rebuilt later from KYCPrefs with the user's entries.
        presenter.saveData();
        ((KYCInputActivity)getActivity()).goToFragment(9881);
    }

    @Override
    public void morphUI(boolean flag) {

        // The flag is true when KYCPrefs reports edit mode, as passed by determineIfFirst.
        if(flag) {
            tvHeader.setText(R.string.kyc_p2_header_edit);
        }else{
            tvHeader.setText(R.string.kyc_p2_header);
        }
    }

    @Override
    public void goNext() {
        presenter.saveData();
        ((KYCInputActivity)getActivity()).goToFragment(9883);
    }

    @Override
    public void initAdapter(ArrayList<KYCInfoFieldsResponse.GenericData> generic) {

        this.industries = generic;

        KYCSpinnerAdapter adapterTemp = new KYCSpinnerAdapter(getContext(), this.industries);
        spIndustry.setAdapter(adapterTemp);
        // Converts the stored industry name to its list position, ignoring case; a name not in the
        // list yields 0.
        KYCPrefs.saveIndustryIndex((presenter.stringToSpinnerPosition(KYCPrefs.getIndustry(), this.industries)));


        // A non-empty name that matched nothing is taken as a custom industry and mapped to
        // Others; for example, stored "Farming" with [Select, A, B, Others] gives index 0, which
        // then becomes 3.
        if (KYCPrefs.getIndustryIndex() == 0 && KYCPrefs.getIndustry().length() > 0){
            KYCPrefs.saveIndustryIndex(industries.size()-1);
        }

        // NO OF EMPLOYEES
        no_of_employees = new ArrayList<>(Arrays.asList(
                getResources().getStringArray(R.array.kyc_no_of_employees)
        ));

        // Shifts every label by one, so saved indices count "Select" as 0.
        no_of_employees.add(0, "Select");

        KYCSpinnerAdapter adapter = new KYCSpinnerAdapter(getContext(), no_of_employees);
        spNoOfEmployees.setAdapter(adapter);
        // indexOf gives -1 when the stored label is absent; initializeFields treats that as 0.
        KYCPrefs.saveNoOfEmployeesIndex((no_of_employees.indexOf(KYCPrefs.getNoOfEmployees())));
        spNoOfEmployees.setSelection(0, true);

        // Runs only after both adapters are set, since the restore selects positions in them.
        initFields();

    }

    @Override
    public void initFields() {
        initializeFields();
    }

    /**
     * Called by the text watcher on every edit, including the setText in initializeFields; empty
     * text is not written here, while saveData stores whatever the field holds.
     */
    void enterBusiness(CharSequence s){
        if(s.length() > 0){
            KYCPrefs.saveBusinessName(s.toString());
        }
    }

    /**
     * Shows the custom-industry field only while the last entry, Others, is selected; it reads the
     * spinner's position rather than the index argument.
     */
    void enterIndustry(Spinner spinner, int index){

        if (industries.size()-1 == spinner.getSelectedItemPosition()){
            tvOtherIndustry.setVisibility(View.VISIBLE);
            etIndustry.setVisibility(View.VISIBLE);
        }else{
            etIndustry.setVisibility(View.GONE);
            tvOtherIndustry.setVisibility(View.GONE);
        }
    }

    void enterNoOfEmployees(Spinner spinner, int index){

    }

    void initSpinners() {
        // The stored JSON array is parsed into GenericData elements, and each element is emitted
        // in turn. Look-ups not fetched yet give no elements.
        KYCInfoFieldsResponse.GenericData[] industries = new Gson()
                .fromJson(KYCPrefs.getIndustryObject(), KYCInfoFieldsResponse.GenericData[].class);
        Observable<KYCInfoFieldsResponse.GenericData> dataObservable =
                industries == null ? Observable.empty() : Observable.fromArray(industries);

        // The presenter collects these entries, adds Select and Others, and calls initAdapter on
        // completion; this local array shadows the industries field, which only initAdapter sets.
        presenter.setIndustry(dataObservable);
    }


    @Override
    public void saveData() {

        // The business name is written unconditionally, even when empty.
        KYCPrefs.saveBusinessName(etBusiness.getText().toString());

        // Position 0 is "Select", so having no choice clears the stored count and index.
        if (spNoOfEmployees.getSelectedItemPosition() != 0) {
            KYCPrefs.saveNoOfEmployees(spNoOfEmployees.getSelectedItem().toString());
            KYCPrefs.saveNoOfEmployeesIndex(spNoOfEmployees.getSelectedItemPosition());
        }else {
            KYCPrefs.saveNoOfEmployees("");
            KYCPrefs.saveNoOfEmployeesIndex(0);
        }

        if(spIndustry.getSelectedItemPosition() == industries.size()-1){ // others
            KYCPrefs.saveIndustry(etIndustry.getText().toString()); // if others, save from etIndustry
            KYCPrefs.saveIndustryIndex(spIndustry.getSelectedItemPosition());
        }else if(spIndustry.getSelectedItemPosition() > 0){
            KYCPrefs.saveIndustry(spIndustry.getSelectedItem().toString());
            KYCPrefs.saveIndustryIndex(spIndustry.getSelectedItemPosition());
        }

    }
}
