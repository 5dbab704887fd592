package ph.com.talribex.mybusiness.emailmobileupdate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.GraduationCampaignTest;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.landing.Screens;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ph.com.talribex.mybusiness.campaign.GraduationCampaignTest.await;
import static org.robolectric.Shadows.shadowOf;

/** Job C6: verifying an e-mail or mobile nomination with the 4-digit code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmailMobileVerificationTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject nomination(String number, String medium) {
        for (JsonElement e : server.records("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("account_number").getAsString().equals(number)) {
                return a.getAsJsonObject("nominations").getAsJsonObject(medium);
            }
        }
        throw new AssertionError(number);
    }

    /** How many codes the stand-in has sent to the recipient. */
    private long sent(String recipient) {
        return server.outbox().stream().filter(otp -> otp.recipient.equals(recipient)).count();
    }

    private static String wrong(String code) {
        return code.equals("0000") ? "1111" : "0000";
    }

    /** Whether the typed code is answered as wrong: the screen shows its error line. */
    private static boolean refused(Activity pin) throws InterruptedException {
        return await(() -> pin.findViewById(R.id.sptxt_otp_error_spiel).getVisibility() == View.VISIBLE);
    }

    /** Types the code the stand-in sent last to the recipient, and confirms the verified dialog. */
    private void enterCode(Activity pin, String recipient) throws InterruptedException {
        AppRun.type(pin, server.lastOtp(recipient).code);
        GraduationCampaignTest.confirmWhenShown(pin);
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
    }

    /**
     * C6: an e-mail (screen opened as the missing-details screen opens it) and then a mobile (from the dashboard's
     * "verify" card) are verified with the 4-digit code; a wrong code is refused first.
     */
    @Test
    public void verifiesEmailAndMobileWithTheCodeAndRefusesAWrongOne() throws Exception {
        Activity landing = AppRun.signIn("8000000003");
        String email = nomination("8000000003", "email_address").get("value").getAsString();
        Activity pin = AppRun.launch(AccountPinVerificationActivity.class,
                new Intent().putExtra(AccountPinVerificationActivity.EXTRA_EMAIL, email));
        assertTrue(await(() -> sent(email) == 1));
        AppRun.type(pin, wrong(server.lastOtp(email).code));
        assertTrue(refused(pin));
        assertFalse(nomination("8000000003", "email_address").get("is_verified").getAsBoolean());
        enterCode(pin, email);
        assertTrue(nomination("8000000003", "email_address").get("is_verified").getAsBoolean());
        assertTrue(AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails("8000000003")
                .getNominations().getEmailNomination().isVerified());

        ((LandingFragment) Screens.content(landing)).loadDetails();
        assertTrue(await(() -> AppRun.texts(landing).contains("Verify Now")));
        Screens.tap(landing, "Verify Now");
        Intent intent = AppRun.next(landing);
        String mobile = intent.getStringExtra(AccountPinVerificationActivity.EXTRA_MOBILE_NO);
        long before = sent(mobile);
        pin = AppRun.follow(intent);
        assertTrue(await(() -> sent(mobile) == before + 1));
        enterCode(pin, mobile);
        assertTrue(nomination("8000000003", "mobile_number").get("is_verified").getAsBoolean());
    }

    /** C6 rule: after the limit of wrong codes the next try is refused for the day and the exhausted screen shows. */
    @Test
    public void wrongCodesUpToTheLimitLeadToTheExhaustedScreen() throws Exception {
        AppRun.signIn("8000000001");
        long before = sent("09180000001");
        Activity pin = AppRun.launch(AccountPinVerificationActivity.class,
                new Intent().putExtra(AccountPinVerificationActivity.EXTRA_MOBILE_NO, "09180000001"));
        assertTrue(await(() -> sent("09180000001") == before + 1));
        String code = server.lastOtp("09180000001").code;
        for (int i = 0; i < 6; i++) {
            AppRun.type(pin, wrong(code));
            assertTrue(refused(pin));
        }
        AppRun.type(pin, code);
        // The still-resumed dashboard's refresh may start its own screens (the Galaxy prompt) meanwhile.
        Intent exhausted = AppRun.next(pin, AccountVerificationExhaustActivity.class);
        assertNotNull("exhausted screen started", exhausted);
        assertEquals(AccountVerificationExhaustActivity.class.getName(), exhausted.getComponent().getClassName());
        Activity screen = AppRun.follow(exhausted);
        assertTrue(AppRun.texts(screen).contains(
                screen.getString(R.string.account_verification_exhaustion_mobile_daily_limit)));
        assertFalse(nomination("8000000001", "mobile_number").get("is_verified").getAsBoolean());
    }

    /** C6 rule: the screen re-created (as on rotation) keeps its presenter, whose requests still answer. */
    @Test
    public void codeStillVerifiesAfterTheScreenIsRecreated() throws Exception {
        AppRun.signIn("8000000001");
        long before = sent("09180000001");
        ActivityController<AccountPinVerificationActivity> controller = Robolectric.buildActivity(
                AccountPinVerificationActivity.class,
                new Intent().putExtra(AccountPinVerificationActivity.EXTRA_MOBILE_NO, "09180000001")).setup();
        assertTrue(await(() -> sent("09180000001") == before + 1));
        controller.recreate();
        assertTrue(await(() -> sent("09180000001") == before + 2));
        enterCode(controller.get(), "09180000001");
        assertTrue(nomination("8000000001", "mobile_number").get("is_verified").getAsBoolean());
    }
}
