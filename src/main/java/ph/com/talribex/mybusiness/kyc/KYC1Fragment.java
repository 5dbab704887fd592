/*
 * This fragment is the first KYC page. It pre-fills name, contact, position and department inputs
 * from KYCPrefs, checks each text field as it is typed, and writes the values back to KYCPrefs
 * when the presenter asks. onCreateView binds the views, attaches KYC1Presenter, calls
 * determineIfFirst and then starts loading both spinner lists. The presenter answers through
 * applyAdapter, and the fields are filled only once both lists have arrived. The positions and
 * departments lists are shared by every method that reads a spinner index. The last entry of each
 * list stands for a typed value, shown in the matching "other" EditText.
 */
package ph.com.talribex.mybusiness.kyc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import butterknife.OnTextChanged;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.adapters.KYCSpinnerAdapter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class KYC1Fragment extends Fragment implements KYC1Presenter.View
{

    @BindView(R.id.kyc_1_et_firstname) EditText etFirstName;
    @BindView(R.id.kyc_1_et_lastname) EditText etLastname;
    @BindView(R.id.kyc_1_et_middlename) EditText etMiddleName;
    @BindView(R.id.kyc_1_tv_suffix) TextView etSuffix;
    @BindView(R.id.kyc_1_et_nickname) EditText etNickname;
    @BindView(R.id.kyc_1_et_email_address) EditText etEmail;
    @BindView(R.id.kyc_1_et_mobile) EditText etMobile;
    /**
     * Shows the account number read from AccountDao in initializeFields; saveProfile never writes
     * it back to KYCPrefs.
     */
    @BindView(R.id.kyc_1_et_msisdn) TextView etMsisdn;
    @BindView(R.id.kyc_1_sp_company_position) Spinner spPosition;
    @BindView(R.id.kyc_1_sp_department) Spinner spDepartment;

    /**
     * Whether each of these error labels is visible is the only record of which fields are
     * invalid, and setRedLine reads all seven of them to decide whether Next may be enabled.
     */
    @BindView(R.id.kyc_1_tv_mobileno_error) TextView tvMobileError;
    @BindView(R.id.kyc_1_tv_email_error) TextView tvEmailError;
    @BindView(R.id.kyc_1_tv_suffix_error) TextView tvSuffixError;
    @BindView(R.id.kyc_1_tv_nickname_error) TextView tvNicknameError;
    @BindView(R.id.kyc_1_tv_middlename_error) TextView tvMiddlenameError;
    @BindView(R.id.kyc_1_tv_lastname_error) TextView tvLastnameError;
    @BindView(R.id.kyc_1_tv_firstname_error) TextView tvFirstNameError;

    @BindView(R.id.kyc_1_btn_next) Button btnNextB;
    @BindView(R.id.tv_kyc1_skip_s) TextView tvSkipS;
    @BindView(R.id.tv_kyc_header) TextView tvHeader;
    /**
     * These free-text inputs are shown only when the last spinner entry is selected; in that case
     * saveProfile stores their text in place of the spinner item.
     */
    @BindView(R.id.kyc_1_et_other_company_position) EditText etPosition;
    @BindView(R.id.kyc_1_et_other_department) EditText etDepartment;
    @BindView(R.id.kyc_1_tv_other_department_s) TextView tvOtherDepartment;
    @BindView(R.id.kyc_1_tv_other_company_position_s) TextView tvOtherPosition;


    /**
     * Created once for each fragment instance, attached in every onCreateView and detached in
     * onDestroyView.
     */
    KYC1Presenter presenter = new KYC1Presenter();

    /**
     * Both lists start empty and are replaced by applyAdapter with the lists the spinners show.
     * While a list is empty, size() - 1 is -1, so no spinner index matches the last-entry checks
     * in initializeFields, saveProfile and the enter...Item methods.
     */
    ArrayList<KYCInfoFieldsResponse.GenericData> positions = new ArrayList<>();
    ArrayList<KYCInfoFieldsResponse.GenericData> departments = new ArrayList<>();


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        presenter.dettach();
    }


    public KYC1Fragment() {}

    public static KYC1Fragment newInstance(String param1, String param2)
    {
        KYC1Fragment fragment = new KYC1Fragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_account_kyc_p1, container, false);

        ButterKnife.bind(this, view);

        // The views are bound before the presenter is attached, and the presenter is attached
        // before determineIfFirst and initSpinners, so any callback those calls cause finds both
        // this fragment and its views ready.
        presenter.attachView(this);
        presenter.determineIfFirst();
        initSpinners();

        return view;
    }

    public void initSpinners() {


        // Each stored JSON array is parsed into GenericData items and emitted one by one to the
        // presenter, which answers through applyAdapter. Look-ups not fetched yet give no items.
        KYCInfoFieldsResponse.GenericData[] positions = new Gson().fromJson(KYCPrefs.getCompanyPositionObject(), KYCInfoFieldsResponse.GenericData[].class);
        presenter.initPosition(positions == null ? Observable.empty() : Observable.fromArray(positions));

        KYCInfoFieldsResponse.GenericData[] departments = new Gson().fromJson(KYCPrefs.getDepartmentObject(), KYCInfoFieldsResponse.GenericData[].class);
        presenter.initDepartment(departments == null ? Observable.empty() : Observable.fromArray(departments));

    }


    @Override
    public void applyAdapter(int requestCode, ArrayList<KYCInfoFieldsResponse.GenericData> genericDataList)
    {
        // positions
        if (requestCode == 88001)
        {
            positions = genericDataList;
            KYCSpinnerAdapter adapterAdd = new KYCSpinnerAdapter(getActivity(), genericDataList);
            spPosition.setAdapter(adapterAdd);

            // The presenter maps the stored position text back to an index in the new list, and
            // that index replaces the saved one.
            KYCPrefs.saveCompanyPositionIndex(
                    presenter.stringToSpinnerPosition(KYCPrefs.getCompanyPosition(), genericDataList));

            // A zero index for non-empty stored text is taken as a typed value, so the last entry
            // is chosen. For example, with five positions and stored text that the presenter maps
            // to 0, the saved index becomes 4, and initializeFields then shows that text in
            // etPosition.
            if (KYCPrefs.getCompanyPositionIndex() == 0 && KYCPrefs.getCompanyPosition().length() > 0) {
                KYCPrefs.saveCompanyPositionIndex(genericDataList.size() - 1);
            }
            // The two lists load on separate threads; the one that comes last fills the fields.
            if (!departments.isEmpty()) {
                initializeFields();
            }
        }
        // departments
        if (requestCode == 78001)
        {
            departments = genericDataList;
            KYCSpinnerAdapter adapterDep = new KYCSpinnerAdapter(getActivity(), genericDataList);
            spDepartment.setAdapter(adapterDep);

            // Same mapping as for positions: the stored department text becomes the saved
            // department index.
            KYCPrefs.saveDepartmentIndex(
                    presenter.stringToSpinnerPosition(KYCPrefs.getDepartment(), genericDataList));

            // A non-empty department that maps to index 0 moves to the last entry. Example: with
            // eight departments, the saved index becomes 7.
            if (KYCPrefs.getDepartmentIndex() == 0 && KYCPrefs.getDepartment().length() > 0) {
                KYCPrefs.saveDepartmentIndex(genericDataList.size() - 1);
            }
        }
        // fill in the fields
        if (requestCode == 88002 && !positions.isEmpty()) {
            // 78001 has come just before; the fields are filled here only if 88001 has come too,
            // so that positions and departments hold the lists the spinners show.
            initializeFields();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);



        tvSkipS.requestFocus();

    }

    /**
     * Copies every stored value into the inputs. It then selects the saved spinner indices and
     * shows or hides each free-text input, using the positions and departments lists set by
     * applyAdapter.
     */
    private void initializeFields() {
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        etFirstName.setText(KYCPrefs.getFirstName());
        etLastname.setText(KYCPrefs.getLastName());
        etMiddleName.setText(KYCPrefs.getMiddleName());
        etSuffix.setText(KYCPrefs.getSuffix());
        etNickname.setText(KYCPrefs.getNickname());
        etEmail.setText(KYCPrefs.getEmail());
        etMobile.setText(KYCPrefs.getMobileNo());
        // With no account number, the msisdn view keeps whatever text the layout gives it.
        if(account.getAccountNum() != null)
        {
            etMsisdn.setText(account.getAccountNum());
        }
        Log.e("KYCPREfs"+positions.size(), " "+ KYCPrefs.getCompanyPositionIndex());

        // The free-text position is restored only when the saved index is the last entry. Example:
        // with five positions, index 4 shows etPosition holding the stored text, while index 2
        // hides it and only selects the spinner item. The "other" label is left unchanged here.
        if (KYCPrefs.getCompanyPositionIndex() == positions.size()- 1)
        {
            etPosition.setText(KYCPrefs.getCompanyPosition());
            spPosition.setSelection(KYCPrefs.getCompanyPositionIndex());
            etPosition.setVisibility(View.VISIBLE);
        } else
        {
            spPosition.setSelection(KYCPrefs.getCompanyPositionIndex());
            etPosition.setVisibility(View.GONE);
        }

        // Same rule for departments: the last index restores and shows etDepartment, and any other
        // index hides it.
        if (KYCPrefs.getDepartmentIndex() == departments.size() - 1)
        {
            etDepartment.setText(KYCPrefs.getDepartment());
            spDepartment.setSelection(KYCPrefs.getDepartmentIndex());
            etDepartment.setVisibility(View.VISIBLE);
        } else
        {
            spDepartment.setSelection(KYCPrefs.getDepartmentIndex());
            etDepartment.setVisibility(View.GONE);
        }


    }


    /**
     * An empty email clears its error, so leaving the field blank never blocks Next. Non-empty
     * text is checked with isValidEmail on every change.
     */
    @OnTextChanged(value = R.id.kyc_1_et_email_address,
        callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void changeEmail(CharSequence sequence) {
        if(etEmail.getText().toString().length() > 0)
        {
            if(ValidationUtils.isValidEmail(sequence.toString()))
            {
                setRedLine(false, etEmail, tvEmailError);
            } else {
                setRedLine(true, etEmail, tvEmailError);
            }
        } else {
            setRedLine(false, etEmail, tvEmailError);
        }

    }

    /**
     * Same pattern with isValidLetterName; the middle name, last name, suffix and nickname
     * handlers below work the same way, each with its own error label.
     */
    @OnTextChanged(value = R.id.kyc_1_et_firstname,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void changeFirstName(CharSequence sequence) {
        if(etFirstName.getText().toString().length() > 0)
        {
            if(ValidationUtils.isValidLetterName(sequence.toString()))
            {
                setRedLine(false, etFirstName, tvFirstNameError);
            } else {
                setRedLine(true, etFirstName, tvFirstNameError);
            }
        } else {
            setRedLine(false, etFirstName, tvFirstNameError);
        }
    }

    @OnTextChanged(value = R.id.kyc_1_et_middlename,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void changeMiddleName(CharSequence sequence) {
        if(etMiddleName.getText().toString().length() > 0)
        {
            if(ValidationUtils.isValidLetterName(sequence.toString()))
            {
                setRedLine(false, etMiddleName, tvMiddlenameError);
            } else {
                setRedLine(true, etMiddleName, tvMiddlenameError);
            }
        } else {
            setRedLine(false, etMiddleName, tvMiddlenameError);
        }
    }

    @OnTextChanged(value = R.id.kyc_1_et_lastname,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void changeLastName(CharSequence sequence) {
        if(etLastname.getText().toString().length() > 0)
        {
            if(ValidationUtils.isValidLetterName(sequence.toString()))
            {
                setRedLine(false, etLastname, tvLastnameError);
            } else {
                setRedLine(true, etLastname, tvLastnameError);
            }
        } else {
            setRedLine(false, etLastname, tvLastnameError);
        }


    }

    /**
     * Bound to the suffix TextView, so it also runs when code sets that text, for example in
     * initializeFields.
     */
    @OnTextChanged(value = R.id.kyc_1_tv_suffix,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void changeSuffix(CharSequence sequence) {
        if(etSuffix.getText().toString().length() > 0)
        {
            if(ValidationUtils.isValidLetterName(sequence.toString()))
            {
                setRedLine(false, etSuffix, tvSuffixError);
            } else {
                setRedLine(true, etSuffix, tvSuffixError);
            }
        } else {
            setRedLine(false, etSuffix, tvSuffixError);
        }

    }

    @OnTextChanged(value = R.id.kyc_1_et_nickname,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void changeNickName(CharSequence sequence) {
        if(etNickname.getText().toString().length() > 0)
        {
            if(ValidationUtils.isValidLetterName(sequence.toString()))
            {
                setRedLine(false, etNickname, tvNicknameError);
            } else {
                setRedLine(true, etNickname, tvNicknameError);
            }
        } else {
            setRedLine(false, etNickname, tvNicknameError);
        }

    }

    /**
     * Non-empty text must pass isValidMobileNumber; clearing the field removes the error.
     */
    @OnTextChanged(value = R.id.kyc_1_et_mobile,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void changeMobileNumber(CharSequence sequence) {
        if(etMobile.getText().toString().length() > 0)
        {
            if(ValidationUtils.isValidMobileNumber(sequence.toString())) {
                setRedLine(false, etMobile, tvMobileError);
            } else {
                setRedLine(true, etMobile, tvMobileError);
            }
        } else {
            setRedLine(false, etMobile, tvMobileError);
        }
    }


    /**
     * Any error disables Next at once. Clearing an error enables Next again only when the email,
     * mobile, suffix, name and nickname errors are all hidden.
     */
    void setRedLine(boolean onOff, View field, View errorField) {
        if(onOff) {
            // The red background marks the field itself, in addition to the error label made
            // visible below.
            field.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_et_red));
            btnNextB.setEnabled(false);
            errorField.setVisibility(View.VISIBLE);

        } else {
            field.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.round_et_white));
            errorField.setVisibility(View.GONE);
            // Example: if both email and mobile are invalid, fixing the email hides only
            // tvEmailError. tvMobileError is still visible, so Next stays disabled until the
            // mobile number is fixed too.
            if(tvEmailError.getVisibility() == View.GONE
                    && tvMobileError.getVisibility() == View.GONE && tvSuffixError.getVisibility() == View.GONE
                    && tvFirstNameError.getVisibility() == View.GONE && tvLastnameError.getVisibility() == View.GONE
                    && tvMiddlenameError.getVisibility() == View.GONE && tvNicknameError.getVisibility() == View.GONE) {
                btnNextB.setEnabled(true);
            }
        }
    }



    @Override
    public void emailError() {

    }

    @Override
    public void instantiatePosition() {

    }


    /**
     * In edit mode the skip label is made INVISIBLE, not GONE, so it keeps its space in the
     * layout; the header text is switched to match the mode.
     */
    @Override
    public void morphUI(boolean isEdit) {
        if(isEdit)
        {
            tvSkipS.setVisibility(View.INVISIBLE);
            tvHeader.setText(R.string.kyc_p1_header_edit);
        } else {
            tvSkipS.setVisibility(View.VISIBLE);
            tvHeader.setText(R.string.kyc_p1_header);
        }
    }

    @Override
    public void skip()
    {
        // Casting the host activity throws ClassCastException if it is not a KYCInputActivity.
        KYCInputPresenter.View con = (KYCInputActivity) getActivity();

        DialogUtils.showDialogKYCIncomplete(getContext(), getChildFragmentManager(),
                new DialogOnClickListener()
        {
            @Override
            public void onClick()
            {
                // Which code is passed to goToNextActivity depends on KYCPrefs.getHackVisited.
                // Promotional updates are switched off only when the user confirms in the dialog.
                if (KYCPrefs.getHackVisited())
                {
                    con.goToNextActivity(7884);
                }else
                {
                    con.goToNextActivity(7881);
                }
                KYCPrefs.saveKYCPromotionalUpdates(false);
            }
        });
        // The status is saved and the values are stored as soon as the dialog is shown, before the
        // user answers and whether or not they confirm.
        KYCPrefs.saveKYCStatus(1900);
        presenter.saveValues();
    }

    /**
     * The values are saved while this fragment's views still hold them, before the activity
     * switches to the next fragment.
     */
    @Override
    public void goToNextFragment() {
        presenter.saveValues();
        ((KYCInputActivity) getActivity()).goToFragment(9882);
    }

    /**
     * The text inputs are stored exactly as typed, whatever the state of their error labels.
     */
    @Override
    public void saveProfile() {
        KYCPrefs.saveFirstName(etFirstName.getText().toString());
        KYCPrefs.saveLastName(etLastname.getText().toString());
        KYCPrefs.saveEmail(etEmail.getText().toString());
        KYCPrefs.saveMobileNo(etMobile.getText().toString());
        KYCPrefs.saveSuffix(etSuffix.getText().toString());
        KYCPrefs.saveNickname(etNickname.getText().toString());
        KYCPrefs.saveMiddleName(etMiddleName.getText().toString());

        //positions
        if (spPosition.getSelectedItemPosition() == 0)
        {
            KYCPrefs.saveCompanyPosition("");
            KYCPrefs.saveCompanyPositionIndex(0);
        }else if (spPosition.getSelectedItemPosition() == positions.size()-1)
        {
            KYCPrefs.saveCompanyPosition(etPosition.getText().toString());
            KYCPrefs.saveCompanyPositionIndex(spPosition.getSelectedItemPosition());
            Log.e("saving pos", ""+spPosition.getSelectedItemPosition());
        }else {
            // Any other entry stores its index and the toString of the selected item.
            KYCPrefs.saveCompanyPositionIndex(spPosition.getSelectedItemPosition());
            KYCPrefs.saveCompanyPosition(spPosition.getSelectedItem().toString());
            if (spPosition.getSelectedItemPosition() == 0)
            {
                KYCPrefs.saveCompanyPosition("");
            }

        }

        //departments
        if (spDepartment.getSelectedItemPosition() == departments.size() - 1)
        {
            KYCPrefs.saveDepartment(etDepartment.getText().toString());
            KYCPrefs.saveDepartmentIndex(spDepartment.getSelectedItemPosition());
        }else
        {
            KYCPrefs.saveDepartmentIndex(spDepartment.getSelectedItemPosition());
            KYCPrefs.saveDepartment(spDepartment.getSelectedItem().toString());
            // On this branch, index 0 still ends up storing an empty department.
            if (spDepartment.getSelectedItemPosition() == 0)
            {
                KYCPrefs.saveDepartment( "");
            }
        }



    }

    void enterLastName(CharSequence sequence) {
        if(sequence.length() > 0) {

        } else {

        }
    }

    void enterMobileNo(CharSequence sequence) {
        if(sequence.length() > 0) {

        } else {

        }
    }

    void enterDepartment(CharSequence sequence) {
        if(sequence.length() > 0) {

        } else {

        }
    }



    void enterPosition(CharSequence sequence) {
        if(sequence.length() > 0) {

        } else {

        }
    }

    /**
     * Selecting the last position reveals the typed-position input and its label, and any other
     * choice hides both; the check reads the spinner's selection, not pos.
     */
    void enterPositionItem (Spinner spinner, int pos) {

        if(positions.size() - 1 == spinner.getSelectedItemPosition()) {
            etPosition.setVisibility(View.VISIBLE);
            etPosition.requestFocus();
            tvOtherPosition.setVisibility(View.VISIBLE);
        } else {
            etPosition.setVisibility(View.GONE);
            etPosition.requestFocus();
            tvOtherPosition.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule for departments: the last entry shows etDepartment and its label, and any other
     * entry hides them.
     */
    void enterDepartmentItem (Spinner spinner, int pos) {

        if(departments.size() - 1 == spinner.getSelectedItemPosition()) {
            etDepartment.setVisibility(View.VISIBLE);
            tvOtherDepartment.setVisibility(View.VISIBLE);
        } else {
            etDepartment.setVisibility(View.GONE);
            tvOtherDepartment.setVisibility(View.GONE);
        }
    }



}
