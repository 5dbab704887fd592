/*
 * Callback contract for the prepaid get-more-data screen, which PrepaidGetMoreDataPresenter uses
 * to report balance refresh results, set the header and learn-more link, show promo and tack-on
 * arrays, errors and progress, and open the OTP screen.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.dao.model.PromoData;

public interface PrepaidGetMoreDataView extends MvpView {
    void onSuccessRefreshBalance();

    void onFailedRefreshBalance();

    void updateHeaderSpiel(String headerText);
    void updateLearnMoreLink(String learnMoreLink);
    void showLearnMore(boolean show);
    void displayPromoData(PromoData[] dataPromoData);
    void displayTackons(PromoData[] dataTackonData);
    void showErrorDialog(Throwable error);
    void showNHideProgresssDialog(boolean show);
    void showOTPScreen();
}
