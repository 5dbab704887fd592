package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mybusiness.server.BackendServer;
import ph.com.talribex.mybusiness.AppRun;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.PendingProcessDao;
import ph.com.talribex.mybusiness.http.model.VoucherCategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VouchersTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppRun.backend();
    }

    @After
    public void stop() {
        server.stop();
    }

    public static JsonElement account(BackendServer server, String number) {
        for (JsonElement a : server.records("accounts")) {
            if (a.getAsJsonObject().get("account_number").getAsString().equals(number)) {
                return a;
            }
        }
        return null;
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void myVouchersAfterPendingProcessThenCodesInstructionsAndGarenaPages() throws Exception {
        Activity dashboard = AppRun.signIn("09170000001");
        PendingProcessDao.createPendingProcessDaoInstance().queuePendingRequest("VIDEO10");
        dashboard.findViewById(R.id.nav_my_rewards).performClick();
        AppRun.idle(3000);

        // The pending process reached the stand-in, which marked it done: the queue was emptied; the tabs list the vouchers.
        assertFalse(PendingProcessDao.createPendingProcessDaoInstance().shouldTriggerProcessPending());
        List<String> shown = AppRun.texts(dashboard);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Active", "Used", "Expired",
                "Arena of Valor", "1 Shells")));

        // A voucher's codes: only the one not yet expired.
        dashboard.findViewById(R.id.view_clickable).performClick();
        Activity codes = AppRun.follow(AppRun.next(dashboard, VoucherCodeActivity.class));
        AppRun.idle(300);
        assertTrue(AppRun.texts(codes).contains("GRN-7Q2K-91XA"));
        assertFalse(AppRun.texts(codes).contains("GRN-3M8D-22PL"));

        codes.findViewById(R.id.btn_terms).performClick();
        Activity terms = AppRun.follow(AppRun.next(codes, VoucherInstructionsActivity.class));
        AppRun.idle(300);
        assertTrue(AppRun.texts(terms).toString(), AppRun.texts(terms).contains("One code per account."));

        codes.findViewById(R.id.btn_learn_how_to_activate).performClick();
        Activity howTo = AppRun.follow(AppRun.next(codes, HowToRedeemVoucherActivity.class));
        AppRun.idle(300);
        assertTrue(AppRun.texts(howTo).contains(howTo.getString(R.string.aov_how_to_redeem_header)));

        // A Garena code opens its details page, whose copy button puts the code on the clipboard.
        codes.findViewById(R.id.btn_item_copy_code).performClick();
        Activity details = AppRun.follow(AppRun.next(codes, GarenaDetailsActivity.class));
        assertTrue(AppRun.texts(details).contains(details.getString(R.string.voucher_title_oav)));
        details.findViewById(R.id.btn_copy_code).performClick();
        assertEquals("GRN-7Q2K-91XA", clipboard());
    }

    @Test
    public void codesOfOtherVouchersOrExpiredAreLeftOutAndACodeIsCopied() throws Exception {
        String code = "{\"voucher_status\":\"AVAILABLE\",\"vouchers\":[%s]}";
        String vouchers = "{\"results\":[" + String.format(code,
                "{\"code\":\"FP-1\",\"expiry\":\"2099-01-01T00:00:00.000Z\",\"name\":\"foodpanda\",\"promo_details_id\":7},"
                + "{\"code\":\"FP-OLD\",\"expiry\":\"2001-01-01T00:00:00.000Z\",\"name\":\"foodpanda\",\"promo_details_id\":7},"
                + "{\"code\":\"WN-1\",\"expiry\":\"2099-01-01T00:00:00.000Z\",\"name\":\"winery\",\"promo_details_id\":7}") + "]}";
        Activity codes = AppRun.launch(VoucherCodeActivity.class, new Intent()
                .putExtra("extra_subcategory", "{\"key\":\"foodpanda\",\"name\":\"Foodpanda\"}")
                .putExtra("extra_variant", "{\"promo_details_id\":7,\"details\":[]}")
                .putExtra("extra_vouchers", vouchers)
                .putExtra("extra_keyword", "foodpanda")
                .putExtra("extra_title", "Foodpanda"));
        AppRun.idle(300);
        RecyclerView list = codes.findViewById(R.id.rv_voucher_codes);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, codes.findViewById(R.id.btn_terms).getVisibility());
        codes.findViewById(R.id.btn_item_copy_code).performClick();
        assertEquals("FP-1", clipboard());
        assertEquals(codes.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vouchersAreGroupedByTheirSubcategory() {
        List<VoucherCategory> categories = new Gson().fromJson("[{\"sub_categories\":["
                + "{\"key\":\"AOV\",\"name\":\"Arena of Valor\",\"variants\":[{\"promo_details_id\":1,\"rewards_details\":[\"a\"]},"
                + "{\"promo_details_id\":2,\"rewards_details\":[\"b\"]}]}]},"
                + "{\"sub_categories\":[{\"key\":\"LOL\",\"name\":\"League\",\"variants\":[{\"promo_details_id\":3,\"rewards_details\":[\"c\"]}]}]}]",
                new TypeToken<List<VoucherCategory>>() { }.getType());
        VoucherAdapter adapter = new VoucherAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>());
        adapter.setData(categories, null);
        List<String> rows = new ArrayList<>();
        for (VoucherDetails row : adapter.getData()) {
            rows.add(row.getViewType() + ":" + row.getHeader() + (row.getViewType() == 1 ? ":" + row.getKeyword() + ":" + row.getPromoDetailsId() : ""));
        }
        assertEquals(java.util.Arrays.asList("0:Arena of Valor", "1:Arena of Valor:AOV:1", "1:Arena of Valor:AOV:2",
                "0:League", "1:League:LOL:3"), rows);
    }
}
