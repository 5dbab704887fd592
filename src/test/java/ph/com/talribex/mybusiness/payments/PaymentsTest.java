package ph.com.talribex.mybusiness.payments;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.adyen.checkout.core.PaymentHandler;
import com.adyen.checkout.core.model.PaymentResultCode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.ChoosePaymentOptionActivity;
import ph.com.talribex.mybusiness.utils.TextUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.com.talribex.mybusiness.landing.buy.BuyDataTest.choosePaymentOption;
import static ph.com.talribex.mybusiness.landing.buy.BuyDataTest.dashboard;
import static ph.com.talribex.mybusiness.landing.buy.BuyDataTest.item;
import static ph.com.talribex.mybusiness.landing.buy.BuyDataTest.pickPromo;
import static ph.com.talribex.mybusiness.landing.buy.BuyDataTest.tap;

/** Jobs P1–P4: paying for a promo by card (Adyen stand-in) or GCash (the stand-in's checkout page). */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() throws Exception {
        paid(PaymentResultCode.REFUSED);
        server.stop();
    }

    /** P1: an owner picks branches for the promo; the summary charges the promo per number plus one fee. */
    @Test
    public void branchesPickedAndSummaryTotals() throws Exception {
        Intent next = pickPromo(dashboard("09170000001"), "09170000001");
        assertEquals(PaymentsMultipleAccountsActivity.class.getName(), next.getComponent().getClassName());
        Activity branches = AppRun.follow(next);
        AppRun.idle(2000);
        assertFalse("Next with no branch picked", branches.findViewById(R.id.btn_next).isEnabled());
        tap(item(branches, R.id.rv_managers_list, 0, R.id.cb_branch_manager));
        tap(item(branches, R.id.rv_managers_list, 1, R.id.cb_branch_manager));
        tap(branches.findViewById(R.id.btn_next));
        next = AppRun.next(branches);
        assertEquals(ChoosePaymentOptionActivity.class.getName(), next.getComponent().getClassName());
        List<String> numbers = next.getStringArrayListExtra("MSISDN_LIST");
        assertTrue(numbers.toString(), numbers.size() >= 2);
        Activity summary = AppRun.follow(summaryIntent((FragmentActivity) AppRun.follow(next), R.id.rb_4));
        assertTrue(AppRun.texts(summary).toString(),
                AppRun.texts(summary).contains(TextUtils.formatAsCurrency(20f + 50f * numbers.size(), "Php")));
    }

    /** P1 and P4: a picked branch without a nickname is listed by its number on the summary and the receipt. */
    @Test
    public void branchWithoutNicknameShowsItsNumber() throws Exception {
        for (JsonElement link : server.records("links")) {
            link.getAsJsonObject().addProperty("nickname", "");
        }
        Activity branches = AppRun.follow(pickPromo(dashboard("09170000001"), "09170000001"));
        AppRun.idle(2000);
        tap(item(branches, R.id.rv_managers_list, 0, R.id.cb_branch_manager));
        tap(item(branches, R.id.rv_managers_list, 1, R.id.cb_branch_manager));
        tap(branches.findViewById(R.id.btn_next));
        Activity summary = AppRun.follow(summaryIntent((FragmentActivity) AppRun.follow(AppRun.next(branches)), R.id.rb_3));
        assertEquals("09170000002", branchName(summary));
        tap(summary.findViewById(R.id.btn_next));
        Activity page = AppRun.follow(AppRun.next(summary));
        WebView web = page.findViewById(R.id.wv_gcash);
        server.setPaid(true);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect(shadowOf(web).getLastLoadedUrl()));
        assertEquals("09170000002", branchName(AppRun.follow(AppRun.next(page))));
    }

    private static String branchName(Activity screen) {
        return ((TextView) item(screen, R.id.rv_branch_managers, 1, R.id.tv_branch_name)).getText().toString();
    }

    /** P2 and P4: card token and session from the stand-in; bad card refused; unpaid → failed, paid → provisioned receipt. */
    @Test
    public void cardPaymentFailsUnpaidAndProvisionsWhenPaid() throws Exception {
        Activity summary = AppRun.follow(summaryIntent(choosePaymentOption("09170000002"), R.id.rb_4));
        List<String> texts = AppRun.texts(summary);
        assertTrue(texts.toString(), texts.contains(TextUtils.formatAsCurrency(20f, "P")));
        assertTrue(texts.toString(), texts.contains(TextUtils.formatAsCurrencyModified(70f, "P")));
        tap(summary.findViewById(R.id.btn_next));
        Intent next = AppRun.next(summary);
        assertEquals(PaymentsFormsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("EXTRA_PAYMENT_REFERENCE"));
        Activity form = AppRun.follow(next);
        assertTrue(AppRun.texts(form).toString(), AppRun.texts(form).contains("PAY ₱70.00"));
        // A finger on the pay label of the empty form does nothing.
        View pay = form.findViewById(R.id.tv_pay);
        pay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AppRun.idle(300);
        assertNull(shadowOf(form).getNextStartedActivity());

        card(form, "4111111111111112", "1230", "737");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_payments_invalid_cc).getVisibility());
        assertTrue(AppRun.texts(form).toString(), AppRun.texts(form).contains("Please enter a valid card number."));
        card(form, "4111111111111111", "0120", "737");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_payments_invalid_expiry).getVisibility());
        assertTrue(!form.findViewById(R.id.ll_pay).isEnabled());

        card(form, "4111111111111111", "1230", "737");
        assertTrue(form.findViewById(R.id.ll_pay).isEnabled());
        tap(form.findViewById(R.id.tv_pay));
        next = AppRun.next(form);
        assertEquals(PaymentsFailedActivity.class.getName(), next.getComponent().getClassName());
        Activity failed = AppRun.follow(next);
        assertTrue(AppRun.texts(failed).contains(failed.getString(R.string.somethings_went_wrong)));
        assertEquals(0, count(account("09170000002"), "MYBIZSURF50"));

        paid(PaymentResultCode.AUTHORIZED);
        tap(form.findViewById(R.id.tv_pay));
        next = AppRun.next(form);
        assertEquals(PaymentsSuccessActivity.class.getName(), next.getComponent().getClassName());
        receipt(AppRun.follow(next));
        assertEquals(1, count(account("09170000002"), "MYBIZSURF50"));
        assertEquals(120.0, account("09170000002").getAsJsonObject("balance").get("amount").getAsDouble(), 0.001);
    }

    /** P3 and P4: GCash (fee waived) loads the stand-in's checkout page; FAIL URL → failed screen, SUCCESS URL → receipt. */
    @Test
    public void gcashWebViewFollowsTheCheckoutPage() throws Exception {
        Activity summary = AppRun.follow(summaryIntent(choosePaymentOption("09170000002"), R.id.rb_3));
        List<String> texts = AppRun.texts(summary);
        assertTrue(texts.toString(), texts.contains(TextUtils.formatAsCurrencyModified(50f, "P")));
        assertTrue(texts.toString(), !texts.contains(TextUtils.formatAsCurrency(20f, "P")));
        tap(summary.findViewById(R.id.btn_next));
        Intent pageIntent = AppRun.next(summary);
        Activity page = AppRun.follow(pageIntent);
        assertEquals(PaymentsGCASHWebViewActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.wv_gcash);
        String checkout = shadowOf(web).getLastLoadedUrl();
        assertTrue(checkout, checkout.startsWith(server.url() + "pay/gcash/"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect(checkout));
        Intent next = AppRun.next(page);
        assertEquals(PaymentsFailedActivity.class.getName(), next.getComponent().getClassName());

        server.setPaid(true);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect(checkout));
        next = AppRun.next(page);
        assertEquals(PaymentsSuccessActivity.class.getName(), next.getComponent().getClassName());
        Activity receipt = AppRun.follow(next);
        receipt(receipt);
        assertEquals(1, count(account("09170000002"), "MYBIZSURF50"));

        // A page closed while its provisioning still runs drops the reply and opens nothing (a device would crash on it).
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        ActivityController<PaymentsGCASHWebViewActivity> closed =
                Robolectric.buildActivity(PaymentsGCASHWebViewActivity.class, pageIntent).setup();
        WebView again = closed.get().findViewById(R.id.wv_gcash);
        shadowOf(again).getWebViewClient().shouldOverrideUrlLoading(again, redirect(checkout));
        closed.pause().stop().destroy();
        AppRun.idle(1000);
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** Picks the option on the payment screen, enters an e-mail, confirms; the summary screen the app opens. */
    private static Intent summaryIntent(FragmentActivity options, int option) throws Exception {
        tap(options.findViewById(option));
        ((EditText) options.findViewById(R.id.et_email)).setText("buyer@example.com");
        tap(options.findViewById(R.id.btn_confirm));
        Intent next = AppRun.next(options);
        assertEquals(PaymentsTransactionSummaryActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Types the card details key by key, as a keyboard does (the form groups digits and adds the "/"). */
    private static void card(Activity form, String number, String expiry, String cvc) {
        int[] fields = {R.id.et_card_number, R.id.et_expiry_date, R.id.et_cvc};
        String[] values = {number, expiry, cvc};
        for (int i = 0; i < fields.length; i++) {
            EditText field = form.findViewById(fields[i]);
            field.setText("");
            for (char key : values[i].toCharArray()) {
                field.append(String.valueOf(key));
            }
        }
    }

    /** The receipt shows the stand-in's token payment id as the reference and the promo amount. */
    private void receipt(Activity receipt) {
        List<String> texts = AppRun.texts(receipt);
        JsonElement last = server.records("payments").get(server.records("payments").size() - 1);
        assertTrue(texts.toString(), texts.contains(last.getAsJsonObject().get("token_payment_id").getAsString()));
        assertTrue(texts.toString(), texts.contains(TextUtils.formatAsCurrency(50f, "Php")));
    }

    /** Where the stand-in's checkout page sends the browser. */
    private static String redirect(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    /** The Adyen stand-in's test-only paid switch. */
    private static void paid(PaymentResultCode code) throws Exception {
        Field f = PaymentHandler.class.getDeclaredField("resultCode");
        f.setAccessible(true);
        f.set(null, code);
    }

    private JsonObject account(String number) {
        for (JsonElement e : server.records("accounts")) {
            if (number.equals(e.getAsJsonObject().get("account_number").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int count(JsonObject account, String promo) {
        return account.get("subscriptions").toString().split("\"" + promo + "\"").length - 1;
    }
}
