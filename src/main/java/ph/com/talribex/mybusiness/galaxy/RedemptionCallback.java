/*
 * Callback pair for a reward prompt's redeem-now and later actions.
 */
package ph.com.talribex.mybusiness.galaxy;

public interface RedemptionCallback {
    void onClickRedeemNow();
    void onClickLater();
}
