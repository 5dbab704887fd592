package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.common.InAppBrowserActivity;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.utils.DateUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FreebiesTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Activity page(String promo) {
        return AppRun.launch(DlifeViuActivity.class, new Intent().putExtra(DlifeViuActivity.SUBSCRIPTION_TYPE, promo));
    }

    /** Views of the given id on every page of the screen, shown or not. */
    private static List<View> all(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
        return out;
    }

    private static void activate(Activity page) {
        for (View button : all(page.getWindow().getDecorView(), R.id.btn_activate_now, new ArrayList<>())) {
            if (shadowOf(button).getOnClickListener() != null) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no activate button");
    }

    private static String validity(Activity page) {
        for (View v : all(page.getWindow().getDecorView(), R.id.tv_validity_details, new ArrayList<>())) {
            String text = ((TextView) v).getText().toString();
            if (text.startsWith("Your free")) {
                return text;
            }
        }
        return null;
    }

    private static String expiry(BackendServer server, String promo) {
        for (com.google.gson.JsonElement s : VouchersTest.account(server, "09170000001").getAsJsonObject().getAsJsonArray("subscriptions")) {
            if (s.getAsJsonObject().get("name").getAsString().equals(promo)) {
                String iso = s.getAsJsonObject().get("expiry").getAsString();
                return DateUtils.formatLocalDateToString(iso, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM dd, yyyy");
            }
        }
        throw new AssertionError(promo + " not provisioned");
    }

    @Test
    public void disneyLifeAndViuFreebiesAreProvisionedAndEachPageShowsItsOwnExpiry() throws Exception {
        AppRun.signIn("09170000001");

        Activity dlife = page(SubscriptionType.DLIFE);
        activate(dlife);
        Intent browser = AppRun.next(dlife);
        assertEquals(InAppBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(dlife.getString(R.string.activate_disneylife), browser.getStringExtra("key_title"));

        Activity viu = page(SubscriptionType.VIU);
        activate(viu);
        assertEquals(Intent.ACTION_VIEW, AppRun.next(viu).getAction());

        // The dashboard's refresh stores the subscriptions; each page then shows its own promo's expiry.
        LandingFragment.setNeedsRefresh(true);
        AppRun.launch(LandingActivity.class, new Intent());
        AppRun.idle(3000);
        String dlifeExpiry = expiry(server, SubscriptionType.DLIFE);
        String viuExpiry = expiry(server, SubscriptionType.VIU);
        assertTrue(!dlifeExpiry.equals(viuExpiry));
        assertEquals(dlife.getString(R.string.your_free_3_months_subscription_will_expire_on_x, dlifeExpiry),
                validity(page(SubscriptionType.DLIFE)));
        assertEquals(dlife.getString(R.string.your_free_3_months_subscription_will_expire_on_x, viuExpiry),
                validity(page(SubscriptionType.VIU)));

        // A freebie already held is not provisioned again: the page goes straight on.
        int held = VouchersTest.account(server, "09170000001").getAsJsonObject().getAsJsonArray("subscriptions").size();
        Activity again = page(SubscriptionType.VIU);
        activate(again);
        assertEquals(Intent.ACTION_VIEW, AppRun.next(again).getAction());
        assertEquals(held, VouchersTest.account(server, "09170000001").getAsJsonObject().getAsJsonArray("subscriptions").size());
    }
}
