package ph.com.talribex.mybusiness.galaxy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RewardRedeemDialog;
import ph.com.talribex.mybusiness.dashboard.DashboardActivity;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.permission.PermissionActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ph.com.talribex.mybusiness.premiumsubscriptions.VouchersTest.account;

@RunWith(RobolectricTestRunner.class)
public class GalaxyRewardTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void rewardRedeemedOnceThenAlreadyExistsAndTheFaqOpens() throws Exception {
        Activity dashboard = AppRun.signIn("8000000001");
        Activity prompt = AppRun.follow(AppRun.next(dashboard, RewardsPromptActivity.class));

        prompt.findViewById(R.id.tv_reward_learnmore).performClick();
        Activity faq = AppRun.follow(AppRun.next(prompt, FAQActivity.class));
        assertFalse(AppRun.texts(faq).isEmpty());
        faq.findViewById(R.id.btn_faq_close).performClick();
        assertTrue(faq.isFinishing());
        AppRun.idle(100);

        // Unli data: the free volume boost first, then the reward, recorded once by the stand-in.
        prompt.findViewById(R.id.btn_incentivisation_redeem_now).performClick();
        Activity success = AppRun.follow(AppRun.next(prompt, SuccessRedeemRewardActivity.class));
        JsonObject account = account(server, "8000000001").getAsJsonObject();
        assertEquals("REDEEMED", account.getAsJsonObject("galaxy").get("reward_status").getAsString());
        assertTrue(account.toString().contains("\"name\":\"VOLUME_BOOST_5GB\""));
        assertTrue(AppRun.texts(success).contains(success.getString(R.string.success_message_volume_boost, "5GB", "30 DAYS")));
        assertTrue(LoginStatePrefs.isGalaxyRewardDismissed("8000000001"));

        // Home refreshes the dashboard, which now knows of the boost: a second try finds it.
        success.findViewById(R.id.btn_success_incentive_go_to_home).performClick();
        Intent home = shadowOf(success).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), home.getComponent().getClassName());
        Activity refreshed = AppRun.follow(home);
        AppRun.idle(3000);
        // Redeemed and dismissed: the dashboard offers the reward no more.
        for (Intent started = shadowOf(refreshed).getNextStartedActivity(); started != null;
             started = shadowOf(refreshed).getNextStartedActivity()) {
            assertFalse(started.getComponent().getClassName().equals(RewardsPromptActivity.class.getName()));
        }
        Activity second = AppRun.launch(RewardsPromptActivity.class, new Intent());
        second.findViewById(R.id.btn_incentivisation_redeem_now).performClick();
        Activity exists = AppRun.follow(AppRun.next(second, RewardsExistActivity.class));
        assertTrue(AppRun.texts(exists).toString(), AppRun.texts(exists).get(0).length() > 0);
        assertEquals(1, account.toString().split("VOLUME_BOOST_5GB").length - 1);
    }

    /** The dashboard screen's reward card: unli data gets the free volume boost first, then the reward. */
    @Test
    public void dashboardScreenRewardCardGivesTheBoostThenRedeems() throws Exception {
        AppRun.signIn("8000000001");
        AppRun.idle(2000);
        FragmentActivity screen = AppRun.launch(DashboardActivity.class, new Intent());
        screen.findViewById(R.id.dashboard_card_rewards).findViewById(R.id.tv_item_redeem_now).performClick();
        AppRun.idle(300);
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RewardRedeemDialog) {
                ((RewardRedeemDialog) f).getDialog().findViewById(R.id.btn_positive).performClick();
            }
        }
        Activity success = AppRun.follow(AppRun.next(screen, SuccessRedeemRewardActivity.class));
        JsonObject account = account(server, "8000000001").getAsJsonObject();
        assertEquals("REDEEMED", account.getAsJsonObject("galaxy").get("reward_status").getAsString());
        assertTrue(account.toString().contains("\"name\":\"VOLUME_BOOST_5GB\""));
        assertTrue(AppRun.texts(success).contains(success.getString(R.string.success_message_volume_boost, "5GB", "30 DAYS")));
    }

    @Test
    public void speedBoostSuccessNamesTheBoost() throws Exception {
        JsonObject galaxy = account(server, "8000000001").getAsJsonObject().getAsJsonObject("galaxy");
        galaxy.addProperty("reward_type", "SPEED_BOOST");
        galaxy.addProperty("value", "50");
        galaxy.addProperty("value_uom", "Mbps");
        Activity dashboard = AppRun.signIn("8000000001");
        Activity prompt = AppRun.follow(AppRun.next(dashboard, RewardsPromptActivity.class));
        prompt.findViewById(R.id.btn_incentivisation_redeem_now).performClick();
        Activity success = AppRun.follow(AppRun.next(prompt, SuccessRedeemRewardActivity.class));
        String note = success.getString(R.string.success_note_speed_boost, "50 Mbps");
        assertTrue(AppRun.texts(success).toString(), note.contains("50 Mbps") && AppRun.texts(success).contains(note));
    }

    @Test
    public void voucherRewardShowsTheIssuedCodeAndItsScreenshotIsSaved() throws Exception {
        JsonObject galaxy = account(server, "8000000001").getAsJsonObject().getAsJsonObject("galaxy");
        galaxy.addProperty("reward_type", "VOUCHER");
        Activity dashboard = AppRun.signIn("8000000001");
        Activity prompt = AppRun.follow(AppRun.next(dashboard, RewardsPromptActivity.class));
        prompt.findViewById(R.id.btn_incentivisation_redeem_now).performClick();
        Activity voucher = AppRun.follow(AppRun.next(prompt, VoucherActivity.class));
        assertTrue(AppRun.texts(voucher).toString(), AppRun.texts(voucher).contains(galaxy.get("voucher_code").getAsString()));

        // The screenshot: a denial opens the permission screen, a grant saves it.
        voucher.findViewById(R.id.btn_downloadcopy).performClick();
        voucher.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(PermissionActivity.class.getName(), shadowOf(voucher).getNextStartedActivity().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.idle(100);
        voucher.findViewById(R.id.btn_downloadcopy).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), voucher.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    /** A voucher reward that names no validity in days still opens the voucher screen with its code. */
    @Test
    public void voucherRewardWithoutValidityShowsTheCode() throws Exception {
        JsonObject galaxy = account(server, "8000000001").getAsJsonObject().getAsJsonObject("galaxy");
        galaxy.addProperty("reward_type", "VOUCHER");
        galaxy.remove("validity");
        Activity dashboard = AppRun.signIn("8000000001");
        Activity prompt = AppRun.follow(AppRun.next(dashboard, RewardsPromptActivity.class));
        prompt.findViewById(R.id.btn_incentivisation_redeem_now).performClick();
        Activity voucher = AppRun.follow(AppRun.next(prompt, VoucherActivity.class));
        assertTrue(AppRun.texts(voucher).toString(), AppRun.texts(voucher).contains(galaxy.get("voucher_code").getAsString()));
    }
}
