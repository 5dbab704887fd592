/*
 * Presents one notification's details screen, choosing which page the view opens. attachView
 * creates a new CompositeDisposable and a NotificationInboxHelper bound to it, then registers this
 * presenter as all three of the helper's listeners. The two page callbacks look up the stored
 * notification by the bbMessageId and customerId given through the setters, so those setters must
 * be called before the helper reports back. updateNotificationsStatus goes through the helper, so
 * it only works between attachView and detachView.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;

public class NotificationsInboxDetailsActivityPresenter
        implements MvpPresenter<NotificationsInboxDetailsActivityView>,
        NotificationInboxHelper.OnShowSingleAccountNotificationInboxPageListener,
        NotificationInboxHelper.OnShowMultipleAccountsNotificationInboxPageListener,
        NotificationInboxHelper.OnShowNotificationInboxErrorListener {

    public static final String TAG = NotificationsInboxDetailsActivityPresenter.class.getSimpleName();
    private final Context context;
    private final NotificationsInboxDao notificationsInboxDao;
    private NotificationsInboxDetailsActivityView view;
    private CompositeDisposable compositeDisposable;
    private NotificationInboxHelper notificationInboxHelper;
    private String bbMessageId;
    private String customerId;

    public void setBbMessageId(String bbMessageId) {
        this.bbMessageId = bbMessageId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public NotificationsInboxDetailsActivityPresenter(Context context, NotificationsInboxDao notificationsInboxDao) {
        Log.i(TAG, "NotificationsInboxDetailsActivityPresenter");
        this.context = context;
        this.notificationsInboxDao = notificationsInboxDao;
    }

    @Override
    public void attachView(NotificationsInboxDetailsActivityView view) {
        Log.i(TAG, "attachView");
        this.view = view;
        // A fresh container is built on every attach because detachView disposes the previous one,
        // and a disposed CompositeDisposable disposes anything added to it afterwards.
        compositeDisposable = new CompositeDisposable();
        notificationInboxHelper = NotificationInboxHelper.createInstance(context, compositeDisposable);
        notificationInboxHelper.setOnShowNotificationInboxErrorListener(this);
        notificationInboxHelper.setOnShowSingleAccountNotificationInboxPageListener(this);
        notificationInboxHelper.setOnShowMultipleAccountsNotificationInboxPageListener(this);
    }

    @Override
    public void detachView(boolean b) {
        Log.i(TAG, "detachView");
        view = null;
        // Clearing the helper also drops its references to this presenter as a listener.
        notificationInboxHelper = null;
        // Guards a detach that happens without any earlier attach.
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void updateNotificationsStatus(String bbMessageId) {
        Log.i(TAG, "updateNotificationsStatus");
        notificationInboxHelper.updateNotificationsStatus(bbMessageId);
    }

    @Override
    public void onShowNotificationInboxError(Throwable throwable) {
        Log.i(TAG, "onShowNotificationInboxError");
        // The throwable is not inspected, so every helper error leads to the empty-inbox page.
        view.onShowYourInboxIsEmptyPage();
    }

    @Override
    public void onShowSingleAccountNotificationInboxPage() {
        Log.i(TAG, "onShowSingleAccountNotificationInboxPage");
        // Both ids come from the setters; a null result, for example an unknown message id, sends
        // the view back to the inbox master page.
        NotificationsInbox notificationsInbox = notificationsInboxDao.getNotificationsInboxByBBMessageId(bbMessageId, customerId);
        if (notificationsInbox != null)
            view.onShowNotifInboxPage(notificationsInbox.getNotificationType(), notificationsInbox.getCustomerId());
        else
            view.onShowNotificationsInboxMasterPage();
    }

    @Override
    public void onShowMultipleAccountsNotificationInboxPage() {
        Log.i(TAG, "onShowMultipleAccountsNotificationInboxPage");
        // The multiple-accounts case takes the same lookup and page choice as the single-account
        // case.
        onShowSingleAccountNotificationInboxPage();
    }
}
