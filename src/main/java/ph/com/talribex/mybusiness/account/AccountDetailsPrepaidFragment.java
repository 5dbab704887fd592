/*
 * Shows a prepaid account's details screen, filled from stored KYC profile data in KYCPrefs and
 * from a presenter, with the detailed view held behind a data-consent checkbox. onCreateView binds
 * the views and creates the presenter and progress dialog. onActivityCreated then starts KYC
 * retrieval and applies the saved consent state, and onResume repeats the view-state check. When
 * the presenter reports a fully verified account, showHideAccountDetails shows the footer and
 * tabs. The next handViewState pass then fills every field from KYCPrefs if consent is checked,
 * using an italic placeholder for empty values.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.KYCConsentView;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.KYCInputActivity;
import ph.com.talribex.mybusiness.landing.LandingPagePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

/**
 * The host activity must implement LandingPagePresenter.HideShowIconInterface, because onDetach
 * and checkProfile cast getActivity() to it and would throw ClassCastException otherwise.
 */
public class AccountDetailsPrepaidFragment extends Fragment
        implements AccountDetailsPrepaidFragmentPresenter.View, KYCConsentView.ConsentAction {
    @BindView(R.id.tvKycPrepaidNumber)
    TextView tvKycPrepaidNumber;
    @BindView(R.id.tvKycEmailAddress)
    TextView tvKycEmailAddress;
    @BindView(R.id.tvKycBusinessName)
    TextView tvKycBusinessName;

    @BindView(R.id.tvKycDepartments)
    TextView tvKycDepartments;
    @BindView(R.id.tvKycNoOfEmployees)
    TextView tvKycNoOfEmployees;
    @BindView(R.id.tvKycIndustry)
    TextView tvKycIndustry;

    @BindView(R.id.tvMsisdnStatus)
    TextView tvMsisdnStatus;
    /**
     * Enabled only while consent holds, either from the checkbox callback or from initFields when
     * saved consent is found.
     */
    @BindView(R.id.btnNext)
    Button btnNext;
    /**
     * Holds the consent checkbox; initViews registers this fragment with it, and checkbox()
     * receives its state changes.
     */
    @BindView(R.id.kycConsentView)
    KYCConsentView kycConsentView;
    @BindView(R.id.llKYCConsent)
    LinearLayout llKYCConsent;
    @BindView(R.id.tvPrepaidNumber)
    TextView tvPrepaidNumber;
    @BindView(R.id.btnManipulateProfile)
    Button btnManipulateProfile;

    @BindView(R.id.tvKycFullname)
    TextView tvKycFullname;
    @BindView(R.id.tvKycBusiness)
    TextView tvKycBusiness;
    @BindView(R.id.tvKycPersonal)
    TextView tvKycPersonal;

    @BindView(R.id.tvKycBusinessAddress)
    TextView tvKycBusinessAddress;
    @BindView(R.id.tvKycPositionCompany)
    TextView tvKycPositionCompany;

    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.llPersonalInfo)
    LinearLayout llPersonalInfo;
    @BindView(R.id.llBusinessInfo)
    LinearLayout llBusinessInfo;
    @BindView(R.id.tvKYCNickname)
    TextView tvKYCNickname;
    @BindView(R.id.tvKYCLandline)
    TextView tvKYCLandline;
    @BindView(R.id.tvKYCStatus)
    TextView tvKYCStatus;
    @BindView(R.id.llItem1)
    LinearLayout llItem1;
    @BindView(R.id.llItem2)
    LinearLayout llItem2;

    @BindView(R.id.llMyProfile)
    LinearLayout llMyProfile;
    @BindView(R.id.llMyProfileStatus)
    LinearLayout llMyProfileStatus;

    /**
     * Child fragment manager assigned in onCreateView; both dialogs are shown through it, so it is
     * null until the view has been created.
     */
    FragmentManager fm;
    RippleProgressDialog progressDialog;
    private AccountDetailsPrepaidFragmentPresenter presenter;
    private final String MISSING_INFO = "<MISSING INFO>";
    private final String SPACE = " ";
    private final String COMMA = ",";
    private final String DOT = ".";
    /**
     * Visible only after showHideAccountDetails(true), and handViewState treats that visibility as
     * the signal that the detailed profile may be filled.
     */
    @BindView(R.id.llFooter)
    LinearLayout llFooter;

    public static AccountDetailsPrepaidFragment newInstance(String param1, String param2) {
        AccountDetailsPrepaidFragment fragment = new AccountDetailsPrepaidFragment();
        return fragment;
    }

    public AccountDetailsPrepaidFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_details_prepaid2, container, false);
        ButterKnife.bind(this, view);
        // A new presenter is created and attached with each view, so a recreated view never keeps
        // the old one.
        presenter = new AccountDetailsPrepaidFragmentPresenter();
        presenter.attachView(this);
        progressDialog = new RippleProgressDialog();
        fm = getChildFragmentManager();
        return view;
    }

    /**
     * Unchecking also persists consent as false, but checking does not store true here; that
     * happens in checkProfile once the profile is actually shown.
     */
    @Override
    public void checkbox(boolean data) {
        if (data) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
            KYCPrefs.saveKYCDataConsent(false);
        }
    }


    /**
     * With saved consent, the whole consent view is hidden and its checkbox pre-checked, so later
     * getIfChecked calls pass. Without it, the checkbox is shown unchecked and the view's
     * visibility is left as it was.
     */
    private void handleConsentVisibility() {
        if (KYCPrefs.getKYCDataConsent()) {
            kycConsentView.setCheckboxVisibility(false);
            kycConsentView.setCheckboxState(true);
            kycConsentView.setVisibility(View.GONE);
        } else {
            kycConsentView.setCheckboxVisibility(true);
            kycConsentView.setCheckboxState(false);
        }
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            progressDialog.show(fm);
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Detaches the presenter before restoring the host's hamburger icon, reversing the back icon
     * set in checkProfile.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.dettach();
        ((LandingPagePresenter.HideShowIconInterface) getActivity())
                .showHamburgerIcon();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog gets its own destroy call so it does not outlive the fragment.
        progressDialog.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.callNotifHelper(getActivity());
        handViewState();
        changeMsisdnStatus();
    }

    /**
     * Sets the label and a green or red background tint from the presenter's verification check,
     * so both always switch together.
     */
    private void changeMsisdnStatus() {
        if (presenter.checkIfVerified()) {
            tvMsisdnStatus.setText(getString(R.string.verified));
            ViewCompat.setBackgroundTintList(tvMsisdnStatus, ColorStateList.valueOf(getResources().getColor(R.color.bb_green)));

        } else {
            tvMsisdnStatus.setText(getString(R.string.unverified));
            ViewCompat.setBackgroundTintList(tvMsisdnStatus, ColorStateList.valueOf(getResources().getColor(R.color.bb_red)));
        }
    }

    @Override
    public void refreshKYC() {
        changeKYCStatus();
    }

    /**
     * Reads the stored status once for the text and once for the colour resource, then reapplies
     * the same consent visibility rule as handleConsentVisibility.
     */
    void changeKYCStatus() {
        tvKYCStatus.setText(KYCPrefs.getKYCStatusString(KYCPrefs.getKYCStatus()));
        ViewCompat.setBackgroundTintList(tvKYCStatus, ColorStateList.valueOf(getResources().getColor(KYCPrefs.getKYCStatusColor(KYCPrefs.getKYCStatus()))));

        if (KYCPrefs.getKYCDataConsent()) {
            kycConsentView.setCheckboxVisibility(false);
            kycConsentView.setCheckboxState(true);
            kycConsentView.setVisibility(View.GONE);
        } else {
            kycConsentView.setCheckboxVisibility(true);
            kycConsentView.setCheckboxState(false);
        }

    }

    /**
     * Does nothing unless the consent box is checked. When it is, consent is persisted, the
     * presenter is told to show account details, the host switches to a back icon, and all fields
     * and the button label are filled from KYCPrefs.
     */
    void checkProfile() {
        if (kycConsentView.getIfChecked()) {
            KYCPrefs.saveKYCDataConsent(true);
            presenter.goToAccountDetails();
            ((LandingPagePresenter.HideShowIconInterface) getActivity()).showBackIcon();
            initFields();
            prepareClickables();
        }
    }

    @Override
    public void goToCompleteProfile() {
        startActivity(new Intent(getActivity(), KYCInputActivity.class));
    }

    /**
     * Runs after onCreateView, so bound views and the presenter already exist here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        presenter.retrieveKYC(getActivity(), false, true);
        // Spinner field data is fetched only when the stored industry object string is shorter
        // than 10 characters. Once a longer value is stored, this request is skipped.
        if (KYCPrefs.getIndustryObject().length() < 10) {
            presenter.getKYCSpinnerFields(getActivity());
        }
        handViewState();
        handleConsentVisibility();
    }

    @Override
    public void goToEdit() {
        startActivity(new Intent(getActivity(), KYCInputActivity.class));
    }

    @Override
    public void showDialog() {
        DialogUtils.showDialogKYCLocked(getContext(), getChildFragmentManager(), new DialogOnClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    /**
     * Gates the detailed fill on the footer being visible, so nothing is populated until
     * showHideAccountDetails(true) has run.
     */
    void handViewState() {
        if (llFooter.getVisibility() == View.VISIBLE) {
            checkProfile();
        }
    }

    private void initViews() {
        kycConsentView.setCa(AccountDetailsPrepaidFragment.this);
        kycConsentView.setMessageHeader(37154);
        // Shows the logged-in user id formatted as a mobile number, independent of whether KYC
        // data has been loaded.
        tvPrepaidNumber.setText(TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId()));

    }

    /**
     * The two branches are exact opposites. A verified account shows the footer, business info and
     * tabs and hides the two items and the consent block, and an unverified one does the reverse.
     */
    @Override
    public void showHideAccountDetails(boolean isFullyKycVerified) {
        if (isFullyKycVerified) {
            llFooter.setVisibility(View.VISIBLE);
            llBusinessInfo.setVisibility(View.VISIBLE);
            llTab.setVisibility(View.VISIBLE);
            llItem1.setVisibility(View.GONE);
            llItem2.setVisibility(View.GONE);
            llKYCConsent.setVisibility(View.GONE);
            Log.e(this.getClass().getSimpleName(), "hidden");
        } else {
            llFooter.setVisibility(View.GONE);
            llBusinessInfo.setVisibility(View.GONE);
            llTab.setVisibility(View.GONE);
            llItem1.setVisibility(View.VISIBLE);
            llItem2.setVisibility(View.VISIBLE);
            llKYCConsent.setVisibility(View.VISIBLE);
            Log.e(this.getClass().getSimpleName(), "showing");

        }
    }

    /**
     * Selects the personal tab. It moves the underline drawable to it, clears the other tab's
     * background with resource 0, swaps the text colours and switches which info section is
     * visible.
     */
    void personalClick() {
        tvKycPersonal.setBackgroundResource(R.drawable.rectangle_border_below_blue_only);
        tvKycBusiness.setBackgroundResource(0);
        tvKycBusiness.setTextColor(getResources().getColor(R.color.bb_dark_grey));
        tvKycPersonal.setTextColor(getResources().getColor(R.color.bb_brand_blue));
        llBusinessInfo.setVisibility(View.GONE);
        llPersonalInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Typeface.defaultFromStyle replaces the view's typeface with the default family in the given
     * style. Italic marks placeholder text and normal marks real data.
     */
    void setTypeFace(TextView textView, boolean isItalic) {
        if (isItalic) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Mirror of personalClick, selecting the business tab and its info section.
     */
    void businessClick() {
        tvKycBusiness.setBackgroundResource(R.drawable.rectangle_border_below_blue_only);
        tvKycPersonal.setBackgroundResource(0);
        tvKycBusiness.setTextColor(getResources().getColor(R.color.bb_brand_blue));
        tvKycPersonal.setTextColor(getResources().getColor(R.color.bb_dark_grey));
        llBusinessInfo.setVisibility(View.VISIBLE);
        llPersonalInfo.setVisibility(View.GONE);
    }

    /**
     * Builds the consent text with two clickable regions. The first opens the KYC terms dialog and
     * the second opens a privacy policy page in the browser; both are drawn without underline in
     * the tertiary blue.
     */
    public void initTermsAndConds() {
        SpannableString ss = new SpannableString(getString(R.string.kyc_we_would_like_consent_auto));
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                DialogUtils.showKYCTermsAndConditions(getContext(), fm);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.bb_tertiary_blue));
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Uri webpage = Uri.parse("https://www.telco.example/privacy-policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.bb_tertiary_blue));
            }
        };

        // Span offsets are character indices into the resource string, start inclusive and end
        // exclusive. They must change whenever that string's wording or translation shifts the
        // linked words.
        ss.setSpan(clickableSpanTerms, 53, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanPrivacy, 84, 100, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }


    /**
     * Each field shows its stored value in normal style, or the "not yet provided" string in
     * italic when the stored value is empty. setFullName and setBusinessAddress apply their own
     * rules for combining several values.
     */
    private void initFields() {
        setFullName();
        if (KYCPrefs.getMobileNo().length() > 0) {
            tvKycPrepaidNumber.setText(TextUtils.getFormattedMobileNumber(KYCPrefs.getMobileNo()));
            setTypeFace(tvKycPrepaidNumber, false);
        } else {
            tvKycPrepaidNumber.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycPrepaidNumber, true);
        }

        if (KYCPrefs.getEmail().length() > 0) {
            tvKycEmailAddress.setText(KYCPrefs.getEmail());
            setTypeFace(tvKycEmailAddress, false);
        } else {
            tvKycEmailAddress.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycEmailAddress, true);
        }

        if (KYCPrefs.getNickname().length() > 0) {
            tvKYCNickname.setText(KYCPrefs.getNickname());
            setTypeFace(tvKYCNickname, false);
        } else {
            tvKYCNickname.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKYCNickname, true);
        }

        if (KYCPrefs.getBusinessName().length() > 0) {
            tvKycBusinessName.setText(KYCPrefs.getBusinessName());
            setTypeFace(tvKycBusinessName, false);
        } else {
            tvKycBusinessName.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycBusinessName, true);
        }

        if (KYCPrefs.getLandline().length() > 0) {
            tvKYCLandline.setText(KYCPrefs.getLandline());
            setTypeFace(tvKYCLandline, false);
        } else {
            tvKYCLandline.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKYCLandline, true);
        }

        setCompanyPosition();

        setDepartment();

        if (KYCPrefs.getNoOfEmployees().length() > 0) {
            tvKycNoOfEmployees.setText(KYCPrefs.getNoOfEmployees());
            setTypeFace(tvKycNoOfEmployees, false);
        } else {
            tvKycNoOfEmployees.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycNoOfEmployees, true);
        }

        if (KYCPrefs.getIndustry().length() > 0) {
            tvKycIndustry.setText(KYCPrefs.getIndustry());
            setTypeFace(tvKycIndustry, false);
        } else {
            tvKycIndustry.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycIndustry, true);
        }

        // When consent is already saved, the consent view is hidden and the next button enabled
        // even though checkbox() was never called.
        if (KYCPrefs.getKYCDataConsent()) {
            kycConsentView.setCheckboxState(true);
            kycConsentView.setCheckboxVisibility(false);
            kycConsentView.setVisibility(View.GONE);
            btnNext.setEnabled(true);
        }

        setBusinessAddress();

    }

    private void setCompanyPosition() {
        if (KYCPrefs.getCompanyPosition().length() > 0) {
            tvKycPositionCompany.setText(KYCPrefs.getCompanyPosition());
            setTypeFace(tvKycPositionCompany, false);
        } else {
            tvKycPositionCompany.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycPositionCompany, true);
        }
    }

    private void setDepartment() {
        if (KYCPrefs.getDepartment().length() > 0) {
            tvKycDepartments.setText(KYCPrefs.getDepartment());
            setTypeFace(tvKycDepartments, false);
        } else {
            tvKycDepartments.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycDepartments, true);
        }
    }

    /**
     * Appends only non-empty parts, each with its own separator. For example, unit "5", building
     * "Tower A", city "Makati" and country "PH" give "5 Tower A, Makati, PH ", and the trailing
     * separator is kept.
     */
    private void setBusinessAddress() {
        StringBuffer sb = new StringBuffer();
        if (KYCPrefs.getUnitNo().length() > 0) {
            sb.append(KYCPrefs.getUnitNo() + SPACE);
        }
        if (KYCPrefs.getBuildingName().length() > 0) {
            sb.append(KYCPrefs.getBuildingName() + COMMA + SPACE);
        }
        if (KYCPrefs.getStreetNo().length() > 0) {
            sb.append(KYCPrefs.getStreetNo() + SPACE);
        }
        if (KYCPrefs.getStreetName().length() > 0) {
            sb.append(KYCPrefs.getStreetName() + COMMA + SPACE);
        }
        if (KYCPrefs.getBrgy().length() > 0) {
            sb.append(KYCPrefs.getBrgy() + COMMA + SPACE);
        }
        if (KYCPrefs.getCity().length() > 0) {
            sb.append(KYCPrefs.getCity() + COMMA + SPACE);
        }
        if (KYCPrefs.getProvince().length() > 0) {
            sb.append(KYCPrefs.getProvince() + COMMA + SPACE);
        }
        if (KYCPrefs.getZipCode().length() > 0) {
            sb.append(KYCPrefs.getZipCode() + COMMA + SPACE);
        }
        if (KYCPrefs.getCountryName().length() > 0) {
            sb.append(KYCPrefs.getCountryName() + SPACE);
        }

        tvKycBusinessAddress.setText(sb.toString());
        setTypeFace(tvKycBusinessAddress, false);
        // The built text is replaced by the italic placeholder only when all seven listed parts
        // are empty. Street name and country are not among them.
        if (KYCPrefs.getZipCode().length() <= 0 &&
                KYCPrefs.getProvince().length() <= 0 &&
                KYCPrefs.getBrgy().length() <= 0 &&
                KYCPrefs.getCity().length() <= 0 &&
                KYCPrefs.getBuildingName().length() <= 0 &&
                KYCPrefs.getStreetNo().length() <= 0 &&
                KYCPrefs.getUnitNo().length() <= 0) {
            tvKycBusinessAddress.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycBusinessAddress, true);
        }
    }

    /**
     * The button label reads complete or edit depending on KYCPrefs.checkIfAllComplete, and the
     * personal tab is selected each time the profile is refreshed.
     */
    private void prepareClickables() {
        if (!KYCPrefs.checkIfAllComplete()) {
            btnManipulateProfile.setText(getString(R.string.kyc_profile_complete_profile));
        } else {
            btnManipulateProfile.setText(getString(R.string.kyc_profile_edit_profile));
        }

        personalClick();
    }

    /**
     * Asks the presenter to retrieve KYC again with flags opposite to the ones onActivityCreated
     * passes.
     */
    void click() {
        presenter.retrieveKYC(getActivity(), true, false);
    }


    /**
     * True asks for consent by showing an unchecked checkbox. False hides the view and pre-checks
     * the box, so checkProfile can proceed.
     */
    @Override
    public void setConsent(boolean data) {
        if (data) {
            kycConsentView.setVisibility(View.VISIBLE);
            kycConsentView.setCheckboxVisibility(true);
            kycConsentView.setCheckboxState(false);
        } else {
            kycConsentView.setVisibility(View.GONE);
            kycConsentView.setCheckboxVisibility(false);
            kycConsentView.setCheckboxState(true);
        }
    }

    /**
     * Builds "first middle-initial. last[, suffix]". For example, "Ana", "Cruz", "Reyes" and "Jr"
     * give "Ana C. Reyes, Jr".
     */
    private void setFullName() {
        StringBuffer sb = new StringBuffer();
        if (KYCPrefs.getFirstName().length() > 0) {
            sb.append(KYCPrefs.getFirstName() + SPACE);
            setTypeFace(tvKycFullname, false);

        }

        if (KYCPrefs.getMiddleName().length() > 0) {
            // substring(0, 1) is reached only after the length check has ensured a non-empty
            // middle name, so it cannot throw here.
            sb.append(KYCPrefs.getMiddleName().substring(0, 1) + DOT + SPACE);
            setTypeFace(tvKycFullname, false);

        }
        if (KYCPrefs.getLastName().length() > 0) {
            sb.append(KYCPrefs.getLastName());
            setTypeFace(tvKycFullname, false);

        }

        // A missing first or last name discards everything built so far and shows the italic
        // placeholder, even if other name parts were present.
        if (KYCPrefs.getFirstName().length() == 0 || KYCPrefs.getLastName().length() == 0) {
            sb.setLength(0);
            sb.append(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycFullname, true);

        }

        // The suffix is appended only when both first and last names exist, so it never follows
        // the placeholder text.
        if (KYCPrefs.getSuffix().length() > 0 && KYCPrefs.getFirstName().length() > 0
                && KYCPrefs.getLastName().length() > 0) {
            sb.append(COMMA + SPACE + KYCPrefs.getSuffix());
            setTypeFace(tvKycFullname, false);

        }
        tvKycFullname.setText(sb.toString());

    }
}
