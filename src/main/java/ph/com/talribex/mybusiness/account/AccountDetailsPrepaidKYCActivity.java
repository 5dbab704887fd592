/*
 * Shows the user's stored KYC profile values on a screen split into a personal tab and a business
 * tab. onCreate inflates the layout, lets ButterKnife fill the view fields and wire the click
 * handlers, and tints the status bar. It then calls initFields to copy each value read from
 * KYCPrefs into its TextView, and prepareClickables to label the profile button. An empty value is
 * replaced by the "not yet provided" string, usually in italic, while filled values use the normal
 * style. The tab handlers only swap which info panel is visible and which tab label is
 * highlighted; the profile button opens KYCInputActivity.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.KYCInputActivity;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class AccountDetailsPrepaidKYCActivity extends AppCompatActivity {

    /**
     * These view fields are package-private and not final because the generated binding class in
     * this package assigns them in its constructor and sets them back to null in unbind; they stay
     * null until ButterKnife.bind runs.
     */
    TextView tvKycFullname;
    TextView tvKycEmailAddress;
    TextView tvKycPrepaidNumber;
    TextView tvKycPositionCompany;
    TextView tvKycDepartments;
    TextView tvKycNoOfEmployees;
    TextView tvKycBusinessName;
    TextView tvKycIndustry;
    TextView tvKycBusinessAddress;
    Button btn_manipulate_profile;
    ImageButton tvBack;
    LinearLayout llPersonalInfo;
    LinearLayout llBusinessInfo;
    TextView tvKycPersonal;
    TextView tvKycBusiness;

    private final String MISSING_INFO = "<MISSING INFO>";
    /**
     * Separator appended after each name and address part.
     */
    private final String SPACE = " ";

    public static AccountDetailsPrepaidKYCActivity newInstance(String param1, String param2) {
        AccountDetailsPrepaidKYCActivity fragment = new AccountDetailsPrepaidKYCActivity();
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks its views up
        // in the window's decor view and a missing required view throws.
        setContentView(R.layout.activity_account_details_prepaid_kyc);

        // Fills every view field and attaches the click handlers; initFields and prepareClickables
        // below dereference those fields, so they must run after this call.
        ButterKnife.bind(this);


        // From API 21 the status bar color only shows once translucency is cleared and the window
        // is flagged to draw system bar backgrounds, hence the two flag changes before
        // setStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.main_solid));
        }

        initFields();
        prepareClickables();
    }



    /**
     * Wired by the binding to a click on the personal tab label: underlines that label and colors
     * it blue, greys the business label and removes its background, and shows only the personal
     * panel. businessClick mirrors it, so after either call one panel is visible and the other is
     * gone.
     */
    void personalClick(){
        tvKycPersonal.setBackgroundResource(R.drawable.rectangle_border_below_blue_only);
        tvKycBusiness.setBackgroundResource(0);
        tvKycBusiness.setTextColor(getResources().getColor(R.color.bb_dark_grey));
        tvKycPersonal.setTextColor(getResources().getColor(R.color.bb_brand_blue));
        llBusinessInfo.setVisibility(View.GONE);
        llPersonalInfo.setVisibility(View.VISIBLE);
    }

    /**
     * true selects the italic default typeface, used for the "not yet provided" placeholder; false
     * selects the normal style used for real values.
     */
    void setTypeFace(TextView textView,boolean isBoldText){
        if(isBoldText){
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        }
        else{
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    void businessClick() {
        tvKycBusiness.setBackgroundResource(R.drawable.rectangle_border_below_blue_only);
        tvKycPersonal.setBackgroundResource(0);
        tvKycBusiness.setTextColor(getResources().getColor(R.color.bb_brand_blue));
        tvKycPersonal.setTextColor(getResources().getColor(R.color.bb_dark_grey));
        llBusinessInfo.setVisibility(View.VISIBLE);
        llPersonalInfo.setVisibility(View.GONE);
    }

    /**
     * Fills each field from KYCPrefs, and a value of length 0 shows the "not yet provided" string.
     * For mobile number, email and business name the empty branch sets no typeface, so those keep
     * the layout's style, while the other empty fields turn italic.
     */
    private void initFields() {

            setFullName();

            if (KYCPrefs.getMobileNo().length() > 0) {
                // The stored number is shown through TextUtils.getFormattedMobileNumber rather
                // than raw.
                tvKycPrepaidNumber.setText(TextUtils.getFormattedMobileNumber(KYCPrefs.getMobileNo()));
                setTypeFace(tvKycPrepaidNumber,false);
            } else {
                tvKycPrepaidNumber.setText(getString(R.string.dialog_kyc_not_yet_provided));
            }

            if (KYCPrefs.getEmail().length() > 0) {
                tvKycEmailAddress.setText(KYCPrefs.getEmail());
                setTypeFace(tvKycEmailAddress,false);
            }
            else{
                tvKycEmailAddress.setText(getString(R.string.dialog_kyc_not_yet_provided));
            }

            if (KYCPrefs.getBusinessName().length() > 0) {
                tvKycBusinessName.setText(KYCPrefs.getBusinessName());
                setTypeFace(tvKycBusinessName,false);
            }
            else{
                tvKycBusinessName.setText(getString(R.string.dialog_kyc_not_yet_provided));
            }

            setCompanyPosition();
            setDepartment();

            if (KYCPrefs.getNoOfEmployees().length() > 0) {
                tvKycNoOfEmployees.setText(KYCPrefs.getNoOfEmployees());
                setTypeFace(tvKycNoOfEmployees,false);
            }
            else{
                tvKycNoOfEmployees.setText(getString(R.string.dialog_kyc_not_yet_provided));
                setTypeFace(tvKycNoOfEmployees,true);
            }

            if (KYCPrefs.getIndustry().length() > 0) {
                tvKycIndustry.setText(KYCPrefs.getIndustry());
                setTypeFace(tvKycIndustry,false);
            }
            else{
                tvKycIndustry.setText(getString(R.string.dialog_kyc_not_yet_provided));
                setTypeFace(tvKycIndustry,true);
            }

            setBusinessAddress();

    }

    private void setCompanyPosition() {
        if (KYCPrefs.getCompanyPosition().length() > 0) {
            tvKycPositionCompany.setText(KYCPrefs.getCompanyPosition());
            setTypeFace(tvKycPositionCompany,false);
        }
        else{
            tvKycPositionCompany.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycPositionCompany,true);

        }

    }

    private void setDepartment(){
        if (KYCPrefs.getDepartment().length() > 0) {
            tvKycDepartments.setText(KYCPrefs.getDepartment());
            setTypeFace(tvKycDepartments,false);
        }
        else{
            tvKycDepartments.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycDepartments,true);
        }
    }

    /**
     * Joins the non-empty parts in the order unit, street, building, city, getBrgy, province, zip
     * code. Each part is followed by a space, so the text keeps a trailing space: unit "5" and
     * city "Makati" with the rest empty give "5 Makati ".
     */
    private void setBusinessAddress(){
        StringBuffer sb  = new StringBuffer();
        if(KYCPrefs.getUnitNo().length()>0){
            sb.append(KYCPrefs.getUnitNo()+SPACE);
        }
        if(KYCPrefs.getStreetNo().length() > 0){
            sb.append(KYCPrefs.getStreetNo()+SPACE);
        }
        if(KYCPrefs.getBuildingName().length() >0){
            sb.append(KYCPrefs.getBuildingName()+SPACE);
        }
        if(KYCPrefs.getCity().length()>0){
            sb.append(KYCPrefs.getCity()+SPACE);
        }
        if(KYCPrefs.getBrgy().length()>0){
            sb.append(KYCPrefs.getBrgy()+SPACE);
        }
        if(KYCPrefs.getProvince().length()>0){
            sb.append(KYCPrefs.getProvince()+SPACE);
        }
        if(KYCPrefs.getZipCode().length()>0){
            sb.append(KYCPrefs.getZipCode()+SPACE);
        }

        tvKycBusinessAddress.setText(sb.toString());
        setTypeFace(tvKycBusinessAddress,false);

        // The joined text is replaced by the italic placeholder only when all seven parts are
        // empty (the text is then ""). One non-empty part is enough to keep the address.
        if( KYCPrefs.getZipCode().length() <=0 && KYCPrefs.getProvince().length() <= 0 && KYCPrefs.getBrgy().length() <= 0 && KYCPrefs.getCity().length() <= 0 &&
                KYCPrefs.getBuildingName().length() <= 0 && KYCPrefs.getStreetNo().length() <= 0 && KYCPrefs.getUnitNo().length() <= 0){

            tvKycBusinessAddress.setText(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycBusinessAddress,true);
        }

    }






    /**
     * The label depends on KYCPrefs.checkIfAllComplete: the "complete profile" wording while it
     * returns false, the "edit profile" wording once it returns true.
     */
    private void prepareClickables() {
        if (!KYCPrefs.checkIfAllComplete()) {
            btn_manipulate_profile.setText(getString(R.string.kyc_profile_complete_profile));
        } else {
            btn_manipulate_profile.setText(getString(R.string.kyc_profile_edit_profile));

        }
    }

    /**
     * Bound to the profile button; opens KYCInputActivity on top of this screen, whether the
     * profile is being completed or edited.
     */
    void click() {
        startActivity(new Intent(this, KYCInputActivity.class));
    }

    /**
     * Bound to the back button; acts as the system back press, which by default finishes this
     * activity.
     */
    void goBack() {
        super.onBackPressed();
    }

    /**
     * A full name is shown only when both first and last name are non-empty: "Ana" and "Cruz" give
     * "Ana Cruz". "Ana" with an empty last name is cleared by setLength(0) and replaced by the
     * italic placeholder, which overrides the typeface set in the earlier branch.
     */
    private void setFullName(){
        StringBuffer sb = new StringBuffer();

        if (KYCPrefs.getFirstName().length() > 0) {
            sb.append(KYCPrefs.getFirstName() + SPACE);
            setTypeFace(tvKycFullname,false);
        }

        if(KYCPrefs.getLastName().length() > 0){
            sb.append(KYCPrefs.getLastName());
            setTypeFace(tvKycFullname,false);
        }

        if(KYCPrefs.getFirstName().length() == 0 || KYCPrefs.getLastName().length() == 0){
            sb.setLength(0);
            sb.append(getString(R.string.dialog_kyc_not_yet_provided));
            setTypeFace(tvKycFullname,true);
        }

        tvKycFullname.setText(sb.toString());

    }
}
