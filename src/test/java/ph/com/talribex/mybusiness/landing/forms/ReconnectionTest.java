package ph.com.talribex.mybusiness.landing.forms;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.forms.ReconnectionFormActivity;
import ph.com.talribex.mybusiness.forms.RequestReconnectionActivity;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job D6: a disconnected postpaid account asks for reconnection from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ReconnectionTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject account(String number) {
        for (JsonElement e : server.records("accounts")) {
            if (e.getAsJsonObject().get("account_number").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(number);
    }

    /** An automatically disconnected account sends the form with its proof of payment; paying in full reconnects. */
    @Test
    public void disconnectedAccountSendsTheReconnectionFormWithProofOfPayment() throws Exception {
        Activity landing = AppRun.signIn("8000000002");
        AppRun.idle(1500);
        landing.findViewById(R.id.tv_td_btn).performClick();
        Activity request = AppRun.follow(AppRun.next(landing));
        assertTrue(request instanceof RequestReconnectionActivity);
        assertTrue(AppRun.texts(request).toString(), AppRun.texts(request).toString().contains("3,798.00"));
        request.findViewById(R.id.already_paid).performClick();
        Activity form = AppRun.follow(AppRun.next(request));
        assertTrue(form instanceof ReconnectionFormActivity);

        form.findViewById(R.id.submit_form).performClick();
        assertTrue(AppRun.texts(form).toString(), AppRun.texts(form).contains("Please enter the amount paid."));
        assertNull(account("8000000002").get("reconnect_request_date"));
        AppRun.idle(300);

        form.findViewById(R.id.date_of_payment).performClick();
        AppRun.idle(300);
        DialogFragment picker = (DialogFragment) ((FragmentActivity) form).getSupportFragmentManager().findFragmentByTag("DATE");
        ((DatePickerDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) form.findViewById(R.id.spinner_payment_mode)).setSelection(2);
        ((Spinner) form.findViewById(R.id.spinner_payment_channel)).setSelection(2);
        ((EditText) form.findViewById(R.id.form_amount_paid)).setText("3798");
        ((EditText) form.findViewById(R.id.form_or)).setText("GC-778812");
        AppRun.idle(300);
        form.findViewById(R.id.submit_form).performClick();
        assertEquals(LandingActivity.class.getName(), AppRun.next(form).getComponent().getClassName());
        assertEquals("ACTIVE", account("8000000002").get("status").getAsString());
        assertEquals(3798.0, account("8000000002").getAsJsonObject("bill").get("last_bill_payment_amt").getAsDouble(), 0.001);
    }

    /** Eligibility: a voluntarily disconnected account reconnects in place after confirming, with no form. */
    @Test
    public void voluntarilyDisconnectedAccountReconnectsWithoutTheForm() throws Exception {
        account("8000000002").addProperty("status", "VOLUNTARY DISCONNECTED");
        Activity landing = AppRun.signIn("8000000002");
        AppRun.idle(1500);
        landing.findViewById(R.id.tv_td_btn).performClick();
        AppRun.idle(300);
        Screens.confirm(landing);
        AppRun.idle(2000);
        assertTrue(account("8000000002").has("reconnect_request_date"));
        assertNull(org.robolectric.Shadows.shadowOf(landing).getNextStartedActivity());
    }
}
