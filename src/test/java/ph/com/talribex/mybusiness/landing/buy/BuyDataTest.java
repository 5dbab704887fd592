package ph.com.talribex.mybusiness.landing.buy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.Free10GbView;
import ph.com.talribex.mybusiness.dao.PendingProcessDao;
import ph.com.talribex.mybusiness.landing.ChoosePaymentOptionActivity;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectionActivity;
import ph.com.talribex.mybusiness.landing.paymentoptions.PrepaidWifiLoadTransactionActivity;
import ph.com.talribex.mybusiness.landing.paymentoptions.ShareAPromoTransactionActivity;
import ph.com.talribex.mybusiness.payments.PaymentsTransactionSummaryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs B1–B5: buying data from the dashboard against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BuyDataTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** B1: promos and tack-ons from the stand-in; the pick asks for the OTP first, then opens the payment options. */
    @Test
    public void promosListedThenOtpThenPaymentOptions() throws Exception {
        Activity options = choosePaymentOption("09170000002");
        assertTrue(AppRun.texts(options).toString(), AppRun.texts(options).contains("MYBIZSURF50"));
    }

    /** B2: share-a-promo sends the SMS the code builds and queues the pending request. */
    @Test
    public void shareAPromoSendsTheSmsAndQueuesTheRequest() throws Exception {
        FragmentActivity options = choosePaymentOption("09170000002");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        tap(options.findViewById(R.id.rb_1));
        tap(options.findViewById(R.id.btn_confirm));
        AppRun.idle(300);
        dialog(options).findViewById(R.id.btn_positive).performClick();
        AppRun.idle(300);
        ((EditText) dialog(options).findViewById(R.id.pin)).setText("4321");
        dialog(options).findViewById(R.id.btn_positive).performClick();
        Intent confirm = AppRun.next(options);
        assertEquals(ShareAPromoTransactionActivity.class.getName(), confirm.getComponent().getClassName());
        Activity transaction = AppRun.follow(confirm);
        tap(transaction.findViewById(R.id.btn_subscribe_now));
        shadowOf(options).receiveResult(confirm, shadowOf(transaction).getResultCode(), null);

        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("29170000002", sms.getDestinationAddress());
        assertEquals("BIZSURF50 4321", sms.getText());
        sms.getSentIntent().send(Activity.RESULT_OK);
        AppRun.idle(500);
        assertEquals("BIZSURF50", PendingProcessDao.createPendingProcessDaoInstance().getPendingRequest()
                .getPendingProcesses().get(0).getPromoName());
    }

    /** B2: prepaid-wifi load provisions the promo on the stand-in and spends the load, once across a refresh. */
    @Test
    public void prepaidWifiLoadProvisionsThePromo() throws Exception {
        Activity landing = dashboard("09170000002");
        FragmentActivity options = choosePaymentOption(landing, "09170000002");
        tap(options.findViewById(R.id.rb_2));
        tap(options.findViewById(R.id.btn_confirm));
        Intent next = AppRun.next(options);
        assertEquals(PrepaidWifiLoadTransactionActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity transaction = (FragmentActivity) AppRun.follow(next);
        tap(transaction.findViewById(R.id.btn_subscribe_now));
        AppRun.idle(3000);
        JsonObject account = account("09170000002");
        assertEquals(70.0, account.getAsJsonObject("balance").get("amount").getAsDouble(), 0.001);
        assertTrue(account.get("subscriptions").toString().contains("MYBIZSURF50"));
        assertTrue(AppRun.texts(transaction).toString(), dialog(transaction) != null);

        // Back on the dashboard, its refresh sends the queued pending process for the promo just bought.
        assertTrue(PendingProcessDao.createPendingProcessDaoInstance().shouldTriggerProcessPending());
        tap(landing.findViewById(R.id.nav_dashboard));
        AppRun.settle();
        assertFalse(PendingProcessDao.createPendingProcessDaoInstance().shouldTriggerProcessPending());
        account = account("09170000002");
        assertEquals(70.0, account.getAsJsonObject("balance").get("amount").getAsDouble(), 0.001);
        assertEquals(1, account.get("subscriptions").toString().split("MYBIZSURF50").length - 1);
    }

    /** B2: GCash and card fetch their payment token from the stand-in and hand over to the payment summary. */
    @Test
    public void gcashAndCardHandOverToThePaymentsScreens() throws Exception {
        server.records("promos").get(0).getAsJsonObject().addProperty("price", 49.5);
        FragmentActivity options = choosePaymentOption("09170000002");
        int before = server.records("payments").size();
        for (int option : new int[]{R.id.rb_3, R.id.rb_4}) {
            tap(options.findViewById(option));
            ((EditText) options.findViewById(R.id.et_email)).setText("buyer@example.com");
            tap(options.findViewById(R.id.btn_confirm));
            Intent next = AppRun.next(options);
            assertEquals(PaymentsTransactionSummaryActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(option == R.id.rb_4, next.getParcelableExtra("EXTRA_PAYMENT_REFERENCE") != null);
        }
        assertEquals(before + 2, server.records("payments").size());
        // the promo's centavos are charged
        assertEquals(49.5, server.records("payments").get(before).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    /** Rules: load below the price disables the prepaid-wifi option; card and GCash need a valid e-mail. */
    @Test
    public void lowLoadDisablesWifiLoadAndCardNeedsAValidEmail() throws Exception {
        FragmentActivity options = choosePaymentOption("09170000003");
        assertTrue(AppRun.texts(options).toString(), AppRun.texts(options).contains("You have PhP 30.00 load"));
        assertFalse(options.findViewById(R.id.rb_2).isEnabled());
        tap(options.findViewById(R.id.rb_4));
        ((EditText) options.findViewById(R.id.et_email)).setText("not-an-email");
        assertFalse(options.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals(View.VISIBLE, options.findViewById(R.id.tv_email_error).getVisibility());
    }

    /** B3: a postpaid account lists the stand-in's volume boosts and buys one; the bill is charged. */
    @Test
    public void volumeBoostListedAndBought() throws Exception {
        Activity landing = dashboard("8000000003");
        tap(landing.findViewById(R.id.nav_moredata));
        Intent next = AppRun.next(landing);
        assertEquals(GetMoreDataActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity more = (FragmentActivity) AppRun.follow(next);
        AppRun.idle(2000);
        assertTrue(AppRun.texts(more).toString(), AppRun.texts(more).contains("PhP 299"));
        item(more, R.id.rv_volume_boost, 0, R.id.btn_volume_boost).performClick();
        AppRun.idle(300);
        dialog(more).findViewById(R.id.btn_positive).performClick();
        AppRun.idle(2000);
        JsonObject account = account("8000000003");
        assertTrue(account.get("subscriptions").toString().contains("VOLUME_BOOST_5GB"));
        assertEquals(299.0, account.getAsJsonObject("bill").get("outstanding_balance").getAsDouble(), 0.001);
    }

    /** B4: the OTP verification provisions the free 10 GB once; the dashboard then drops its offer. */
    @Test
    public void free10GbProvisionedOnceThenTheOfferGoes() throws Exception {
        Activity landing = dashboard("09170000003");
        tap(find(landing.getWindow().getDecorView(), Free10GbView.class).findViewById(R.id.sptxt_free_10_gb_activate));
        assertEquals(NewModemSelectionActivity.class.getName(), AppRun.next(landing).getComponent().getClassName());
        choosePaymentOption(landing, "09170000003");
        tap(landing.findViewById(R.id.nav_dashboard));
        AppRun.settle();
        assertNull(find(landing.getWindow().getDecorView(), Free10GbView.class));
        assertEquals(1, account("09170000003").get("subscriptions").toString().split("FREE30GB_SGHPW").length - 1);
    }

    /** B5: the postpaid "more data" pager lists the add-ons. */
    @Test
    public void addOnsListed() throws Exception {
        Activity landing = dashboard("8000000003");
        tap(landing.findViewById(R.id.nav_moredata));
        FragmentActivity more = (FragmentActivity) AppRun.follow(AppRun.next(landing));
        AppRun.idle(1000);
        assertTrue(AppRun.texts(more).toString(), AppRun.texts(more).contains("Video Every Day"));
    }

    /** Signs in and waits for the dashboard's own start-up screens (takeovers, reminders) to be started. */
    public static Activity dashboard(String number) throws Exception {
        Activity landing = AppRun.signIn(number);
        AppRun.idle(2000);
        while (shadowOf(landing).getNextStartedActivity() != null) {
            // the dashboard's own pop-ups are not part of these jobs
        }
        return landing;
    }

    /** Signs in, opens "more data", picks the first promo, passes the OTP and lands on the payment options. */
    public static FragmentActivity choosePaymentOption(String number) throws Exception {
        return choosePaymentOption(dashboard(number), number);
    }

    static FragmentActivity choosePaymentOption(Activity landing, String number) throws Exception {
        Intent next = pickPromo(landing, number);
        assertEquals(ChoosePaymentOptionActivity.class.getName(), next.getComponent().getClassName());
        return (FragmentActivity) AppRun.follow(next);
    }

    /** Opens "more data" on the dashboard, picks the first promo, passes the OTP; the screen the app opens next. */
    public static Intent pickPromo(Activity landing, String number) throws Exception {
        tap(landing.findViewById(R.id.nav_moredata));
        AppRun.idle(1000);
        assertTrue(AppRun.texts(landing).toString(), AppRun.texts(landing).contains("VIDEO10"));
        // a tack-on needs an active base promo
        assertEquals(number.equals("09170000001"),
                item(landing, R.id.rv_prepaid_data_list_tackons, 0, R.id.btn_prepaid_data).isEnabled());
        item(landing, R.id.rv_prepaid_data_list, 0, R.id.btn_prepaid_data).performClick();
        Intent otp = AppRun.next(landing);
        Activity verify = AppRun.follow(otp);
        AppRun.type(verify, AppRun.server.lastOtp(number).code);
        AppRun.idle(2000);
        shadowOf(landing).receiveResult(otp, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        return AppRun.next(landing);
    }

    private JsonObject account(String number) {
        for (JsonElement e : server.records("accounts")) {
            if (number.equals(e.getAsJsonObject().get("account_number").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Clicks a view and runs what the click posts (ButterKnife takes one click per main-loop pass). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the dialog the screen shows last. */
    public static View dialog(FragmentActivity activity) {
        View shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                shown = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            } else if (f instanceof DialogFragment && f.getView() != null) {
                shown = f.getView();
            }
        }
        return shown;
    }

    /** The view with the given id in a list row. */
    public static View item(Activity activity, int listId, int row, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(row).findViewById(viewId);
    }

    static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
