package ph.com.talribex.mybusiness.notificationsinbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResult;
import ph.com.talribex.mybusiness.http.API.NotificationsInboxApiService;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.http.model.NotificationsInboxRequest;
import ph.com.talribex.mybusiness.http.model.UpdateNotificationsInboxResponse;

/**
 * Fetches and caches the notification inbox of every enrolled account. Status changes made on
 * this device (read, deleted) are sent first, then the inbox is fetched again and replaces the
 * cache. Its requests go into the caller's CompositeDisposable, so they end when the caller
 * detaches. Listeners that are not set are skipped.
 */
public class NotificationInboxHelper {

    public static final String TAG = NotificationInboxHelper.class.getSimpleName();

    private final Context context;
    private final CompositeDisposable compositeDisposable;
    private final NotificationsInboxDao notificationsInboxDao;

    private OnShowNotificationInboxErrorListener onShowNotificationInboxErrorListener;
    private OnShowSingleAccountNotificationInboxPageListener onShowSingleAccountNotificationInboxPageListener;
    private OnShowMultipleAccountsNotificationInboxPageListener onShowMultipleAccountsNotificationInboxPageListener;
    private OnUpdateNotifInboxBellListener onUpdateNotifInboxBellListener;

    private NotificationInboxHelper(Context context, CompositeDisposable compositeDisposable) {
        this.context = context;
        this.compositeDisposable = compositeDisposable;
        this.notificationsInboxDao = NotificationsInboxDao.createInstance();
    }

    public static NotificationInboxHelper createInstance(Context context, CompositeDisposable compositeDisposable) {
        return new NotificationInboxHelper(context, compositeDisposable);
    }

    public void setOnShowNotificationInboxErrorListener(OnShowNotificationInboxErrorListener listener) {
        this.onShowNotificationInboxErrorListener = listener;
    }

    public void setOnShowSingleAccountNotificationInboxPageListener(OnShowSingleAccountNotificationInboxPageListener listener) {
        this.onShowSingleAccountNotificationInboxPageListener = listener;
    }

    public void setOnShowMultipleAccountsNotificationInboxPageListener(OnShowMultipleAccountsNotificationInboxPageListener listener) {
        this.onShowMultipleAccountsNotificationInboxPageListener = listener;
    }

    public void setOnUpdateNotifInboxBellListener(OnUpdateNotifInboxBellListener listener) {
        this.onUpdateNotifInboxBellListener = listener;
    }

    /**
     * Sends the unsynced status changes of every cached account, then fetches the inbox for
     * customerId and all enrolled numbers and saves it. When done, the single-account page is
     * reported for one enrolled account and the multiple-accounts page for more; any failure goes
     * to the error listener and leaves the cache as it was.
     */
    public void updateNotificationsStatus(final String customerId) {
        Log.i(TAG, "updateNotificationsStatus");
        final NotificationsInboxApiService apiService = NotificationsInboxApiService.createServiceInstance(context);
        final String numbers = TextUtils.join(",", AccountDao.createInstance().getAllAccountNumber());

        List<Observable<UpdateNotificationsInboxResponse>> updates = new ArrayList<>();
        for (NotificationsInboxResult result : notificationsInboxDao.getNotifications().getResults()) {
            NotificationsInboxRequest[] requests = getUnsyncedRequests(result);
            if (requests.length > 0) {
                updates.add(apiService.updateNotificationsStatus(result.getUser(), requests));
            }
        }

        compositeDisposable.add(Observable.concat(updates)
                .ignoreElements()
                .andThen(Observable.defer(() -> apiService.getNotifications(customerId, numbers)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // What was fetched matches the server, so only later changes on this device
                    // are sent next time.
                    for (NotificationsInboxResult result : response.getResults()) {
                        if (result.getNotifications() != null) {
                            for (NotificationsInbox notification : result.getNotifications()) {
                                notification.setSynced(true);
                            }
                        }
                    }
                    notificationsInboxDao.saveNotifications(response);
                    if (AccountDao.createInstance().getAllEnrolledAccounts().length > 1) {
                        if (onShowMultipleAccountsNotificationInboxPageListener != null) {
                            onShowMultipleAccountsNotificationInboxPageListener.onShowMultipleAccountsNotificationInboxPage();
                        }
                    } else if (onShowSingleAccountNotificationInboxPageListener != null) {
                        onShowSingleAccountNotificationInboxPageListener.onShowSingleAccountNotificationInboxPage();
                    }
                }, throwable -> {
                    Log.e(TAG, "" + throwable.getMessage());
                    if (onShowNotificationInboxErrorListener != null) {
                        onShowNotificationInboxErrorListener.onShowNotificationInboxError(throwable);
                    }
                }));
    }

    /**
     * Reads the cache only: the bell shows a dot when any enrolled account has a notification
     * whose status is "UNREAD".
     */
    public void getUnreadNotificationsOfEnrolledUsers() {
        List<String> enrolled = Arrays.asList(AccountDao.createInstance().getAllAccountNumber());
        boolean hasUnread = false;
        for (NotificationsInboxResult result : notificationsInboxDao.getNotifications().getResults()) {
            if (!enrolled.contains(result.getUser()) || result.getNotifications() == null) {
                continue;
            }
            for (NotificationsInbox notification : result.getNotifications()) {
                if ("UNREAD".equals(notification.getStatus())) {
                    hasUnread = true;
                    break;
                }
            }
        }
        if (onUpdateNotifInboxBellListener != null) {
            onUpdateNotifInboxBellListener.onUpdateNotifInboxBell(hasUnread);
        }
    }

    private NotificationsInboxRequest[] getUnsyncedRequests(NotificationsInboxResult result) {
        List<NotificationsInboxRequest> requests = new ArrayList<>();
        if (result.getNotifications() != null) {
            for (NotificationsInbox notification : result.getNotifications()) {
                if (!notification.isSynced()) {
                    requests.add(new NotificationsInboxRequest(notification.getBbMessageId(), notification.getStatus()));
                }
            }
        }
        return requests.toArray(new NotificationsInboxRequest[requests.size()]);
    }

    public interface OnShowSingleAccountNotificationInboxPageListener {
        void onShowSingleAccountNotificationInboxPage();
    }

    public interface OnShowMultipleAccountsNotificationInboxPageListener {
        void onShowMultipleAccountsNotificationInboxPage();
    }

    public interface OnShowNotificationInboxErrorListener {
        void onShowNotificationInboxError(Throwable throwable);
    }

    public interface OnUpdateNotifInboxBellListener {
        void onUpdateNotifInboxBell(boolean hasUnread);
    }
}
