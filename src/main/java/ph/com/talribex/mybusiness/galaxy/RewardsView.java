/*
 * Callbacks a Mosby presenter uses to report redeem and volume-boost results to the view, each
 * with a success method and a Throwable failure method.
 */
package ph.com.talribex.mybusiness.galaxy;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;

public interface RewardsView extends MvpView {
    void onSuccessRedeem(RedeemResponse redeemResponse);
    void onFailRedeem(Throwable e);
    void onSuccessVolumeBoost(VolumeBoostData volumeBoostData);
    void onFailVolumeBoost(Throwable e);
}
