package ph.com.talribex.mybusiness.campaign;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.CampaignUpdateEmailMobileActivity;
import ph.com.talribex.mybusiness.campaign.graduation.CampaignVerifyEmailMobileActivity;
import ph.com.talribex.mybusiness.campaign.graduation.GradCongratsActivity;
import ph.com.talribex.mybusiness.campaign.graduation.GradPostpaidVerifSummaryActivity;
import ph.com.talribex.mybusiness.campaign.graduation.GradPrepaidActivity;
import ph.com.talribex.mybusiness.campaign.graduation.survey.SurveyPrefs;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.CampaignVoucherData;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.GradThankYouTakeoverActivity;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.GradWelcomeTakeoverActivity;
import ph.com.talribex.mybusiness.campaign.graduation.voucher.GradVoucherCodeActivity;
import ph.com.talribex.mybusiness.emailmobileupdate.AccountVerificationExhaustActivity;
import ph.com.talribex.mybusiness.http.model.SurveyRequest;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.Screens;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C1–C5: the graduation campaign from the dashboard against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GraduationCampaignTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the app's posted work and background calls until the condition holds (up to 20 s); returns it. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppRun.idle(200);
        }
        return condition.getAsBoolean();
    }

    /** Waits for the screen's answer dialog (one with a positive button) and taps its button. */
    public static void confirmWhenShown(Activity activity) throws InterruptedException {
        await(() -> {
            List<DialogFragment> dialogs = Screens.dialogs(activity);
            return !dialogs.isEmpty() && dialogs.get(dialogs.size() - 1).getDialog().findViewById(R.id.btn_positive) != null;
        });
        Screens.confirm(activity);
    }

    static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** C1: an eligible account gets the takeover and the carousel; the carousel, once dismissed, stays away. */
    @Test
    public void eligibleAccountSeesCampaignAndDismissesCarouselForGood() throws Exception {
        Activity landing = AppRun.signIn("09170000002");
        assertEquals(GradWelcomeTakeoverActivity.class.getName(), screen(AppRun.next(landing)));
        AppRun.idle(500);
        assertTrue(AppRun.texts(landing).toString(), AppRun.texts(landing).contains("Graduation Promo"));

        Screens.tap(landing, "Dismiss");
        AppRun.idle(300);
        assertTrue(Screens.dialogTexts(landing).toString(), Screens.dialogTexts(landing).contains("Remove Promo"));
        Screens.confirm(landing);
        AppRun.idle(300);
        assertTrue(LoginStatePrefs.isGraduationCarouselDismissed("09170000002"));
        assertFalse(AppRun.texts(landing).contains("Graduation Promo"));

        ((LandingFragment) Screens.content(landing)).loadDetails();
        AppRun.idle(1500);
        assertFalse(AppRun.texts(landing).contains("Graduation Promo"));
    }

    /** C1 rule: an account that has joined is offered nothing while the campaign runs. */
    @Test
    public void joinedAccountIsOfferedNothing() throws Exception {
        Activity landing = AppRun.signIn("09170000001");
        AppRun.idle(2500);
        assertFalse(AppRun.texts(landing).contains("Graduation Promo"));
        assertNull(shadowOf(landing).getNextStartedActivity());
    }

    /**
     * C2 up to the thank-you: takes the takeover the dashboard started and answers the three questions (the third
     * also in its "others" field); returns the thank-you screen.
     */
    static Activity takeSurvey(Activity landing) throws Exception {
        Activity screen = AppRun.follow(AppRun.next(landing));
        // Each display of the dashboard's data (cache, then refresh) starts the takeover until it is answered.
        AppRun.idle(1500);
        while (shadowOf(landing).getNextStartedActivity() != null) {
            continue;
        }
        screen.findViewById(R.id.btn_continue).performClick();
        String[] picks = {"Parent", "Viber", "Social media"};
        for (int q = 0; q < 3; q++) {
            screen = AppRun.follow(AppRun.next(screen));
            View continueButton = screen.findViewById(R.id.btn_continue);
            assertFalse(continueButton.isEnabled());
            Screens.tap(screen, picks[q]);
            if (q == 2) {
                ((EditText) screen.findViewById(R.id.et_survey_others)).setText("Baking");
            }
            assertTrue(continueButton.isEnabled());
            continueButton.performClick();
        }
        return AppRun.follow(AppRun.next(screen));
    }

    /** C2: the welcome takeover starts the 3-question survey; the answers are kept and the thank-you follows. */
    @Test
    public void welcomeTakeoverSurveyOfThreeQuestionsThenThankYou() throws Exception {
        Activity screen = takeSurvey(AppRun.signIn("09170000002"));
        assertTrue(LoginStatePrefs.isGraduationTakeoverDismissed("09170000002"));
        assertTrue(screen instanceof GradThankYouTakeoverActivity);
        SurveyPrefs prefs = new SurveyPrefs(screen);
        assertEquals("[Parent]", prefs.getAnswer(1).toString());
        assertEquals("[Viber]", prefs.getAnswer(2).toString());
        assertEquals("Baking", prefs.getOtherAnswer(3));

        screen.findViewById(R.id.btn_continue).performClick();
        assertEquals(GradPrepaidActivity.class.getName(), screen(AppRun.next(screen)));
    }

    static JsonObject account(BackendServer server, String number) {
        for (JsonElement e : server.records("accounts")) {
            if (e.getAsJsonObject().get("account_number").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(number);
    }

    /** C3: prepaid nominates a mobile (PUT update), enters the OTP from the outbox, the survey is posted. */
    @Test
    public void prepaidNominatesMobileVerifiesAndPostsSurvey() throws Exception {
        Activity thanks = takeSurvey(AppRun.signIn("09170000002"));
        thanks.findViewById(R.id.btn_continue).performClick();
        Activity form = AppRun.follow(AppRun.next(thanks));
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());
        ((CheckBox) form.findViewById(R.id.cb_tnc)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_mobile)).setText("09171234567");
        ((EditText) form.findViewById(R.id.et_email)).setText("ramon@example.com");
        form.findViewById(R.id.btn_submit).performClick();
        Intent next = AppRun.next(form);
        assertEquals(Screens.dialogTexts(form).toString(), CampaignVerifyEmailMobileActivity.class.getName(), screen(next));
        Activity otp = AppRun.follow(next);
        assertEquals("09171234567", account(server, "09170000002").get("mobile_number").getAsString());

        AppRun.type(otp, server.lastOtp("09171234567").code);
        confirmWhenShown(otp);
        assertEquals(GradCongratsActivity.class.getName(), screen(AppRun.next(otp)));
        JsonObject posted = account(server, "09170000002").getAsJsonObject("survey_answers").getAsJsonObject("GRADUATION_2019");
        assertEquals("09171234567", posted.get("mobile_number").getAsString());
        assertEquals("ramon@example.com", posted.get("email_address").getAsString());
        assertEquals("Parent", posted.getAsJsonArray("data").get(0).getAsJsonObject().get("answer").getAsString());
        assertTrue(LoginStatePrefs.isGradJoined("09170000002"));
    }

    /** C3 rule: a mobile number that is not 09 and nine digits is refused on the form; nothing is nominated. */
    @Test
    public void prepaidFormRefusesInvalidMobile() throws Exception {
        Intent intent = new Intent().putExtra("extra_survey_data", new SurveyRequest());
        Activity form = AppRun.launch(GradPrepaidActivity.class, intent);
        ((CheckBox) form.findViewById(R.id.cb_tnc)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_mobile)).setText("0917123");
        form.findViewById(R.id.btn_submit).performClick();
        AppRun.idle(500);
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_error_note).getVisibility());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(server.outbox().isEmpty());
    }

    /** Runs the campaign OTP screen the summary started and hands its result back to the summary. */
    private Activity verifyFromSummary(Activity summary, int button, String recipient) throws Exception {
        summary.findViewById(button).performClick();
        Intent started = AppRun.next(summary);
        Activity otp = AppRun.follow(started);
        AppRun.type(otp, server.lastOtp(recipient).code);
        confirmWhenShown(otp);
        AppRun.idle(300);
        assertTrue(otp.isFinishing());
        shadowOf(summary).receiveResult(started, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        return summary;
    }

    /** C4: postpaid verifies its e-mail and mobile from the summary, accepts the terms and posts the survey. */
    @Test
    public void postpaidVerifiesEmailAndMobileAcceptsTermsAndPostsSurvey() throws Exception {
        Activity thanks = takeSurvey(AppRun.signIn("8000000003"));
        thanks.findViewById(R.id.btn_continue).performClick();
        Activity summary = AppRun.follow(AppRun.next(thanks));
        assertTrue(summary instanceof GradPostpaidVerifSummaryActivity);
        String email = ((TextView) summary.findViewById(R.id.tv_email)).getText().toString();
        String mobile = ((TextView) summary.findViewById(R.id.tv_mobile)).getText().toString();
        assertEquals(View.GONE, summary.findViewById(R.id.btn_next).getVisibility());

        verifyFromSummary(summary, R.id.btn_verify_email, email);
        assertEquals(View.GONE, summary.findViewById(R.id.btn_next).getVisibility());
        verifyFromSummary(summary, R.id.btn_verify_mobile, mobile);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.btn_next).getVisibility());
        assertFalse(summary.findViewById(R.id.btn_next).isEnabled());
        ((CheckBox) summary.findViewById(R.id.cb_tnc)).setChecked(true);
        summary.findViewById(R.id.btn_next).performClick();

        assertEquals(GradCongratsActivity.class.getName(), screen(AppRun.next(summary)));
        JsonObject a = account(server, "8000000003");
        assertTrue(a.getAsJsonObject("nominations").getAsJsonObject("email_address").get("is_verified").getAsBoolean());
        assertTrue(a.getAsJsonObject("nominations").getAsJsonObject("mobile_number").get("is_verified").getAsBoolean());
        assertEquals(email, a.getAsJsonObject("survey_answers").getAsJsonObject("GRADUATION_2019").get("email_address").getAsString());
    }

    /** The summary as the thank-you screen opens it for a signed-in postpaid account. */
    private Activity summary(String number) throws Exception {
        AppRun.signIn(number);
        return AppRun.launch(GradPostpaidVerifSummaryActivity.class,
                new Intent().putExtra("extra_survey_data", new SurveyRequest()));
    }

    /** C4 rule: the edit screen submits only a valid e-mail; the nominated one comes back to the summary. */
    @Test
    public void summaryEditTakesOnlyAValidEmail() throws Exception {
        Activity summary = summary("8000000003");
        summary.findViewById(R.id.tv_email_edit).performClick();
        Intent started = AppRun.next(summary);
        Activity edit = AppRun.follow(started);
        EditText field = edit.findViewById(R.id.et_supply_missing_details_email);
        field.setText("carlos@");
        assertFalse(edit.findViewById(R.id.pbtn_submit).isEnabled());
        field.setText("carlos@example.com");
        assertTrue(edit.findViewById(R.id.pbtn_submit).isEnabled());
        edit.findViewById(R.id.pbtn_submit).performClick();
        assertTrue(await(edit::isFinishing));
        assertEquals("carlos@example.com", account(server, "8000000003").get("email_address").getAsString());
        shadowOf(summary).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("carlos@example.com", ((TextView) summary.findViewById(R.id.tv_email)).getText().toString());
    }

    /** C4 rule: when the day's codes for the mobile are used up, "nominate a different mobile" opens its edit screen. */
    @Test
    public void exhaustedMobileOffersNominatingAnother() throws Exception {
        Activity summary = summary("8000000003");
        JsonObject sends = new JsonObject();
        sends.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        sends.addProperty("mobile_number", 5);
        account(server, "8000000003").add("otp_sends", sends);
        summary.findViewById(R.id.btn_verify_mobile).performClick();
        Intent started = AppRun.next(summary);
        assertEquals(AccountVerificationExhaustActivity.class.getName(), screen(started));
        Activity exhausted = AppRun.follow(started);
        exhausted.findViewById(R.id.txt_nominate_another).performClick();
        shadowOf(summary).receiveResult(started, shadowOf(exhausted).getResultCode(), null);
        Intent edit = AppRun.next(summary);
        assertEquals(CampaignUpdateEmailMobileActivity.class.getName(), screen(edit));
        assertEquals(Field.MOBILE_NO, edit.getSerializableExtra("acct_field"));
    }

    /**
     * C5: the congratulations screen leaves for the dashboard or the voucher list on a new task; the graduation
     * vouchers' own window (to 2019-04-30) is over, so the list holds none; a graduation voucher shows its code
     * and its how-to.
     */
    @Test
    public void congratulationsLeadHomeOrToVouchers() throws Exception {
        AppRun.signIn("09170000001");
        Activity congrats = AppRun.launch(GradCongratsActivity.class, new Intent());
        congrats.findViewById(R.id.btn_go_to_home).performClick();
        Intent home = AppRun.next(congrats);
        assertEquals(LandingActivity.class.getName(), screen(home));
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, home.getFlags() & newTask);

        congrats = AppRun.launch(GradCongratsActivity.class, new Intent());
        congrats.findViewById(R.id.btn_my_vouchers).performClick();
        Intent vouchers = AppRun.next(congrats);
        assertEquals(newTask, vouchers.getFlags() & newTask);
        assertTrue(LoginStatePrefs.isGradJoined("09170000001"));
        Activity list = AppRun.follow(vouchers);
        AppRun.idle(1500);
        assertFalse(AppRun.texts(list).toString(), AppRun.texts(list).contains("Foodpanda"));

        Intent code = new Intent().putExtra(GradVoucherCodeActivity.EXTRA_VOUCHER_TITLE, "Foodpanda")
                .putExtra(GradVoucherCodeActivity.EXTRA_VOUCHER_CODE, "GLBFP400")
                .putExtra(GradVoucherCodeActivity.EXTRA_VOUCHER_EXPIRY, "2019-04-30T16:00:00.000Z")
                .putExtra(GradVoucherCodeActivity.EXTRA_VOUCHER_INSTRUCTION,
                        new CampaignVoucherData.Builder().setInstructionTitle("How to use your voucher"));
        Activity voucher = AppRun.launch(GradVoucherCodeActivity.class, code);
        AppRun.idle(300);
        assertTrue(AppRun.texts(voucher).toString(), AppRun.texts(voucher).contains("GLBFP400"));
        voucher.findViewById(R.id.btn_learn_how_to_activate).performClick();
        assertTrue(AppRun.texts(AppRun.follow(AppRun.next(voucher))).contains("How to use your voucher"));
    }
}
