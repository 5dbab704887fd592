/*
 * Launch screen that decides where the user lands. onCreate shows the version, saves the push
 * token and starts the presenter's KYC field fetch. It then either shows an app-updated notice to
 * existing postpaid users or asks the presenter to check for a forced update. The presenter
 * answers through the SplashScreenView callbacks: proceed and proceedWithDelay route by
 * walkthrough, account and login state, and showForceUpdateBlocker shows an update dialog. Each
 * route starts one activity and finishes this one.
 */
package ph.com.talribex.mybusiness;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.jakewharton.threetenabp.AndroidThreeTen;

import me.leolin.shortcutbadger.ShortcutBadger;

import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.http.model.ForceUpdateData;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.login.ChooseAccountActivity;
import ph.com.talribex.mybusiness.login.CustomizeProfileActivity;
import ph.com.talribex.mybusiness.login.LoginActivity;
import ph.com.talribex.mybusiness.login.NominateAccountActivity;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.login.verify.SupplyMissingDetailsActivity;
import ph.com.talribex.mybusiness.prefs.ForceUpdatePrefs;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;
import ph.com.talribex.mybusiness.push.fcm.BBAppMessagingService;
import ph.com.talribex.mybusiness.utils.AndroidCipherUtils;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;
import ph.com.talribex.mybusiness.walkthrough.WalkthroughActivity;

public class SplashScreenActivity extends MvpActivity<SplashScreenView, SplashScreenPresenter> implements SplashScreenView {

    public static final String TAG = SplashScreenActivity.class.getSimpleName();

    @BindView(R.id.version)
    TextView tvVersionName;

    /**
     * Routing delays in milliseconds: the short one for the normal path, the long one after a
     * network timeout or SSL handshake failure.
     */
    private static final int DELAY_SHORT = 100;
    private static final int DELAY_LONG = 500;

    private final String APP_URI = "market://details?id=ph.com.talribex.mybusiness";
    private final String APP_STORE_URI = "https://play.google.com/store/apps/details?id=ph.com.talribex.mybusiness";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Must follow setContentView so the version TextView can be found.
        ButterKnife.bind(this);

        IntermediaryDataUtil.clearOtp();
        // Loads the time-zone data that org.threeten.bp needs before its date classes are used.
        AndroidThreeTen.init(this);

        // When the launcher starts the app while its task already holds activities, this splash
        // finishes at once so the existing task is shown instead of restarting the flow.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        Log.e("getting kyc fields", "getting kyc fields");
        // The token may be null before registration completes; it is saved either way, and the log
        // records only whether it arrived.
        String token = FirebaseInstanceId.getInstance().getToken();
        SettingsPrefs.saveDeviceToken(token);
        presenter.getKYCFields(SplashScreenActivity.this);
        Log.i(TAG, "TOKEN :: " + (token != null ? "received" : "null"));

        tvVersionName.setText(String.format(getString(R.string.version_x),
                AppUtils.getVersionName(this), AppUtils.getVersionCode(this)));
        boolean wasAppUpdatedShown = SettingsPrefs.isAppUpdatedShown();
        int size = AccountDao.getAllPostpaidUsers(false).size();

        // Existing postpaid users who have not seen the app-updated notice get that dialog instead
        // of the force-update check, which then does not run on this launch.
        if (!wasAppUpdatedShown && (size > 0)) {
            // After the dialog the user goes to account selection if any account is stored,
            // otherwise to nomination. The notice flag is saved so later launches take the
            // force-update branch.
            DialogUtils.showAppUpdated(SplashScreenActivity.this, getSupportFragmentManager(), () -> {

                if (AccountDao.getAllUsers().size() > 0) {
                    startActivity(new Intent(SplashScreenActivity.this, ChooseAccountActivity.class));
                } else {
                    startActivity(new Intent(SplashScreenActivity.this, NominateAccountActivity.class));
                }

                IntermediaryDataUtil.clearIntermediaryDatas();
                if (!SettingsPrefs.isAppUpdatedShown()) {
                    SettingsPrefs.saveAppUpdatedShown(true);
                }
                finish();
            });
        } else {
            getPresenter().onCheckForceUpdate();
        }
        // Runs on a separate thread that is not tied to this activity's lifecycle, so it can still
        // be working after finish.
        generateKeyPair();

        // Below Android O, a nonzero stored badge count and the launcher badge are both reset to
        // zero.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && BBAppMessagingService.getBadgeCount() != 0) {
            BBAppMessagingService.setBadgeCount(0);
            ShortcutBadger.applyCount(this, 0);
        }
    }

    private void generateKeyPair() {
        Thread thread = new Thread(() -> {
            AndroidCipherUtils.encryptDeveloperIDandClientID(SplashScreenActivity.this,
                    "asjdfjsajd", "jasldjfka");
        });
        thread.start();
    }

    @Override
    public SplashScreenPresenter createPresenter() {
        return new SplashScreenPresenter();
    }

    @Override
    public void proceed() {
        // The Handler is created inside runOnUiThread so it binds to the main looper, and the
        // delayed routing runs on the UI thread even when proceed is called from elsewhere.
        runOnUiThread(() -> {
            new Handler().postDelayed(() -> {
                // Order matters: an unfinished walkthrough wins first. Next comes account
                // selection when postpaid users exist but the true query returns none, then the
                // active-user route, and otherwise nomination.
                if (!LoginStatePrefs.getKeyIsDoneWalkThrough()) {
                    startActivity(new Intent(SplashScreenActivity.this, WalkthroughActivity.class));
                } else if (AccountDao.getAllPostpaidUsers(true).isEmpty() &&
                        (AccountDao.getAllPostpaidUsers().size() > 0)) {
                    startActivity(new Intent(SplashScreenActivity.this, ChooseAccountActivity.class));
                } else if (LoginStatePrefs.hasActiveUserId(getString(R.string.pref_user_id))) {
                    proceedHasActiveUserId();
                } else {
                    startActivity(new Intent(SplashScreenActivity.this, NominateAccountActivity.class));
                }
                finish();

            }, DELAY_SHORT);
        });

    }

    /**
     * An uncustomized profile first passes the missing email-or-mobile check; a customized but
     * locked session goes to login; everything else reaches the landing screen.
     */
    private void proceedHasActiveUserId() {
        if (!LoginStatePrefs.getKeyIsCustomizedProfile()) {
            IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
            if (shouldAskEmailOrMobile(intermediaryData)) {
                proceedToSupplyMissingDetailsPage(intermediaryData);
            } else {
                startActivity(new Intent(SplashScreenActivity.this, CustomizeProfileActivity.class));
            }
        } else if (LoginStatePrefs.isLocked()) {
            startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
        } else {
            startActivity(new Intent(SplashScreenActivity.this, LandingActivity.class));
        }
    }

    /**
     * True only when email or mobile is missing and the add-email-or-mobile screen has not been
     * shown; missing email with that screen already shown gives false.
     */
    private boolean shouldAskEmailOrMobile(IntermediaryData intermediaryData) {
        return (intermediaryData.shouldAskMobile() || intermediaryData.shouldAskEmail()) &&
                !intermediaryData.isAddEmailMobileShown();
    }

    private void proceedToSupplyMissingDetailsPage(IntermediaryData intermediaryData) {
        Intent supplyMissingDetailsIntent = new Intent(SplashScreenActivity.this,
                SupplyMissingDetailsActivity.class);
        // Exactly one missing field is passed as acct_field. When both are missing, the profile
        // comes next.
        if (intermediaryData.shouldAskEmail() && !intermediaryData.shouldAskMobile()) {
            supplyMissingDetailsIntent.putExtra("acct_field", Field.EMAIL);
            startActivity(supplyMissingDetailsIntent);
        } else if (!intermediaryData.shouldAskEmail() && intermediaryData.shouldAskMobile()) {
            supplyMissingDetailsIntent.putExtra("acct_field", Field.MOBILE_NO);
            startActivity(supplyMissingDetailsIntent);
        } else {
            startActivity(new Intent(SplashScreenActivity.this, CustomizeProfileActivity.class));
        }
    }

    /**
     * Used after a timeout or SSL handshake failure. Unlike proceed, it skips the
     * account-selection check and sends an uncustomized profile straight to
     * CustomizeProfileActivity without the missing-details check. Its Handler binds to the
     * caller's looper, which is main here because the presenter observes on the main thread.
     */
    @Override
    public void proceedWithDelay() {
        new Handler().postDelayed(() -> {
            if (!LoginStatePrefs.getKeyIsDoneWalkThrough()) {
                startActivity(new Intent(SplashScreenActivity.this, WalkthroughActivity.class));
            } else if (LoginStatePrefs.hasActiveUserId(getString(R.string.pref_user_id))) {
                if (!LoginStatePrefs.getKeyIsCustomizedProfile()) {
                    startActivity(new Intent(SplashScreenActivity.this, CustomizeProfileActivity.class));
                } else if (LoginStatePrefs.isLocked()) {
                    startActivity(new Intent(SplashScreenActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(SplashScreenActivity.this, LandingActivity.class));
                }
            } else {
                startActivity(new Intent(SplashScreenActivity.this, NominateAccountActivity.class));
            }
            finish();
        }, DELAY_LONG);
    }

    /**
     * The remind-me-later option appears only when it has not been used yet and at least one
     * account exists. The presenter clears that flag whenever no forced update applies, so the
     * option is offered once per forced-update period.
     */
    @Override
    public void showForceUpdateBlocker(ForceUpdateData data) {
        //show dialog
        if (!ForceUpdatePrefs.getKeyRemindMeLater() && !AccountDao.getAllUsers().isEmpty()) {
            DialogUtils.showForcedUpdateDialog(SplashScreenActivity.this, getSupportFragmentManager(), data, () -> {
                // Tries the store app first and falls back to the store web page when no activity
                // handles the market scheme.
                try {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(APP_URI)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(APP_STORE_URI)));
                }
            }, "Remind me later", () -> {
                // Records the choice, tells LandingActivity the update was deferred here, then
                // continues normal routing.
                ForceUpdatePrefs.setKeyRemindMeLater(true);
                LandingActivity.setDidForceUpdateOnSplashScreen(true);
                proceed();
            });
        } else {
            // No second action is passed here, so the update action is the only callback given.
            DialogUtils.showForcedUpdateDialog(SplashScreenActivity.this, getSupportFragmentManager(), data, () -> {
                try {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(APP_URI)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(APP_STORE_URI)));
                }
            }, "", null);
        }
    }
}
