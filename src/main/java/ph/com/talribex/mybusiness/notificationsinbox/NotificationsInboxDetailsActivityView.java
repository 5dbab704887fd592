/*
 * Screens the details-activity presenter can open: one notification's page, the inbox master page,
 * or the empty-inbox page.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NotificationsInboxDetailsActivityView extends MvpView {
    void onShowNotifInboxPage(String type, String customerId);
    void onShowNotificationsInboxMasterPage();
    void onShowYourInboxIsEmptyPage();
}
