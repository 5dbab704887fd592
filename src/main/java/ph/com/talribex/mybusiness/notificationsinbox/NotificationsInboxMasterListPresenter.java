/*
 * Builds the inbox's master list for one customer, one entry per notification type, and drives the
 * attached view with the results. getNotificationsMasterList chains getActiveNotifications, which
 * groups by type and drops duplicates, other customers' entries and deleted ones, into
 * sortNotifsByDate, which takes the newest entry per type with its unread count and orders types
 * by date. That work runs on bgThread, and the result arrives on mainThread. Search, batch delete
 * and status refresh run on the caller's thread and call the view directly. The view field is set
 * by attachView and cleared by detachView.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.support.annotation.NonNull;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResponse;
import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResult;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class NotificationsInboxMasterListPresenter implements MvpPresenter<NotificationsInboxMasterListView> {

    private final NotificationsInboxDao notificationsInboxDao;
    private final String customerId;
    private final Scheduler bgThread;
    private final Scheduler mainThread;
    private final CompositeDisposable compositeDisposable;
    private NotificationsInboxMasterListView view;

    /**
     * bgThread runs the grouping and sorting, uiThread receives their result, and the
     * CompositeDisposable is created and cleared by the fragment.
     */
    public NotificationsInboxMasterListPresenter(NotificationsInboxDao notificationsInboxDao,
                                                 String customerId,
                                                 Scheduler bgThread,
                                                 Scheduler uiThread,
                                                 CompositeDisposable compositeDisposable) {
        this.notificationsInboxDao = notificationsInboxDao;
        this.customerId = customerId;
        this.bgThread = bgThread;
        this.mainThread = uiThread;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * produces a hash map using the notification type as a key, and the
     * notifications[] as value.
     * <p>
     * The notifications is also filtered by removing deleted and different user
     * notifications.
     */

    public Observable<Map<String, List<NotificationsInbox>>> getActiveNotifications(final NotificationsInbox[] notificationsInbox) {
        // A HashMap gives no order for the types; the order shown comes only from the final sort
        // in sortNotifsByDate.
        Map<String, List<NotificationsInbox>> activeUserNotifications = new HashMap<>();

        for (NotificationsInbox notification : notificationsInbox) {
            String notificationType = notification.getNotificationType();
            if (activeUserNotifications.get(notificationType) == null) { // whenever the mapping is null, initialize list
                activeUserNotifications.put(notificationType, new ArrayList<NotificationsInbox>());
            }
            /**
             * skip duplicate message ids, other users' notifications and
             * deleted notifications
             */
            if (!getNotificationsIdList(activeUserNotifications.get(notificationType)).contains(notification.getMessageId())
                    && notification.getCustomerId().equals(customerId)
                    && !notification.getStatus().equals("DELETED")) {
                // Example: for type X holding m1 for this customer, a second m1, and m2 with
                // status DELETED, the list ends as [m1]. The key X stays in the map even when no
                // entry survives, and sortNotifsByDate skips such empty lists.
                activeUserNotifications.get(notificationType).add(notification);
            }
        }
        return Observable.just(activeUserNotifications);
    }

    public Observable<NotificationInboxMasterItem[]> sortNotifsByDate(final Map<String, List<NotificationsInbox>> notificationsHashMap) {
        /**
         * sort each notif type by date
         */
        for (String notifType : notificationsHashMap.keySet()) {
            // Sorts the map's lists in place, newest first. Notifications with a null date sort
            // last.
            if (notificationsHashMap.get(notifType).size() > 1) {
                Collections.sort(notificationsHashMap.get(notifType), new Comparator<NotificationsInbox>() {
                    @Override
                    public int compare(NotificationsInbox lhs, NotificationsInbox rhs) {
                        if (lhs.getDate() == null || rhs.getDate() == null) {
                            // With lhs null and rhs dated this returns 1, moving the null one
                            // after; with rhs null it returns -1; two nulls compare equal.
                            return lhs.getDate() == null ? (rhs.getDate() == null ? 0 : 1) : -1;
                        }
                        // Comparing rhs to lhs reverses the order: for dates t1 earlier than t2,
                        // t2 comes first, so with a null as well the order is t2, t1, null.
                        return DateUtils.getInstantFromDate(rhs.getDate()).compareTo(DateUtils.getInstantFromDate(lhs.getDate())); // sort desc
                    }
                });
            }
        }

        List<NotificationInboxMasterItem> notificationInboxMasterItemList = new ArrayList<>();
        for (String notifType : notificationsHashMap.keySet()) {
            List<NotificationsInbox> notifs = notificationsHashMap.get(notifType);
            if (notifs.size() == 0) {
                continue;
            }
            int unreadNotifCount = notifs.size();
            // Counts entries whose status is UNREAD among this type's filtered entries, so deleted
            // ones and other customers' entries are never counted.
            unreadNotifCount = getUnreadNotifCount(notifs);
            // After the in-place sort, index 0 is this type's newest entry, which becomes the row
            // shown for the type.
            notificationInboxMasterItemList.add(new NotificationInboxMasterItem(notifs.get(0), unreadNotifCount));
        }

        if (notificationInboxMasterItemList.size() > 1) {
            // Orders the rows by the date of each row's newest entry, using the same newest-first
            // rule with nulls last.
            Collections.sort(notificationInboxMasterItemList, new Comparator<NotificationInboxMasterItem>() {
                @Override
                public int compare(NotificationInboxMasterItem lhs, NotificationInboxMasterItem rhs) {
                    if (lhs.getDate() == null || rhs.getDate() == null) {
                        return lhs.getDate() == null ? (rhs.getDate() == null ? 0 : 1) : -1;
                    }
                    return DateUtils.getInstantFromDate(rhs.getDate()).compareTo(DateUtils.getInstantFromDate(lhs.getDate())); // sort desc
                }
            });
        }

        NotificationInboxMasterItem[] notificationInboxMasterListArray = notificationInboxMasterItemList.toArray(new NotificationInboxMasterItem[notificationInboxMasterItemList.size()]);
        return Observable.just(notificationInboxMasterListArray);
    }

    /**
     * gets the list of notifications in the cache
     * the notifications in the cache are not yet filtered.
     * <p>
     * as well as piecing it up as values in a hash map
     * <p>
     * the notification type is the key of the hash map
     */

    public void getNotificationsMasterList(final boolean needsToRefresh) {
        // The DAO read happens on the calling thread; subscribeOn moves only the grouping and
        // sorting below onto bgThread.
        final NotificationsInbox[] notificationsInbox = notificationsInboxDao.getNotificationsInbox(customerId);
        // Adding to the shared CompositeDisposable lets the fragment's clear in onDestroyView drop
        // a result still in flight.
        compositeDisposable.add(Observable.just(notificationsInbox)
                .subscribeOn(bgThread)
                .flatMap(new Function<NotificationsInbox[], ObservableSource<Map<String, List<NotificationsInbox>>>>() {
                    @Override
                    public ObservableSource<Map<String, List<NotificationsInbox>>> apply(NotificationsInbox[] notificationsInbox) throws Exception {
                        return getActiveNotifications(notificationsInbox);
                    }
                })
                .flatMap(new Function<Map<String, List<NotificationsInbox>>, ObservableSource<NotificationInboxMasterItem[]>>() {
                    @Override
                    public ObservableSource<NotificationInboxMasterItem[]> apply(Map<String, List<NotificationsInbox>> notificationsMap) throws Exception {
                        return sortNotifsByDate(notificationsMap);
                    }
                })
                .observeOn(mainThread)
                .subscribe(new Consumer<NotificationInboxMasterItem[]>() {
                               @Override
                               public void accept(final NotificationInboxMasterItem[] notificationsArray) throws Exception {
                                   // Non-empty results always go to the list callback. Empty
                                   // results also go there when needsToRefresh is set, so a reload
                                   // can replace the rows; otherwise they go to the empty-inbox
                                   // callback.
                                   if (notificationsArray.length > 0 || needsToRefresh) {
                                       view.onShowNotificationsMasterList(notificationsArray);
                                   } else {
                                       if (!needsToRefresh) {
                                           view.onShowYourInboxIsEmptyPage();
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Errors are logged and the empty page is shown if a view is attached.
                                Log.e("printf", "" + throwable.getMessage());
                                if (view != null) {
                                    view.onShowYourInboxIsEmptyPage();
                                }
                            }
                        }));
    }

    /**
     * The literal comes first, so a null status counts as not unread instead of throwing.
     */
    private int getUnreadNotifCount(List<NotificationsInbox> notifs) {
        int count = 0;
        for (NotificationsInbox notification : notifs) {
            if ("UNREAD".equals(notification.getStatus())) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Collects message ids in list order; getActiveNotifications rebuilds this list for each
     * incoming notification to test for duplicates.
     */
    public List<String> getNotificationsIdList(List<NotificationsInbox> notificationsInboxList) {
        List<String> messageIdList = new ArrayList<>();
        for (NotificationsInbox notificationsInbox : notificationsInboxList) {
            messageIdList.add(notificationsInbox.getMessageId());
        }
        return messageIdList;
    }

    @Override
    public void attachView(NotificationsInboxMasterListView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // retainInstance is ignored; the view is always dropped, and the error handler's null
        // check relies on this.
        this.view = null;
    }

    /**
     * Keeps each existing row whose type has at least one matching notification in the DAO, adding
     * the row itself rather than the matched notification.
     */
    public void performSearch(String searchStr, List<NotificationInboxMasterItem> notificationsMasterList) {
        NotificationInboxMasterItem notifMasterFromSearchResult;
        List<NotificationInboxMasterItem> searchResultsNotificationsList = new ArrayList<>();

        for (NotificationInboxMasterItem notification : notificationsMasterList) {
            notifMasterFromSearchResult = getNotifFromCachedNotificationsWith(searchStr, notification.getNotificationType());
            if (notifMasterFromSearchResult != null) {
                searchResultsNotificationsList.add(notification);
            }
        }

        // The empty-text case is checked after the loop. It asks the view to leave search mode,
        // which reloads the full list.
        if (ValidationUtils.isEmpty(searchStr)) {
            view.onUndoShowingSearchResult();
            return;
        }

        NotificationInboxMasterItem[] notificationInboxMasterList = new NotificationInboxMasterItem[searchResultsNotificationsList.size()];
        // Example: two rows where only one type matches give a one-element array to
        // onShowSearchResult; no matches show the empty-result layout.
        if (searchResultsNotificationsList.size() != 0) {
            view.onShowSearchResult(searchResultsNotificationsList.toArray(notificationInboxMasterList));
        } else {
            view.onShowEmptySearchResult();
        }
    }

    /**
     * Reads all of this customer's notifications of one type and returns a row for the first one
     * whose type, title or message contains the text, ignoring case. Example: text "Pay" matches
     * type "PAYMENT" because "payment" contains "pay". Returns null when none match.
     */
    private NotificationInboxMasterItem getNotifFromCachedNotificationsWith(String searchStr, String notificationType) {
        NotificationsInbox[] notifications = notificationsInboxDao.getNotificationsInboxByNotifType(notificationType, customerId);
        int unreadNotifCount = getUnreadNotifCount(Arrays.asList(notifications));
        for (NotificationsInbox notificationsInbox : notifications) {
            if (notificationsInbox.getNotificationType().toLowerCase().contains(searchStr.toLowerCase())) {
                return new NotificationInboxMasterItem(notificationsInbox, unreadNotifCount);
            } else if (notificationsInbox.getTitle().toLowerCase().contains(searchStr.toLowerCase())) {
                return new NotificationInboxMasterItem(notificationsInbox, unreadNotifCount);
            } else if (notificationsInbox.getMessage().toLowerCase().contains(searchStr.toLowerCase())) {
                return new NotificationInboxMasterItem(notificationsInbox, unreadNotifCount);
            } else {
                continue;
            }
        }
        return null;
    }

    /**
     * Marks every notification of the given type in this customer's results as DELETED and
     * unsynced, then saves the whole response even if nothing matched. Only when something matched
     * does it call refreshScreen, passing the response from the first read for the undo callback.
     */
    public void batchDeleteNotifications(String notificationType, List<NotificationInboxMasterItem> notificationInboxMasterItemList) {
        NotificationsInboxResponse cachedNotificationsInboxResponse = notificationsInboxDao.getNotifications();
        NotificationsInboxResponse incomingNotificationsInboxResponse = notificationsInboxDao.getNotifications();

        boolean isForDeletion = false;
        for (NotificationsInboxResult notificationsInboxResult : Arrays.asList(incomingNotificationsInboxResponse.getResults())) {
            if (!notificationsInboxResult.getUser().equals(customerId)) {
                continue;
            }

            for (NotificationsInbox notification : notificationsInboxResult.getNotifications()) {
                if (notification.getNotificationType().equals(notificationType)) {
                    isForDeletion = true;
                    notification.setStatus("DELETED");
                    notification.setSynced(false);
                }
            }
        }

        notificationsInboxDao.saveNotifications(incomingNotificationsInboxResponse);

        if (isForDeletion) {
            NotificationInboxMasterItem[] notificationInboxMasterArray = new NotificationInboxMasterItem[notificationInboxMasterItemList.size()];
            view.refreshScreen(customerId, cachedNotificationsInboxResponse);
        }
    }

    /**
     * Rebuilds each shown row from the DAO using the row's own type and customer id. A row
     * survives only if a notification with the same non-empty message id is still there, and it
     * then gets a fresh unread count for its type. An empty input returns without calling the
     * view.
     */
    public void getUpdatedNotificationsStatus(List<NotificationInboxMasterItem> notificationInboxMasterListAdapter) {
        if (notificationInboxMasterListAdapter.size() == 0) {
            return;
        }

        List<NotificationInboxMasterItem> updatedNotificationInboxMasterListAdapter = new ArrayList<>();

        for (NotificationInboxMasterItem notificationInboxMasterItem : notificationInboxMasterListAdapter) {
            NotificationsInbox[] notifications = notificationsInboxDao.getNotificationsInboxByNotifType(
                    notificationInboxMasterItem.getNotificationType(), notificationInboxMasterItem.getCustomerId());
            if (notifications.length == 0) {
                continue;
            }
            for (NotificationsInbox notificationsInbox : notifications) {
                if (ValidationUtils.isEmpty(notificationsInbox.getMessageId())
                        || ValidationUtils.isEmpty(notificationInboxMasterItem.getMessageId())
                        || !notificationsInbox.getMessageId().equals(notificationInboxMasterItem.getMessageId())) {
                    continue;
                }
                int unreadNotifCount = getUnreadNotifCount(Arrays.asList(notifications));
                updatedNotificationInboxMasterListAdapter.add(new NotificationInboxMasterItem(notificationsInbox, unreadNotifCount));
            }
        }

        NotificationInboxMasterItem[] notificationInboxMasterArray = new NotificationInboxMasterItem[updatedNotificationInboxMasterListAdapter.size()];
        // If every row was dropped the array is empty, and the fragment turns that into the
        // empty-inbox path.
        view.onShowNotificationsMasterList(updatedNotificationInboxMasterListAdapter.toArray(notificationInboxMasterArray));
    }
}
