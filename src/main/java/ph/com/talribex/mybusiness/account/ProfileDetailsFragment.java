/*
 * Shows the signed-in user's profile from locally stored account details and offers add, edit and
 * verify actions for email and mobile. onResume reloads the stored details each time, so changes
 * made on the screens it launches appear on return, and with no stored details the fields reset to
 * placeholders. Email and mobile each prefer the nomination value over the account's own field
 * unless the nomination equals "NONE" in any letter case. The mobile section is replaced by a
 * verify-email-first row until either nomination is verified. Each action launches another screen
 * for result with its own request code from 1001 to 1006.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.emailmobileupdate.AccountPinVerificationActivity;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.Nomination;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.login.verify.SupplyMissingDetailsActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AccountUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class ProfileDetailsFragment extends Fragment {

    /**
     * Marker for an unset value, always compared with equalsIgnoreCase.
     */
    private static final String NONE = "NONE";
    @BindView(R.id.sptxt_profile_email) TextView sptxtEmail;
    @BindView(R.id.sptxt_profile_name) TextView sptxtName;
    @BindView(R.id.sptxt_profile_mobile) TextView sptxtMobile;
    @BindView(R.id.sptxt_profile_bill_delivery_address) TextView sptxtBillDeliveryAddress;
    @BindView(R.id.sptxt_profile_install_address) TextView sptxtInstallAddress;
    @BindView(R.id.sptxt_profile_cutoff_date) TextView sptxtCutoffDate;
    @BindView(R.id.txt_profile_verify_email) TextView txtVerifyEmail;
    @BindView(R.id.ll_verify_email_container) LinearLayout llVerifyEmailContainer;
    @BindView(R.id.ll_verify_mobile_container) LinearLayout llVerifyMobileContainer;
    @BindView(R.id.txt_profile_verify_mobile) TextView txtVerifyMobile;
    @BindView(R.id.txt_profile_add_email) TextView txtAddEmail;
    @BindView(R.id.txt_profile_add_mobile) TextView txtAddMobile;
    @BindView(R.id.txt_profile_edit_email) TextView txtEditEmail;
    @BindView(R.id.txt_profile_edit_mobile) TextView txtEditMobile;
    @BindView(R.id.ll_mobile_value_container) LinearLayout llMobileValueContainer;
    @BindView(R.id.ll_verify_email_first) LinearLayout llVerifyEmailFirst;
    @BindView(R.id.txt_mobile_pill) TextView txtMobilePill;
    @BindView(R.id.txt_email_pill) TextView txtEmailPill;

    @BindView(R.id.ll_profile_name_container) LinearLayout llAccountNameContainer;
    @BindView(R.id.ll_profile_mobile_container) LinearLayout llMobileContainer;
    @BindView(R.id.ll_profile_email_container) LinearLayout llEmailContainer;
    @BindView(R.id.ll_profile_cutoff_container) LinearLayout llCutoffContainer;
    @BindView(R.id.ll_profile_installation_container) LinearLayout llInstallationContainer;
    @BindView(R.id.ll_profile_bill_delivery_container) LinearLayout llBillDeliveryContainer;

    /**
     * Replaced on every resume; null when nothing is stored for the current user.
     */
    private AccountDetailsData accountDetails;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public ProfileDetailsFragment() {
    }

    public static ProfileDetailsFragment newInstance() {
        ProfileDetailsFragment fragment = new ProfileDetailsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile_details2, container, false);
        // The @BindView fields stay null until this runs; the fragment lifecycle calls onResume,
        // and so loadDetails, only after onCreateView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are not read here; onResume runs again on return from a launched screen and
        // loadDetails picks up any change from the store.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDetails();
    }

    private void loadDetails() {
        accountDetails = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
        if (accountDetails != null) {
            populateAccountDetails();
        } else {
            clearAccountDetails();
        }
    }

    /**
     * Shows the email and picks which of add, edit or neither is offered, then whether the verify
     * row appears.
     */
    private void onCheckEmailAddress(AccountDetailsData data) {
        Nomination emailNomination = data.getNominations().getEmailNomination();

        String email;
        // For example a nomination value of "none" falls back to the account's own email address.
        if (!emailNomination.getValue().equalsIgnoreCase(NONE)) {
            email = emailNomination.getValue(); //nominations email
        } else {
            email = data.getEmailAddress();
        }

        sptxtEmail.setText(email);

        //need to check nomination object first before proceding
        if (AccountUtils.isEmailEligibleForAdd(data)) {
            txtAddEmail.setVisibility(View.VISIBLE);
            txtEditEmail.setVisibility(View.GONE);
            setAddEmailListener();
            // INVISIBLE rather than GONE keeps the pill's space in the row.
            txtEmailPill.setVisibility(View.INVISIBLE);

        } else if (emailNomination.isEditable()) {
            txtAddEmail.setVisibility(View.GONE);
            txtEditEmail.setVisibility(View.VISIBLE);
            setEditEmailListener(email);
            setupEmailVerUnVerPill(emailNomination);
        } else {
            txtAddEmail.setVisibility(View.GONE);
            txtEditEmail.setVisibility(View.GONE);
            setupEmailVerUnVerPill(emailNomination);
        }

        //cant verify without email
        if (shouldShowVerifyEmail(data)) {
            llVerifyEmailContainer.setVisibility(View.VISIBLE);
            // The verify screen is prefilled with the email shown, which may be the account
            // address when the nomination is unset.
            setVerifyEmailListener(email);
        } else {
            llVerifyEmailContainer.setVisibility(View.GONE);
        }
    }

    private void setupEmailVerUnVerPill(Nomination emailNomination) {
        txtEmailPill.setVisibility(View.VISIBLE);

        if (emailNomination.isVerified()) {
            txtEmailPill.setText(getString(R.string.verified));
            txtEmailPill.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.verified_pill));
        } else {
            txtEmailPill.setText(getString(R.string.unverified));
            txtEmailPill.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.unverified_pill));
        }
    }

    private boolean shouldShowVerifyEmail(AccountDetailsData data) {
        Nomination emailNomination = data.getNominations().getEmailNomination();

        //no verify option when neither email is set or the email is already verified
        if ((emailNomination.getValue().equalsIgnoreCase(NONE) && data.getEmailAddress().equalsIgnoreCase(NONE))
                || emailNomination.isVerified()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same pattern as the email check, but the whole mobile block depends on
     * needToShowVerifyEmailFirst and edit also needs a verified email.
     */
    private void onCheckMobileNumber(AccountDetailsData data) {
        Nomination mobileNomination = data.getNominations().getMobileNomination();
        Nomination emailNomination = data.getNominations().getEmailNomination();

        String mobile;
        if (!mobileNomination.getValue().equalsIgnoreCase(NONE)) {
            mobile = mobileNomination.getValue(); //nominations mobile
        } else {
            mobile = data.getMobileNumber();
        }

        // The nomination-or-account choice mirrors the email logic and is formatted for display.
        sptxtMobile.setText(TextUtils.getFormattedMobileNumber(mobile));

        // While neither contact is verified, only the verify-email-first row is visible in the
        // mobile area.
        if (needToShowVerifyEmailFirst(data)) {
            llVerifyMobileContainer.setVisibility(View.GONE);
            llMobileValueContainer.setVisibility(View.GONE);
            llVerifyEmailFirst.setVisibility(View.VISIBLE);
            txtMobilePill.setVisibility(View.INVISIBLE);
        } else {
            llVerifyEmailFirst.setVisibility(View.GONE);
            llMobileValueContainer.setVisibility(View.VISIBLE);
            //need to check nomination object first before proceding
            if (AccountUtils.isMobileEligibleForAdd(data)) {
                txtAddMobile.setVisibility(View.VISIBLE);
                txtEditMobile.setVisibility(View.GONE);
                setAddMobileListener();
                txtMobilePill.setVisibility(View.INVISIBLE);
            } else if (emailNomination.isVerified()
                    && mobileNomination.isEditable()) {
                txtAddMobile.setVisibility(View.GONE);
                txtEditMobile.setVisibility(View.VISIBLE);
                setEditMobileListener(mobile);
                setupMobileVerUnVerPill(mobileNomination);
            } else {
                txtAddMobile.setVisibility(View.GONE);
                txtEditMobile.setVisibility(View.GONE);
                // With no number in either source the pill is hidden instead of reading
                // "unverified".
                if (mobileNomination.getValue().equalsIgnoreCase(NONE)
                        && data.getMobileNumber().equalsIgnoreCase(NONE)) {
                    txtMobilePill.setVisibility(View.INVISIBLE);
                } else {
                    setupMobileVerUnVerPill(mobileNomination);
                }
            }

            //cant verify without mobile
            if (shouldShowVerifyMobile(data)) {
                llVerifyMobileContainer.setVisibility(View.VISIBLE);
                setVerifyMobileListener(mobile);
            } else {
                llVerifyMobileContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when neither nomination is verified; for example a verified email with an
     * unverified mobile returns false and the mobile section shows.
     */
    private boolean needToShowVerifyEmailFirst(AccountDetailsData data) {
        Nomination emailNomination = data.getNominations().getEmailNomination();
        Nomination mobileNomination = data.getNominations().getMobileNomination();

        if (mobileNomination.isVerified() || emailNomination.isVerified()) {
            return false;
        } else {
            return true;
        }
    }

    private void setupMobileVerUnVerPill(Nomination mobileNomination) {
        txtMobilePill.setVisibility(View.VISIBLE);

        if (mobileNomination.isVerified()) {
            txtMobilePill.setText(getString(R.string.verified));
            txtMobilePill.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.verified_pill));
        } else {
            txtMobilePill.setText(getString(R.string.unverified));
            txtMobilePill.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.unverified_pill));
        }
    }

    private boolean shouldShowVerifyMobile(AccountDetailsData data) {
        Nomination mobileNomination = data.getNominations().getMobileNomination();

        //no verify option when neither mobile number is set or the number is already verified
        if ((mobileNomination.getValue().equalsIgnoreCase(NONE) && data.getMobileNumber().equalsIgnoreCase(NONE))
                || mobileNomination.isVerified()) {
            return false;
        } else {
            return true;
        }
    }

    private void populateAccountDetails() {
        // Built before the emptiness check; the container is made visible in both branches.
        String name = accountDetails.getFirstName() + " " + accountDetails.getLastName();

        if (ValidationUtils.isEmptyNoTrim(accountDetails.getFirstName())
                && ValidationUtils.isEmptyNoTrim(accountDetails.getLastName())) {
            llAccountNameContainer.setVisibility(View.VISIBLE);
            sptxtName.setText("None");
        } else {
            llAccountNameContainer.setVisibility(View.VISIBLE);
            sptxtName.setText(TextUtils.toTitleCase(name));
        }

        onCheckEmailAddress(accountDetails);
        onCheckMobileNumber(accountDetails);

        // Installation and bill delivery rows are always hidden here.
        llInstallationContainer.setVisibility(View.GONE);
        llBillDeliveryContainer.setVisibility(View.GONE);
        // A cut-off of "None" in any case is shown as-is; any other value becomes the format
        // argument of every_x_of_the_month.
        if (accountDetails.getCutOff().equalsIgnoreCase("None")) {
            llCutoffContainer.setVisibility(View.VISIBLE);
            sptxtCutoffDate.setText(accountDetails.getCutOff());
        } else {
            llCutoffContainer.setVisibility(View.VISIBLE);
            sptxtCutoffDate.setText(getCutoffMessage(accountDetails.getCutOff()));
        }
    }

    /**
     * Reattached on each population; setOnClickListener replaces the earlier listener, so the
     * latest values are captured.
     */
    private void setAddEmailListener() {
        txtAddEmail.setOnClickListener(view -> {
            Intent i = new Intent(getContext(), SupplyMissingDetailsActivity.class);
            i.putExtra("should_verify", true);
            i.putExtra("acct_field", Field.EMAIL);
            // The "action" extra repeats the request code so the launched screen knows which of
            // the six flows it serves.
            i.putExtra("action", 1001);
            startActivityForResult(i, 1001);
        });
    }

    private void setAddMobileListener() {
        txtAddMobile.setOnClickListener(view -> {
            Intent i = new Intent(getContext(), SupplyMissingDetailsActivity.class);
            i.putExtra("should_verify", true);
            i.putExtra("acct_field", Field.MOBILE_NO);
            i.putExtra("action", 1002);
            startActivityForResult(i, 1002);
        });
    }

    private void setEditEmailListener(String email) {
        txtEditEmail.setOnClickListener(view -> {
            Intent i = new Intent(getContext(), SupplyMissingDetailsActivity.class);
            i.putExtra("should_verify", true);
            i.putExtra("acct_field", Field.EMAIL);
            // "default_email" prefills the form with the currently shown email.
            i.putExtra("default_email", email);
            i.putExtra("action", 1005);
            startActivityForResult(i, 1005);
        });
    }

    private void setEditMobileListener(String mobile) {
        txtEditMobile.setOnClickListener(view -> {
            Intent i = new Intent(getContext(), SupplyMissingDetailsActivity.class);
            i.putExtra("should_verify", true);
            i.putExtra("acct_field", Field.MOBILE_NO);
            i.putExtra("default_mobile", mobile);
            i.putExtra("action", 1006);
            startActivityForResult(i, 1006);
        });
    }

    private void setVerifyEmailListener(String email) {
        txtVerifyEmail.setOnClickListener(view -> {
            Intent i = new Intent(getContext(), SupplyMissingDetailsActivity.class);
            i.putExtra("should_verify", true);
            i.putExtra("acct_field", Field.EMAIL);
            i.putExtra("default_email", email);
            i.putExtra("action", 1003);
            startActivityForResult(i, 1003);
        });
    }

    private void setVerifyMobileListener(String mobile) {
        txtVerifyMobile.setOnClickListener(view -> {
            // Mobile verification goes to the PIN verification screen instead of the details form,
            // carrying only the number.
            Intent i = new Intent(getContext(), AccountPinVerificationActivity.class);
            i.putExtra("extra_mobile_no", mobile);
            startActivityForResult(i, 1004);
        });
    }

    private String getCutoffMessage(String cutOffDate) {
        // An empty cut-off yields empty text rather than a formatted sentence.
        if (ValidationUtils.isEmpty(cutOffDate)) return "";
        return getString(R.string.every_x_of_the_month, cutOffDate);
    }

    /**
     * Resets the text fields to placeholders and hides every add, edit and verify control.
     */
    private void clearAccountDetails() {
        sptxtEmail.setText("None");
        sptxtName.setText("None");
        sptxtMobile.setText("None");
        sptxtBillDeliveryAddress.setText("");
        sptxtCutoffDate.setText("None");
        llVerifyEmailContainer.setVisibility(View.GONE);
        llVerifyMobileContainer.setVisibility(View.GONE);
        txtAddEmail.setVisibility(View.GONE);
        txtAddMobile.setVisibility(View.GONE);
        txtEditEmail.setVisibility(View.GONE);
        txtEditMobile.setVisibility(View.GONE);
        txtMobilePill.setVisibility(View.INVISIBLE);
        txtEmailPill.setVisibility(View.INVISIBLE);
    }

}
