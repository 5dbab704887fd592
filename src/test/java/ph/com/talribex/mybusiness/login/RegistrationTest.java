package ph.com.talribex.mybusiness.login;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPostpaidAllActivity;
import ph.com.talribex.mybusiness.login.exhaust.ExhaustVerifPrepaidActivity;
import ph.com.talribex.mybusiness.login.secure.SecureAppActivity;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.login.util.Field;
import ph.com.talribex.mybusiness.login.verify.SecurityQuestionsActivity;
import ph.com.talribex.mybusiness.login.verify.SupplyMissingDetailsActivity;
import ph.com.talribex.mybusiness.login.verify.VerifyAccountActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.CryptoUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S3 add an account, S4 security questions, S5 choose a stored account, S7 missing e-mail, S8 profile. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Nominates a number and returns the screen the app opens for it. */
    private static Activity nominate(String number) throws Exception {
        Activity nominate = AppRun.launch(NominateAccountActivity.class, new Intent());
        ((EditText) nominate.findViewById(R.id.spet_acct)).setText(number);
        nominate.findViewById(R.id.spbtn_submit).performClick();
        return AppRun.follow(AppRun.next(nominate));
    }

    @Test
    public void prepaidAccountGetsAPinAndReachesTheDashboard() throws Exception {
        assertTrue(AppRun.signIn("09170000001") instanceof LandingActivity);
        assertEquals("09170000001", LoginStatePrefs.getCurrentUserId());
        assertEquals(CryptoUtils.getSHA256Hash(AppRun.PIN, LoginStatePrefs.getSalt()), LoginStatePrefs.getPinHash());
        assertEquals("PREPAID", AccountDao.getUserById("09170000001").getAccountType());
    }

    @Test
    public void postpaidAccountIsVerifiedBySmsAndReachesTheDashboard() throws Exception {
        assertTrue(AppRun.signIn("8000000001") instanceof LandingActivity);
        assertEquals("SMS", server.lastOtp("09180000001").channel);
        Account account = AccountDao.getUserById("8000000001");
        assertTrue(account.isVerified() && account.isSecurityVerified());
    }

    @Test
    public void aWrongOtpIsRefusedAndCounted() throws Exception {
        Activity nominate = AppRun.launch(NominateAccountActivity.class, new Intent());
        ((EditText) nominate.findViewById(R.id.spet_acct)).setText("8000000001");
        nominate.findViewById(R.id.spbtn_submit).performClick();
        ActivityController<VerifyAccountActivity> controller =
                Robolectric.buildActivity(VerifyAccountActivity.class, AppRun.next(nominate)).setup();
        Activity verify = controller.get();
        // The user switches to the messages app while the code is sent; the reply still opens the code screen.
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> network);
        verify.findViewById(R.id.ll_verify_mobile_number).performClick();
        controller.pause().stop();
        RxJavaPlugins.setComputationSchedulerHandler(null);
        network.triggerActions();
        Activity otp = AppRun.follow(AppRun.next(verify));
        String code = server.lastOtp("09180000001").code;
        AppRun.type(otp, code.equals("1111") ? "2222" : "1111");
        AppRun.idle(1000);
        assertTrue(AppRun.texts(otp).toString(), AppRun.texts(otp).contains("You have entered an invalid verification code."));
        assertEquals(1, ExhaustionUtil.getSmsRetry("8000000001").getErrorCount());
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    /** Types wrong codes until the app's limit (6 tries by e-mail or SMS) and returns the message of the screen it opens. */
    private String exhaust(Activity otp, String code, Class<?> expected) throws Exception {
        for (int i = 0; i < 6; i++) {
            AppRun.type(otp, code.equals("1111") ? "2222" : "1111");
            AppRun.idle(600);
        }
        Intent next = AppRun.next(otp);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return ((TextView) AppRun.follow(next).findViewById(R.id.sptxt_exhaustion_message)).getText().toString();
    }

    /** Postpaid: e-mail, SMS and the security questions each used up in turn; the last one leaves none. */
    @Test
    public void wrongOtpsUpToTheLimitOpenTheExhaustScreen() throws Exception {
        Activity verify = nominate("8000000001");
        verify.findViewById(R.id.ll_verify_email).performClick();
        Activity otp = AppRun.follow(AppRun.next(verify));
        assertEquals(otp.getString(R.string.exhaust_verif_postpaid_email_message),
                exhaust(otp, server.lastOtp("jose@example.com").code, ExhaustVerifPostpaidActivity.class));

        verify = nominate("8000000001");
        assertEquals(View.GONE, verify.findViewById(R.id.ll_verify_email).getVisibility());
        verify.findViewById(R.id.ll_verify_mobile_number).performClick();
        otp = AppRun.follow(AppRun.next(verify));
        assertEquals(otp.getString(R.string.exhaust_verif_postpaid_sms_message),
                exhaust(otp, server.lastOtp("09180000001").code, ExhaustVerifPostpaidActivity.class));

        verify = nominate("8000000001");
        verify.findViewById(R.id.ll_verify_security_questions).performClick();
        Activity questions = AppRun.follow(AppRun.next(verify));
        ((TextView) questions.findViewById(R.id.spet_security_question_last_payment_due_date)).setText("May 20, 2024");
        ((EditText) questions.findViewById(R.id.spet_security_question_last_bill_amount)).setText("1299");
        ((EditText) questions.findViewById(R.id.spet_security_question_service_fee)).setText("1000.50");
        for (int i = 0; i < 3; i++) {
            questions.findViewById(R.id.pbtn_submit).performClick();
            AppRun.idle(600);
        }
        assertEquals(ExhaustVerifPostpaidAllActivity.class.getName(), AppRun.next(questions).getComponent().getClassName());

        AppRun.signIn("09170000001");
        LoginStatePrefs.setIsLocked(true);
        Activity login = AppRun.launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.sptxt_forgot_pin).performClick();
        Activity nominate = AppRun.follow(AppRun.next(login));
        ((EditText) nominate.findViewById(R.id.spet_acct)).setText("09170000001");
        nominate.findViewById(R.id.spbtn_submit).performClick();
        otp = AppRun.follow(AppRun.next(nominate));
        String number = TextUtils.getFormattedMobileNumber("09170000001");
        assertEquals(otp.getString(R.string.exhaust_verif_prepaid_message, number),
                exhaust(otp, server.lastOtp("09170000001").code, ExhaustVerifPrepaidActivity.class));
        assertTrue(ExhaustionUtil.isSmsExhausted("09170000001"));
    }

    @Test
    public void securityQuestionsRefuseWrongAnswersAndPassRightOnesToThePin() throws Exception {
        Activity verify = nominate("8000000001");
        assertTrue(verify instanceof VerifyAccountActivity);
        verify.findViewById(R.id.ll_verify_security_questions).performClick();
        AppCompatActivity questions = (AppCompatActivity) AppRun.follow(AppRun.next(verify));
        assertFalse("Submit on an empty form", questions.findViewById(R.id.pbtn_submit).isEnabled());
        ((TextView) questions.findViewById(R.id.spet_security_question_last_payment_due_date)).setText("May 20, 2024");
        ((EditText) questions.findViewById(R.id.spet_security_question_last_bill_amount)).setText("1299");
        ((EditText) questions.findViewById(R.id.spet_security_question_service_fee)).setText("1000.50");
        questions.findViewById(R.id.pbtn_submit).performClick();
        AppRun.idle(1000);
        assertEquals(1, ExhaustionUtil.getSecurityQuestionsRetry("8000000001").getErrorCount());
        assertTrue(Screens.dialogTexts(questions).contains(questions.getString(R.string.you_need_3_correct)));

        ((EditText) questions.findViewById(R.id.spet_security_question_service_fee)).setText("1299.00");
        questions.findViewById(R.id.pbtn_submit).performClick();
        Intent success = AppRun.next(questions);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        shadowOf(questions).receiveResult(success, Activity.RESULT_OK, null);
        assertEquals(SecureAppActivity.class.getName(), AppRun.next(questions).getComponent().getClassName());
    }

    /** S4: a bill amount pasted with a thousands comma is refused by the field, so submit stays off. */
    @Test
    public void aLastBillAmountPastedWithACommaIsRefused() throws Exception {
        Activity verify = nominate("8000000001");
        verify.findViewById(R.id.ll_verify_security_questions).performClick();
        Activity questions = AppRun.follow(AppRun.next(verify));
        ((TextView) questions.findViewById(R.id.spet_security_question_last_payment_due_date)).setText("May 20, 2024");
        ((EditText) questions.findViewById(R.id.spet_security_question_service_fee)).setText("1299.00");
        ((EditText) questions.findViewById(R.id.spet_security_question_last_bill_amount)).setText("1,299.00");
        assertEquals("", ((EditText) questions.findViewById(R.id.spet_security_question_last_bill_amount)).getText().toString());
        assertFalse(questions.findViewById(R.id.pbtn_submit).isEnabled());
    }

    @Test
    public void aStoredUnverifiedPostpaidAccountIsChosenAndVerified() throws Exception {
        LoginStatePrefs.setKeyIsDoneWalkthrough(true);
        Account account = new Account();
        account.setAccountNum("8000000001");
        account.setAccountType("POSTPAID");
        account.save();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        AppCompatActivity splash = (AppCompatActivity) AppRun.follow(
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        AppRun.idle(300);
        Screens.clickDialog(splash, splash.getString(R.string.ok));
        Intent chooser = AppRun.next(splash);
        Activity choose = AppRun.follow(chooser);
        assertTrue(choose instanceof ChooseAccountActivity);
        AppRun.idle(300);
        ((RecyclerView) choose.findViewById(R.id.rv_accounts)).getChildAt(0).performClick();
        Intent next = AppRun.next(choose);
        assertEquals(VerifyAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8000000001", next.getStringExtra("from_update_accnt"));
    }

    @Test
    public void aMissingEmailIsSuppliedAndMalformedOnesAreRefused() throws Exception {
        AppRun.signIn("8000000003");
        assertEquals("owner.8000000003@example.com", AccountDao.getUserById("8000000003").getEmail());

        Intent ask = new Intent(RuntimeEnvironment.getApplication(), SupplyMissingDetailsActivity.class).putExtra("acct_field", Field.EMAIL);
        Activity supply = AppRun.launch(SupplyMissingDetailsActivity.class, ask);
        EditText email = supply.findViewById(R.id.et_supply_missing_details_email);
        for (String refused : new String[]{"", "carlos@", "carlos.example.com"}) {
            email.setText(refused);
            assertFalse(refused, supply.findViewById(R.id.pbtn_submit).isEnabled());
        }
        email.setText("carlos@example.com");
        assertTrue(supply.findViewById(R.id.pbtn_submit).isEnabled());
    }

    @Test
    public void nicknameAndPhotoAreSavedOnTheAccount() throws Exception {
        AppRun.signIn("09170000002");
        Activity profile = AppRun.launch(CustomizeProfileActivity.class, new Intent());
        AppRun.installCameraApp();
        profile.findViewById(R.id.cimg_customize_profile_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = AppRun.next(profile);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        ((EditText) profile.findViewById(R.id.spet_customize_profile_nickname)).setText("Mon");
        profile.findViewById(R.id.pbtn_customize_profile_submit).performClick();
        Account account = AccountDao.getUserById("09170000002");
        assertEquals("Mon", account.getNickname());
        assertTrue(account.getPhotoPath(), account.getPhotoPath().endsWith(".jpg"));
        assertTrue(LoginStatePrefs.getKeyIsCustomizedProfile());
    }

    /** S8: a photo taken while the screen is re-created (as under memory pressure) is still saved. */
    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsSaved() throws Exception {
        AppRun.signIn("09170000002");
        ActivityController<CustomizeProfileActivity> controller =
                Robolectric.buildActivity(CustomizeProfileActivity.class, new Intent()).setup();
        AppRun.installCameraApp();
        controller.get().findViewById(R.id.cimg_customize_profile_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        int request = shadowOf(controller.get()).getNextStartedActivityForResult().requestCode;
        controller.recreate();
        CustomizeProfileActivity profile = controller.get();
        profile.onActivityResult(request, Activity.RESULT_OK, null);
        profile.findViewById(R.id.pbtn_customize_profile_submit).performClick();
        String photo = AccountDao.getUserById("09170000002").getPhotoPath();
        assertTrue(String.valueOf(photo), photo != null && photo.endsWith(".jpg"));
    }
}
