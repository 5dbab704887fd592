/*
 * Shows the verify-account screen. It titles the page for either a forgotten PIN or account
 * verification, shows the account number, and places a VerifyAccountFragment, configured from the
 * intent extras, into its container. The skip link, hidden for postpaid accounts, opens a prompt;
 * confirming it saves the intermediary data as an unverified local Account and opens
 * SecureAppActivity. A result for REQUEST_CODE_EXHAUST that returns RESULT_OK closes this
 * activity.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.login.secure.SecureAppActivity;
import ph.com.talribex.mybusiness.login.verify.fragment.VerifyAccountFragment;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class VerifyAccountActivity extends AppCompatActivity {

  public static final String TAG = VerifyAccountActivity.class.getSimpleName();
  /**
   * onActivityResult finishes the activity only for a result that carries this code together with
   * RESULT_OK.
   */
  public static final int REQUEST_CODE_EXHAUST = 1;
  /**
   * Forwarded to the fragment; stays null when the intent has no extras or no such key.
   */
  private String fromUpdateAccount;
  private String fromPage;

  @BindView(R.id.sptxt_verify_account_acct_no)
  TextView sptxtAcctNo;
  @BindView(R.id.sptxt_verify_account_title)
  TextView sptxtTitle;
  @BindView(R.id.sptxt_skip)
  TextView sptxtSkip;
  private boolean fromForgotPin = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.i(TAG, "onCreate");
    setContentView(R.layout.activity_verify_account);

    // Must follow setContentView so that the annotated views exist when they are bound.
    ButterKnife.bind(this);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // The intermediary data must carry a non-null account type, since equals is called on it
    // directly.
    String accountType = IntermediaryDataUtil.getIntermediaryData().getAccountType();

    if (accountType.equals("POSTPAID")) {
      // INVISIBLE, not GONE, so the hidden link still keeps its space in the layout.
      sptxtSkip.setVisibility(View.INVISIBLE);
    } else {
      sptxtSkip.setVisibility(View.VISIBLE);
    }

    // Reset before the extras are read, so an intent without extras shows the verify-account
    // title.
    fromForgotPin = false;
    if (getIntent().getExtras() != null) {
      // A missing boolean key yields false. A missing string yields null, which is still passed
      // for fromUpdateAccount, whereas a null fromPage is never set on the fragment.
      fromForgotPin = getIntent().getExtras().getBoolean("from_forgotpin");
      fromUpdateAccount = getIntent().getExtras().getString("from_update_accnt");
      fromPage = getIntent().getExtras().getString("exhaust_redirect");
    }

    if (fromForgotPin) {
      sptxtTitle.setText(getString(R.string.forgot_your_pin));
    } else {
      sptxtTitle.setText(getString(R.string.verify_your_account));
    }

    sptxtAcctNo.setText(getString(R.string.please_choose_how_verify_place_holder,
            IntermediaryDataUtil.getIntermediaryData().getAccountNum()));

    VerifyAccountFragment fragment = new VerifyAccountFragment();
    fragment.setFromUpdateAccount(fromUpdateAccount);
    if (fromPage != null) {
      fragment.setFromPage(fromPage);
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fl_verification_options_container, fragment, VerifyAccountFragment.TAG);
    // The fragment is kept off the back stack, so back leaves the activity rather than removing an
    // empty container.
    transaction.disallowAddToBackStack();
    transaction.commit();

  }

  @OnClick(R.id.imgbtn_back)
  void onClickBack() {
    Log.i(TAG, "onClickBack");
    // The on-screen back button behaves exactly like the system back.
    onBackPressed();
  }

  @OnClick(R.id.sptxt_skip)
  void onClickSkip() {
    Log.i(TAG, "onClickSkip");

    DialogUtils.showSkipVerificationPrompt(this, getSupportFragmentManager(),
            IntermediaryDataUtil.getIntermediaryData().getAccountNum(), new DialogOnClickListener() {
              @Override
              public void onClick() {
                IntermediaryData temp = IntermediaryDataUtil.getIntermediaryData();
                // A new Account is built from the intermediary data. Null values are skipped, so
                // for those fields the Account keeps whatever it holds by default.
                Account account = new Account();
                account.setAccountNum(temp.getAccountNum());

                if (temp.getAccountType() != null)
                  account.setAccountType(temp.getAccountType());
                if (temp.getEmail() != null)
                  account.setEmail(temp.getEmail());
                if (temp.getMobileNumber() != null)
                  account.setMobileNum(temp.getMobileNumber());
                if (temp.getIdentifier() != null)
                  account.setIdentifier(temp.getIdentifier());

                // Stored as unverified before the user moves on.
                account.setVerified(false);
                account.save();

                // This activity is not finished, so it stays beneath SecureAppActivity.
                startActivity(new Intent(getBaseContext(), SecureAppActivity.class));
              }
            });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.i(TAG, "onActivityResult");

    switch (requestCode) {
      case REQUEST_CODE_EXHAUST:
        // Any other request code or result code leaves the activity open.
        if (resultCode == RESULT_OK) {
          finish();
        }
        break;
    }
  }
}
