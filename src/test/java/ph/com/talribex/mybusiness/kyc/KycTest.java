package ph.com.talribex.mybusiness.kyc;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.SimpleDialog;
import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.com.talribex.mybusiness.campaign.GraduationCampaignTest.await;

/** Jobs K1–K4: KYC against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KycTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** K1: without a record the look-ups are fetched and Next waits for consent; consent leads to the form. */
    @Test
    public void invitationAsksConsentThenOpensTheForm() throws Exception {
        signIn("09170000001");
        Activity invite = AppRun.launch(KYCWeWouldLikeToKnowActivity.class, new Intent());
        AppRun.idle(3000);
        assertTrue(KYCPrefs.getIndustryObject().contains("Retail"));
        assertEquals(1900, KYCPrefs.getKYCStatus());
        assertFalse(invite.findViewById(R.id.btn_next).isEnabled());
        invite.findViewById(R.id.cb_kyc_consent_promo_updates).performClick();
        invite.findViewById(R.id.btn_next).performClick();
        assertEquals(KYCInputActivity.class.getName(), AppRun.next(invite).getComponent().getClassName());
        assertTrue(KYCPrefs.getKYCDataConsent());
        assertEquals(1903, KYCPrefs.getKYCStatus());

        // Closed while its look-up still waits on a slow network: the reply finds no screen (a device would crash).
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> network);
        Robolectric.buildActivity(KYCWeWouldLikeToKnowActivity.class).setup().pause().stop().destroy();
        RxJavaPlugins.setComputationSchedulerHandler(null);
        network.advanceTimeBy(3, TimeUnit.SECONDS);
        AppRun.idle(500);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** K1: an existing record skips ahead to modem selection and keeps the status the server sent. */
    @Test
    public void existingRecordSkipsAheadWithItsOwnStatus() throws Exception {
        signIn("09170000001");
        record("09170000001").addProperty("status", "KYC-Retry");
        Activity invite = AppRun.launch(KYCWeWouldLikeToKnowActivity.class, new Intent());
        Intent next = AppRun.next(invite);
        assertEquals(NewModemSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("nominate", next.getStringExtra("verif_type"));
        assertEquals(1904, KYCPrefs.getKYCStatus());
        assertEquals("Maria", KYCPrefs.getFirstName());
    }

    /**
     * K2: the three steps filled and submitted create the record on the stand-in and open the sent screen; a later
     * submission updates it. A malformed e-mail holds page 1, a malformed landline holds page 3 and an empty required
     * field stops the submission.
     */
    @Test
    public void threeStepsCreateThenUpdateTheRecord() throws Exception {
        signIn("09170000001");
        AppRun.launch(KYCWeWouldLikeToKnowActivity.class, new Intent());
        AppRun.idle(3000);
        Activity form = AppRun.launch(KYCInputActivity.class, new Intent());
        AppRun.idle(3000);
        text(form, R.id.et_first_name, "Maria");
        text(form, R.id.et_lastname, "Santos");
        text(form, R.id.et_mobile, "09170000001");
        text(form, R.id.et_email, "maria@example");
        assertFalse(form.findViewById(R.id.btn_next).isEnabled());
        text(form, R.id.et_email, "maria@example.com");
        assertTrue(form.findViewById(R.id.btn_next).isEnabled());
        pick(form, R.id.sp_position, 1);
        pick(form, R.id.sp_department, 1);
        form.findViewById(R.id.btn_next).performClick();
        AppRun.idle(1500);

        text(form, R.id.et_business_name, "Santos Trading");
        pick(form, R.id.sp_industry, 1);
        pick(form, R.id.sp_no_of_employees, 1);
        form.findViewById(R.id.btn_next).performClick();
        AppRun.idle(3000);

        pick(form, R.id.sp_province, 1);
        pick(form, R.id.sp_city, 1);
        pick(form, R.id.sp_bgry, 1);
        text(form, R.id.et_zipcode, "1109");
        text(form, R.id.et_landline, "12345");
        assertFalse(form.findViewById(R.id.btn_save_update).isEnabled());
        text(form, R.id.et_landline, "");
        assertTrue(form.findViewById(R.id.btn_save_update).isEnabled());
        form.findViewById(R.id.btn_save_update).performClick();
        AppRun.idle(3000);
        assertNotNull("incomplete dialog", dialog(form));
        assertNull(find(server.records("kyc"), "09170000001"));

        text(form, R.id.et_building_name, "Santos Bldg");
        dialog(form).dismiss();
        form.findViewById(R.id.btn_save_update).performClick();
        Intent sent = AppRun.next(form);
        assertEquals(KYCCongratulationsActivity.class.getName(), sent.getComponent().getClassName());
        JsonObject record = kyc("09170000001");
        assertEquals("Maria", record.get("first_name").getAsString());
        assertEquals("Santos Bldg", record.get("business_address_bldg_name").getAsString());
        assertEquals(KYCPrefs.getCity(), record.get("business_address_city").getAsString());

        Activity edit = AppRun.launch(KYCInputActivity.class, new Intent());
        filled(edit, R.id.et_first_name, KYCPrefs.getFirstName());
        text(edit, R.id.et_first_name, "Marie");
        edit.findViewById(R.id.btn_next).performClick();
        filled(edit, R.id.et_business_name, KYCPrefs.getBusinessName());
        edit.findViewById(R.id.btn_next).performClick();
        filled(edit, R.id.et_building_name, KYCPrefs.getBuildingName());
        edit.findViewById(R.id.btn_save).performClick();
        SimpleDialog forVerification = nextDialog(edit, null);
        assertNotNull("for-verification dialog", forVerification);
        assertEquals(dialogText(forVerification), "Marie", record.get("first_name").getAsString());
        assertEquals(1, record.get("lock_counter").getAsInt());
    }

    /** K1 rule: step one fills its fields from the stored profile whichever of its two look-up lists comes last. */
    @Test
    public void stepOneFillsItsFieldsWhicheverListComesLast() throws Exception {
        signIn("09170000001");
        KYCPrefs.saveCompanyPosition("Owner");
        KYCPrefs.saveDepartment("Sales");
        FragmentActivity host = AppRun.launch(FragmentActivity.class, new Intent());
        KYC1Fragment step = KYC1Fragment.newInstance("", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, step).commitNow();
        step.applyAdapter(KYC1Presenter.DEPARTMENTS, list("Sales"));
        step.applyAdapter(KYC1Presenter.INITFIELDS, null);
        step.applyAdapter(KYC1Presenter.POSITION, list("Owner"));
        assertEquals(1, ((Spinner) step.getView().findViewById(R.id.sp_position)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) step.getView().findViewById(R.id.sp_department)).getSelectedItemPosition());
    }

    private static ArrayList<KYCInfoFieldsResponse.GenericData> list(String name) {
        ArrayList<KYCInfoFieldsResponse.GenericData> data = new ArrayList<>();
        for (String n : new String[] {"Select", name, "Others"}) {
            data.add(new KYCInfoFieldsResponse().new GenericData(String.valueOf(data.size()), n));
        }
        return data;
    }

    /**
     * K2 rules: a first submission the server refuses and an update it refuses show the request error; only the
     * server's lock shows "KYC locked".
     */
    @Test
    public void refusedSubmissionsShowTheirErrors() throws Exception {
        signIn("09170000001");
        record("09170000001").addProperty("status", "Verified");
        AppRun.next(AppRun.launch(KYCWeWouldLikeToKnowActivity.class, new Intent()));
        Activity form = AppRun.launch(KYCInputActivity.class, new Intent());
        filled(form, R.id.et_first_name, KYCPrefs.getFirstName());
        form.findViewById(R.id.btn_next).performClick();
        filled(form, R.id.et_business_name, KYCPrefs.getBusinessName());
        form.findViewById(R.id.btn_next).performClick();
        await(() -> form.findViewById(R.id.btn_save) != null && form.findViewById(R.id.btn_save).isShown());
        String requestError = form.getString(R.string.request_error_title);
        form.findViewById(R.id.btn_save).performClick();
        SimpleDialog refused = nextDialog(form, null);
        assertTrue(dialogText(refused).contains(requestError));

        refused.dismiss();
        KYCPrefs.saveKycFirstTimeRequestSentsave(true);
        form.findViewById(R.id.btn_save).performClick();
        SimpleDialog again = nextDialog(form, refused);
        assertTrue(dialogText(again).contains(requestError));

        kyc("09170000001").addProperty("status", "For-Verification");
        kyc("09170000001").addProperty("lock_counter", 5);
        again.dismiss();
        form.findViewById(R.id.btn_save).performClick();
        String locked = dialogText(nextDialog(form, again));
        assertFalse(locked.contains(requestError));
        assertTrue(locked.length() > 0);
    }

    /**
     * K2 rules: the form opens before the look-ups were fetched (lists hold only Select and Others); picking a
     * province narrows the cities to that province, and a city narrows the barangays.
     */
    @Test
    public void provinceNarrowsCitiesAndCityNarrowsBarangays() throws Exception {
        signIn("09170000001");
        KYCPrefs.saveCompanyPositionObject("");
        KYCPrefs.saveDepartmentObject("");
        KYCPrefs.saveIndustryObject("");
        Activity form = AppRun.launch(KYCInputActivity.class, new Intent());
        AppRun.idle(3000);
        assertEquals(2, ((Spinner) form.findViewById(R.id.sp_position)).getCount());
        form.findViewById(R.id.btn_next).performClick();
        AppRun.idle(1500);
        form.findViewById(R.id.btn_next).performClick();
        AppRun.idle(3000);
        Spinner province = form.findViewById(R.id.sp_province);
        Spinner city = form.findViewById(R.id.sp_city);
        assertEquals(1, city.getCount());
        pick(form, R.id.sp_province, 1);
        int cities = city.getCount();
        assertTrue(cities > 1);
        pick(form, R.id.sp_province, 2);
        assertFalse(city.getItemAtPosition(1).toString().equals(KYCPrefs.getCity()));
        pick(form, R.id.sp_city, 1);
        assertEquals(city.getItemAtPosition(1).toString(), KYCPrefs.getCity());
        assertTrue(((Spinner) form.findViewById(R.id.sp_bgry)).getCount() > 1);
        assertEquals(province.getItemAtPosition(2).toString(), KYCPrefs.getProvince());
    }

    /** K3: the sent screen goes on to modem selection the first time, later to the dashboard. */
    @Test
    public void sentScreenRoutesOn() throws Exception {
        signIn("09170000001");
        KYCPrefs.saveEditMode(true);
        Activity sent = AppRun.launch(KYCCongratulationsActivity.class, new Intent());
        sent.findViewById(R.id.btn_next).performClick();
        assertEquals(NewModemSelectionActivity.class.getName(), AppRun.next(sent).getComponent().getClassName());
        KYCPrefs.saveHackVisited(true);
        sent = AppRun.launch(KYCCongratulationsActivity.class, new Intent());
        sent.findViewById(R.id.btn_next).performClick();
        assertEquals(LandingActivity.class.getName(), AppRun.next(sent).getComponent().getClassName());
    }

    /** K4: the reward promo is fetched, provisioned on the stand-in and the congratulations shown. */
    @Test
    public void rewardIsClaimed() throws Exception {
        signIn("09170000001");
        Activity rewards = AppRun.launch(KYCRewardsPageActivity.class, new Intent());
        AppRun.idle(2000);
        RecyclerView rv = rewards.findViewById(R.id.rv_kyc_reward);
        assertEquals(1, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(0));
        rv.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.rb_kyc_reward).performClick();
        rewards.findViewById(R.id.btn_next).performClick();
        dialog(rewards).getDialog().findViewById(R.id.btn_positive).performClick();
        Activity congrats = AppRun.follow(AppRun.next(rewards));
        assertTrue(congrats instanceof KYCRewardsCongratulationsActivity);
        assertTrue(AppRun.texts(congrats).contains(congrats.getString(R.string.kyc_rewards_acquired_prefix_message, "5GB", "KYC reward 5 GB", "7 DAYS")));
        assertTrue(account("09170000001").toString().contains("KYC5GB"));
    }

    /** Signs in and lets the dashboard finish its refresh and the takeovers it starts, so the next screen is ours. */
    private static void signIn(String number) throws Exception {
        Activity landing = AppRun.signIn(number);
        AppRun.idle(2000);
        while (shadowOf(landing).getNextStartedActivity() != null) {
            // drop screens the dashboard started on its own
        }
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Waits until the step shows the stored value in the field: a step fills its fields (and lists) only once it has
     * read its look-ups, and a Next or Save before that would store the empty ones.
     */
    private static void filled(Activity form, int field, String stored) throws InterruptedException {
        await(() -> form.findViewById(field) != null && form.findViewById(field).isShown()
                && stored.equals(((TextView) form.findViewById(field)).getText().toString()));
    }

    private static void pick(Activity activity, int id, int position) throws InterruptedException {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        AppRun.idle(1500);
    }

    private static SimpleDialog dialog(Activity activity) throws InterruptedException {
        AppRun.idle(1500);
        return shownDialog(activity);
    }

    /** The dialog the screen shows other than the previous one, waiting up to 20 s for it; null when none. */
    private static SimpleDialog nextDialog(Activity activity, SimpleDialog previous) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            AppRun.idle(100);
            SimpleDialog dialog = shownDialog(activity);
            if (dialog != null && dialog != previous) {
                return dialog;
            }
        }
        return null;
    }

    private static SimpleDialog shownDialog(Activity activity) {
        SimpleDialog dialog = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            dialog = f instanceof SimpleDialog ? (SimpleDialog) f : dialog;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                dialog = c instanceof SimpleDialog ? (SimpleDialog) c : dialog;
            }
        }
        return dialog;
    }

    private static String dialogText(SimpleDialog dialog) {
        assertNotNull("a dialog is shown", dialog);
        return texts(dialog.getDialog().getWindow().getDecorView());
    }

    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** A complete record on the stand-in for the account, copied from the seeded one. */
    private JsonObject record(String msisdn) {
        JsonObject record = kyc("09170000002").deepCopy();
        record.addProperty("msisdn", msisdn);
        record.addProperty("first_name", "Maria");
        record.addProperty("business_address_bldg_name", "Aurora Tower");
        record.addProperty("number_of_employee", "1 to 9");
        server.records("kyc").add(record);
        return record;
    }

    private JsonObject kyc(String msisdn) {
        JsonObject record = find(server.records("kyc"), msisdn);
        assertNotNull(record);
        return record;
    }

    private JsonObject account(String number) {
        for (JsonElement e : server.records("accounts")) {
            if (e.getAsJsonObject().get("account_number").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(number);
    }

    private static JsonObject find(Iterable<JsonElement> records, String msisdn) {
        for (JsonElement e : records) {
            if (e.getAsJsonObject().get("msisdn").getAsString().equals(msisdn)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
