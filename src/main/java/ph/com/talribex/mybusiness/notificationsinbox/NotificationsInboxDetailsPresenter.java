/*
 * Presenter for a notification details screen. It loads the inbox entries of one notification type
 * for a user, sorts them newest first and hands them to the attached view. It also marks a single
 * message as read in the stored inbox, and sends accept or decline requests for account invites.
 * Every asynchronous call is added to one CompositeDisposable, which detachView clears. Each
 * callback reaches the view through the field that attachView sets, so attachView must come before
 * any load or request. Subscriptions use the computation scheduler, and results are observed on
 * the Android main thread.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResponse;
import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResult;
import ph.com.talribex.mybusiness.http.API.MultipleAccountsService;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.http.model.PushNotificationDetail;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class NotificationsInboxDetailsPresenter implements MvpPresenter<NotificationsInboxDetailsView> {
    public static final String TAG = NotificationsInboxDetailsPresenter.class.getSimpleName();
    /**
     * Null until attachView and again after detachView; the callbacks below use it directly.
     */
    private NotificationsInboxDetailsView view;
    private final NotificationsInboxDao notificationsInboxDao;

    /**
     * Created once in the constructor; detachView only clears it, so it can still take new
     * requests after a later attachView.
     */
    private CompositeDisposable compositeDisposable;
    private NotificationInboxHelper notificationInboxHelper;

    /**
     * Keeps the DAO for later loads and saves, and creates the disposable container that all
     * requests share.
     */
    public NotificationsInboxDetailsPresenter(final NotificationsInbox[] notificationsInbox,
            final NotificationsInboxDao notificationsInboxDao) {
        this.notificationsInboxDao = notificationsInboxDao;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(final NotificationsInboxDetailsView view) {
        this.view = view;
    }

    /**
     * Clearing cancels the pending inbox load and accept/decline requests, so their callbacks
     * never reach the view after it is set to null below.
     */
    @Override public void detachView(final boolean retainInstance) {
        if(this.compositeDisposable!=null){
            this.compositeDisposable.clear();
        }
        this.view = null;
    }

    /**
     * Shows the loading indicator, reads the entries of the given type for the user from the DAO,
     * sorts them through getSortedNotifsByDate and delivers the array to the view on the main
     * thread.
     */
    public void getNotificationsByType(String notifType, String mUserId) {
        Log.i(TAG, "getNotificationsByType");
        view.showHideLoading(true);
        compositeDisposable.add(Observable
                .just(notificationsInboxDao.getNotificationsInboxByNotifType(notifType, mUserId))
                .subscribeOn(Schedulers.computation())
                .flatMap(
                        new Function<NotificationsInbox[], ObservableSource<NotificationInboxDetailsItem[]>>() {
                            @Override
                            public ObservableSource<NotificationInboxDetailsItem[]> apply(
                                    NotificationsInbox[] notificationsInboxes) throws Exception {
                                return getSortedNotifsByDate(notificationsInboxes);
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<NotificationInboxDetailsItem[]>() {
                            @Override
                            public void accept(
                                    NotificationInboxDetailsItem[] notificationsInboxDetailsItems)
                                    throws Exception {
                                // Observable.just emits once, so this runs once with the full
                                // sorted array, before the completion callback hides the loading
                                // indicator.
                                view.onShowCategorisedNotifications(notificationsInboxDetailsItems);
                            }
                        },
                        error -> {
                            // On failure the loading indicator is hidden and the view receives no
                            // items.
                            Log.e(TAG, "getNotificationsByType failed", error);
                            view.showHideLoading(false);
                        },
                        () -> view.showHideLoading(false)));
    }

    /**
     * Sorts the entries newest first, wraps each in a NotificationInboxDetailsItem and emits the
     * array once. Arrays.asList is backed by the input array, so the sort also reorders the
     * caller's array in place. Example: input [A dated earlier, X without a date, B dated later]
     * comes out as [B, A, X].
     */
    public Observable<NotificationInboxDetailsItem[]> getSortedNotifsByDate(
            NotificationsInbox[] notificationsInboxes) {
        Log.d(TAG, "getSortedNotifsByDate: " + Thread.currentThread());
        List<NotificationsInbox> notificationsInboxList = Arrays.asList(notificationsInboxes);

        // Lists of zero or one entry are already ordered, so the sort is skipped; an empty input
        // yields an empty array.
        if (notificationsInboxList.size() > 1) {
            // Newest first; entries without a date keep their relative order
            Collections.sort(notificationsInboxList, new Comparator<NotificationsInbox>() {
                @Override public int compare(NotificationsInbox notificationsInbox,
                        NotificationsInbox t1) {
                    // Entries without a date sort after dated ones; two of them compare equal.
                    // Collections.sort is stable, so such pairs stay in input order.
                    if (notificationsInbox.getDate() == null || t1.getDate() == null) {
                        // Example: compare(undated, dated) returns 1, so the undated entry goes
                        // later; compare(dated, undated) returns -1.
                        return notificationsInbox.getDate() == null
                                ? (t1.getDate() == null ? 0 : 1) : -1;
                    }
                    if (notificationsInbox.getDate() != null
                            && t1.getDate() != null) {
                        // An earlier first date returns 1 and places that entry after the later
                        // one, which gives descending order; both dates are compared as instants
                        // from DateUtils.
                        if (DateUtils
                                .getInstantFromDate(notificationsInbox.getDate())
                                .isBefore(DateUtils.getInstantFromDate(t1.getDate()))) {
                            return 1;
                        }
                        if (DateUtils
                                .getInstantFromDate(notificationsInbox.getDate())
                                .isAfter(DateUtils.getInstantFromDate(t1.getDate()))) {
                            return -1;
                        }
                    }
                    // Equal instants fall through to 0, so same-time entries keep their input
                    // order.
                    return 0;
                }
            });
        }

        // One item per entry in sorted order, so the emitted array is as long as the input.
        List<NotificationInboxDetailsItem> notificationInboxDetailsItems = new ArrayList<>();

        for (NotificationsInbox notificationsInbox : notificationsInboxList) {
            notificationInboxDetailsItems.add(new NotificationInboxDetailsItem(notificationsInbox));
        }

        return Observable.just(notificationInboxDetailsItems.toArray(
                new NotificationInboxDetailsItem[notificationsInboxList.size()]));
    }

    /**
     * Marks one message as read in the locally stored inbox. It loads the whole stored response,
     * finds the results for the user, changes the matching message from UNREAD to READ and saves
     * the response back. Runs synchronously on the calling thread.
     */
    public void readNotification(String messageId, String mUserId) {
        Log.i(TAG, "readNotification");
        NotificationsInboxResponse notifRespList = notificationsInboxDao.getNotifications();
        List<NotificationsInboxResult> allNotifs = Arrays.asList(notifRespList.getResults());

        // With no results nothing is changed and nothing is saved.
        if (allNotifs.size() != 0) {
            for (NotificationsInboxResult result : allNotifs) {
                // Only entries under the matching user are touched; a message with the same id
                // under another user stays as it is.
                if (result.getUser().equals(mUserId)) {
                    List<NotificationsInbox> unReadNotifications = Arrays.asList(result.getNotifications());
                    for (NotificationsInbox unreadNotif : unReadNotifications) {
                        // Every entry with this message id under the user is checked, not only the
                        // first one.
                        if (unreadNotif.getBbMessageId().equals(messageId)) {
                            // The status test ignores case, and entries that are already READ or
                            // in any other status are left alone, so a repeated call changes
                            // nothing more.
                            if ("UNREAD".equalsIgnoreCase(unreadNotif.getStatus())) {
                                unreadNotif.setStatus("READ");
                                // The entry is flagged as not synced together with the status
                                // change.
                                unreadNotif.setSynced(false);
                            }
                        }
                    }
                }
            }

            // The whole response is saved whenever results exist, even if no message matched.
            notificationsInboxDao.saveNotifications(notifRespList);
        }
    }

    /**
     * Sends an accept request built from the current user's account and the push detail. A
     * response is only logged. Completion hides the loading indicator and reports true; an error
     * hides it, calls showDialog(false) and reports false. Adding the request to the disposable
     * lets detachView cancel it.
     */
    public void acceptInvite(Context context, PushNotificationDetail data) {
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        compositeDisposable.add(
                MultipleAccountsService.createRegisterDeviceApiServiceInstance()
                        .AcceptRequest(context,
                                MultipleAccountsService.AcceptDenyRequestForChild(account, data))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(multipleAccountsGeneralResponse -> {

                        })
                        .subscribe(multipleAccountsGeneralResponse -> {
                            Log.e("multiple accounts",
                                    "  " + multipleAccountsGeneralResponse.getResults().getMessage());
                            //successful accept request
                        }, error -> {
                            Log.e("multiple accounts error", "  " + error.toString());
                            view.showHideLoading(false);
                            view.showDialog(false);
                            view.responseOfAcceptingDenyingRequest(false);
                        }, () -> {
                            view.showHideLoading(false);
                            view.responseOfAcceptingDenyingRequest(true);
                        }));
    }

    /**
     * Sends a deny request built by DenyRequestForFreshParent. Unlike acceptInvite, completion
     * also calls showDialog(true) before hiding the loading indicator; errors behave as in
     * acceptInvite.
     */
    public void declineInviteFromParent(Context context,PushNotificationDetail data) {
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        compositeDisposable.add(
                MultipleAccountsService.createRegisterDeviceApiServiceInstance()
                        .DenyRequest(context,
                                MultipleAccountsService.DenyRequestForFreshParent(account, data))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(multipleAccountsGeneralResponse -> {

                        })
                        .subscribe(multipleAccountsGeneralResponse -> {
                            Log.e("multiple accounts",
                                    "  " + multipleAccountsGeneralResponse.getResults().getMessage());
                            //successful decline request
                        }, error -> {
                            Log.e("multiple accounts error", "  " + error.toString());
                            view.showHideLoading(false);
                            view.showDialog(false);
                            view.responseOfAcceptingDenyingRequest(false);
                        }, () -> {
                            view.responseOfAcceptingDenyingRequest(true);
                            view.showDialog(true);
                            view.showHideLoading(false);
                        }));
    }

    /**
     * Sends its request through DenyRequest, with a body from AcceptDenyRequestForChild, the same
     * builder acceptInvite uses; its callbacks match declineInviteFromParent.
     */
    public void declineInviteFromChild(Context context,PushNotificationDetail data) {
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        compositeDisposable.add(
                MultipleAccountsService.createRegisterDeviceApiServiceInstance()
                        .DenyRequest(context,
                                MultipleAccountsService.AcceptDenyRequestForChild(account, data))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(multipleAccountsGeneralResponse -> {

                        })
                        .subscribe(multipleAccountsGeneralResponse -> {
                            Log.e("multiple accounts",
                                    "  " + multipleAccountsGeneralResponse.getResults().getMessage());
                            //successful decline request
                        }, error -> {
                            Log.e("multiple accounts error", "  " + error.toString());
                            view.showHideLoading(false);
                            view.showDialog(false);
                            view.responseOfAcceptingDenyingRequest(false);
                        }, () -> {
                            view.responseOfAcceptingDenyingRequest(true);
                            view.showDialog(true);
                            view.showHideLoading(false);
                        }));
    }

}
