/*
 * A consent screen that greets the user by nickname, shows consent text with tappable terms and
 * privacy links, and lets the user continue to KYC input or skip. The constructor creates a
 * KYCCongratsPresenter. onCreate binds the views, attaches the presenter and calls initUI. initUI
 * builds the loader and fragment manager, fills the header, and asks the presenter for KYC fields
 * while showing the loader. The presenter and the consent view call back through checkbox,
 * enableDisableKYCButton, showHideLoading, goToNextActivity and skipKYC. Continuing and skipping
 * each record a KYC status in KYCPrefs.
 */
package ph.com.talribex.mybusiness.kyc;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;
import ph.com.talribex.mybusiness.custom.view.KYCConsentView;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectionActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class KYCWeWouldLikeToKnowActivity extends AppCompatActivity implements KYCCongratsPresenter.View, KYCConsentView.ConsentAction {

    /**
     * Assigned in initUI after initializeTermsAndConditions; the terms link reads it only when
     * tapped, by which time it is set.
     */
    FragmentManager fm;
    FragmentTransaction ft;
    private RippleProgressDialog loading;

    Button btnNext;

    Button btnNoThanks;

    TextView tvNicknameHeader;

    CheckBox cbKYCDataConsent;
    TextView tvKYCDataConsent;
    ScrollView svMonster;

    KYCConsentView kycConsentView;

    /**
     * Created in the constructor, so it already exists when onCreate attaches this activity.
     */
    KYCCongratsPresenter presenter;

    public KYCWeWouldLikeToKnowActivity() {
        presenter = new KYCCongratsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_kyc_we_would_like_to_know);
        ButterKnife.bind(this);
        presenter.attachView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.main_solid));
        }

        Log.e("DEVICE_ID", GlobeAtHomeBasePreferences.readString("pref_device_id"));
        initUI();
    }

    @Override
    public void checkbox(boolean checkbox) {
        // Keeps Next in step with the consent check: enabled when checked, disabled when
        // unchecked.
        if (checkbox)
            btnNext.setEnabled(true);
        else
            btnNext.setEnabled(false);
    }


    public void initializeTermsAndConditions() {
        SpannableString span = new SpannableString(getString(R.string.kyc_we_would_like_consent));
        ClickableSpan clickableSpanTermsAndCondition = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Shows the terms dialog through fm, which initUI has assigned by the time a user
                // can tap.
                DialogUtils.showKYCTermsAndConditions(getApplicationContext(), fm);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline and colors the link text instead.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.bb_tertiary_blue));
            }
        };

        ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpan() {

            @Override
            public void onClick(View p0) {
                Uri uri = Uri.parse("https://www.telco.example/privacy-policy.html");
                Intent intent = new Intent (Intent.ACTION_VIEW, uri);
                // Opens the policy page in whichever app handles ACTION_VIEW for this URI.
                startActivity (intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.bb_tertiary_blue));
            }
        };
        // Fixed character ranges of the terms-and-conditions and privacy-policy links in the consent text
        span.setSpan(clickableSpanTermsAndCondition, 13,39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range out of the link.
        span.setSpan(clickableSpanPrivacyPolicy, 44,67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans would still be drawn, but taps would not reach
        // their onClick.
        tvKYCDataConsent.setMovementMethod(LinkMovementMethod.getInstance());
        tvKYCDataConsent.setText(span);
    }

    void initUI() {
        loading = new RippleProgressDialog();
        initializeTermsAndConditions();
        // Registers this activity as the consent view's action callback.
        kycConsentView.setCa(this);
        kycConsentView.setMessageHeader(37154);
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        String nickname;
        // With no nickname the header uses the default display name, giving "Hi, " + that name +
        // "!".
        if (account.getNickname() == null) {
            nickname = getString(R.string.default_display_name);
        } else {
            nickname = account.getNickname();
        }

        tvNicknameHeader.setText("Hi" + ", " + nickname + "!");
        presenter.getKYCFields(getApplicationContext());
        // The loader is shown after the request is issued; skipKYC is one of the places that hides
        // it.
        showHideLoading(true);
        svMonster.fullScroll(ScrollView.FOCUS_DOWN);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.dettach();
    }

    @Override
    public void goToNextActivity() {
        // finish only schedules the close, so the consent and status writes below still run after
        // the next screen is started.
        startActivity(new Intent(this, KYCInputActivity.class));
        finish();
        KYCPrefs.saveKYCDataConsent(true);
        KYCPrefs.saveKYCStatus(1903);
    }




    @Override
    public void showHideLoading(boolean show) {
        if (loading != null) {
            if ( !loading.isShowing() && show) {
                loading.show(fm);
            } else if (loading.isShowing() && !show) {
                loading.dismiss();
            }
        }
    }


    public void goToNoThanks() {
        // Asks the user to confirm leaving KYC incomplete; only the confirm action proceeds,
        // calling skipKYC(false).
        DialogUtils.showDialogKYCIncomplete(getApplicationContext(), getSupportFragmentManager(), new DialogOnClickListener() {
            @Override
            public void onClick() {
                skipKYC(false);
            }
        });
    }

  @Override
  public void enableDisableKYCButton(boolean pValue){
         // Passes the flag on as the visibility of the consent view's checkbox.
         if(pValue){
             kycConsentView.setCheckboxVisibility(true);
         }else{
             kycConsentView.setCheckboxVisibility(false);
         }
  }

    @Override
    public void skipKYC(boolean skipKYCChk) {
        showHideLoading(false);
        Intent intent = new Intent(getApplicationContext(), NewModemSelectionActivity.class);
        // Both paths open the modem selection screen with a fixed verification type and the
        // account number held in IntermediaryDataUtil.
        intent.putExtra("verif_type", "nominate");
        intent.putExtra("mob_num", IntermediaryDataUtil.getIntermediaryData().getAccountNum());
        // When false, as from No thanks, it records status 1900 and clears the screens above the
        // target; when true, neither happens.
        if(!skipKYCChk) {
            KYCPrefs.saveKYCStatus(1900);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
        finish();
    }
}
