/*
 * Callbacks that VolumeBoostPresenter invokes on the main thread to report the result of a volume
 * boost purchase and of loading the postpaid promo list.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.PostpaidPromoResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;

public interface VolumeBoostView extends MvpView {
    /**
     * Receives the item the presenter was given when the purchase started.
     */
    void onSuccessVolumeBoost(VolumeBoostData volumeBoostData);

    void onFailVolumeBoost(Throwable e);

    void onSuccessPostpaidPromoList(PostpaidPromoResponse postpaidPromoResponses);

    void onFailedPostpaidPromoList(Throwable e);
}
