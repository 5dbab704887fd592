/*
 * Callbacks through which PWLTransactionPresenter reports, on the main thread, whether
 * provisioning the prepaid promo succeeded or failed.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PWLTransactionView extends MvpView {
    void onSuccessLoadActivation();
    void onFailedLoadActivation(Throwable e);
}
