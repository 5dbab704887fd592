/*
 * Callbacks that a details screen implements; the presenter uses them to deliver sorted items,
 * toggle loading and the dialog, and report accept or decline outcomes.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import com.hannesdorfmann.mosby3.mvp.MvpView;

interface NotificationsInboxDetailsView extends MvpView {


    void onShowCategorisedNotifications(NotificationInboxDetailsItem[] notificationsInboxDetailsItems);

    void showDialog(boolean showDialog);

    void responseOfAcceptingDenyingRequest(boolean responseOfAcceptingDenyingRequest);

    void goToActivity(int buttonClicked);

    void showHideLoading(boolean isShow);
}
