/*
 * Callbacks the presenter uses to drive the inbox list screen: full list, empty inbox, search
 * results or no results, leaving search, and a refresh after a delete that carries the pre-delete
 * response.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResponse;

public interface NotificationsInboxMasterListView extends MvpView {
    void onShowNotificationsMasterList(NotificationInboxMasterItem[] notificationsArray);

    void onShowYourInboxIsEmptyPage();

    void onShowSearchResult(NotificationInboxMasterItem[] notificationInboxMasterArray);

    void onShowEmptySearchResult();

    void onUndoShowingSearchResult();

    void refreshScreen(String customerId, NotificationsInboxResponse notificationsInboxResponse);
}
