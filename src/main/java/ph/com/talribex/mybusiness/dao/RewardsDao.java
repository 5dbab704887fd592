/*
 * Keeps one voucher response per user under "rewards_" plus the user id, and save, get and clear
 * all build that same key. The Observable method reads the current user's stored rewards through
 * LoginStatePrefs. Only if those rewards and their results are present does it echo the given
 * promo codes back as a new array.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.com.talribex.mybusiness.http.model.VoucherData;
import ph.com.talribex.mybusiness.http.model.VoucherResponse;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class RewardsDao extends AbstractDao<VoucherResponse> {

    private static final String KEY_REWARDS = "rewards";

    private static RewardsDao rewardsDao;

    /**
     * Creates the shared instance on the first call and returns it on every later call.
     */
    public static RewardsDao createRewardsDaoInstance() {
        if (rewardsDao == null) {
            rewardsDao = new RewardsDao();
        }
        return rewardsDao;
    }

    public void saveRewards(String userId, VoucherResponse rewards) {
        save(rewards, new TypeToken<VoucherResponse>() {
        }.getType(), KEY_REWARDS + "_" + userId);
    }

    public VoucherResponse getRewards(String userId) {
        return getPrefDataByKey(KEY_REWARDS + "_" + userId, new TypeToken<VoucherResponse>() {
        }.getType());
    }

    public void clear(String userId) {
        clearData(KEY_REWARDS + "_" + userId);
    }

    /**
     * Emits an error instead of throwing when the current user has no stored rewards or their
     * results are null. Otherwise it emits a copy of promoCodes in the same order, or an empty
     * array when promoCodes is null or empty.
     */
    public Observable<String[]> getAllHasNotYetShownPromoCodes(String promoCodes[]) {

        VoucherResponse rewards = getRewards(LoginStatePrefs.getCurrentUserId());

        if (rewards == null || (rewards != null && rewards.getResults() == null)) {
            return Observable.error(new NullPointerException("VoucherResponse or  Voucher result is null!!!"));
        }

        List<String> notYetShownpromoCodes = new ArrayList<>();

        if (promoCodes != null && promoCodes.length != 0) {
            notYetShownpromoCodes.addAll(Arrays.asList(promoCodes));
        }

        return Observable.just(notYetShownpromoCodes.toArray(new String[notYetShownpromoCodes.size()]));
    }

    private boolean isPromoCodeExist(List<String> notYetShownpromoCodes, String voucherCode) {
        return notYetShownpromoCodes.contains(voucherCode);
    }

    public VoucherData getVoucherData(String voucherCode) {
        getRewards(LoginStatePrefs.getCurrentUserId());
        return null;
    }
}
