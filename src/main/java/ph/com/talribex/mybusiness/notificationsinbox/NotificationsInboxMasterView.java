/*
 * Callbacks the presenter makes on the main thread to pick the list page or the empty-inbox page
 * and to show the current user's name and account number.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NotificationsInboxMasterView extends MvpView {

    void onShowNotificationsListPage();

    void onShowYourInboxIsEmptyPage();

    void onUpdateCurrentUserDetails(String nickName, String accountNumber);
}
