/*
 * Routing callbacks the presenter invokes: proceed now, proceed after a delay, or show a
 * forced-update dialog.
 */
package ph.com.talribex.mybusiness;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.ForceUpdateData;

public interface SplashScreenView extends MvpView{

    void proceed();

    void proceedWithDelay();

    void showForceUpdateBlocker(ForceUpdateData data);
}
