/*
 * Decides which inbox page to show and which user details to display, reading cached data through
 * the DAOs and reporting to the attached view. Each load method builds an RxJava chain that
 * subscribes on bgThread, switches to mainThread before touching the view, and adds its
 * subscription to the shared compositeDisposable. getNotifsListAndValidations checks the cached
 * results and passes them through getActiveNotifications. getCurrentUserDetailsAndValidations
 * validates the stored account and falls back to cached account details or the caller's values.
 * Both result callbacks call the view set by attachView, so attachView must come first and the
 * view must still be attached when they fire.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResult;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.notificationsinbox.errors.NoCachedNotificationsResponseException;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class NotificationsInboxMasterPresenter implements MvpPresenter<NotificationsInboxMasterView> {

    /**
     * Receives every subscription made by the two load methods; this class never disposes it.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Scheduler that both chains subscribe on.
     */
    private final Scheduler bgThread;
    /**
     * Scheduler that results are moved to before any view callback runs.
     */
    private final Scheduler mainThread;
    private final AccountDetailsDao accountDetailsDao;
    /**
     * Null before attachView and after detachView.
     */
    private NotificationsInboxMasterView view;
    private NotificationsInboxDao notificationsInboxDao;
    private AccountDao accountDao;

    public NotificationsInboxMasterPresenter(AccountDao accountDao, NotificationsInboxDao notificationsInboxDao, AccountDetailsDao accountDetailsDao, CompositeDisposable compositeDisposable,
                                      Scheduler bgThread, Scheduler mainThread) {
        this.accountDao = accountDao;
        this.notificationsInboxDao = notificationsInboxDao;
        this.accountDetailsDao = accountDetailsDao;
        this.compositeDisposable = compositeDisposable;
        this.bgThread = bgThread;
        this.mainThread = mainThread;
    }


    @Override
    public void attachView(NotificationsInboxMasterView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        view = null;
    }

    /**
     * Shows the empty-inbox page when there are no results, when the only result is non-null and
     * holds zero notifications, or when any step fails; otherwise it shows the list page. For
     * example, one result with an empty notifications array raises
     * NoCachedNotificationsResponseException and ends in onShowYourInboxIsEmptyPage. Two results
     * that each hold zero notifications pass the check and end in onShowNotificationsListPage.
     */
    public void getNotifsListAndValidations() {
        compositeDisposable.add(Observable.just(notificationsInboxDao.getNotifications())
                .subscribeOn(bgThread)
                .flatMap(notificationsInboxResponse -> {

                    NotificationsInboxResult[] notificationsInboxResults = notificationsInboxResponse.getResults();

                    // The emptiness check runs before DELETED entries are filtered out, so a
                    // result whose notifications are all DELETED still counts as non-empty here.
                    if (notificationsInboxResults.length == 0 ||
                            (notificationsInboxResults.length == 1 && notificationsInboxResults[0] != null && notificationsInboxResults[0].getNotifications().length == 0)) {
                        return Observable.error(new NoCachedNotificationsResponseException());
                    }

                    return getActiveNotifications(notificationsInboxResults);

                })
                .observeOn(mainThread)
                .subscribe(
                        /*onSuccess*/ notificationsInboxResults -> {

                    // Any emission leads to the list page; the filtered array itself is not handed
                    // to the view.
                    view.onShowNotificationsListPage();

                }, /*onFailure*/ throwable -> {

                    // Every error lands here, not only the empty-inbox exception.
                    view.onShowYourInboxIsEmptyPage();

                })
        );
    }

    /**
     * Builds one new result per input, in the same order, copying only the user and the
     * notifications whose status is not "DELETED"; no other fields are copied and the input array
     * is not written to. For example, statuses READ, DELETED and null keep the READ and null
     * entries. The returned Observable emits that array once.
     */
    public Observable<NotificationsInboxResult[]> getActiveNotifications(NotificationsInboxResult[] notificationsInboxResults) {

        List<NotificationsInboxResult> activeNotificationsInboxResultList = new ArrayList<>();
        for (NotificationsInboxResult notificationsInboxResult : notificationsInboxResults) {
            List<NotificationsInbox> notificationsInboxList = Arrays.asList(notificationsInboxResult.getNotifications());
            NotificationsInboxResult activeNotificationsInboxResult = new NotificationsInboxResult();
            activeNotificationsInboxResult.setUser(notificationsInboxResult.getUser());
            List<NotificationsInbox> activeNotificationsInboxList = new ArrayList<>();
            for (NotificationsInbox notificationsInbox : notificationsInboxList) {

                // Calling equals on the literal keeps notifications with a null status instead of
                // throwing.
                if (!"DELETED".equals(notificationsInbox.getStatus())) {
                    activeNotificationsInboxList.add(notificationsInbox);
                }
            }

            // A result whose notifications are all DELETED gets an empty array rather than being
            // dropped.
            activeNotificationsInboxResult.setNotifications(activeNotificationsInboxList.toArray(new NotificationsInbox[activeNotificationsInboxList.size()]));

            activeNotificationsInboxResultList.add(activeNotificationsInboxResult);
        }

        return Observable.just(activeNotificationsInboxResultList.toArray(new NotificationsInboxResult[activeNotificationsInboxResultList.size()]));
    }

    /**
     * Shows the stored account's nickname and account number when both are present. Otherwise the
     * failure path picks the best pair from the cached account details, the given accountName and
     * the customer id.
     */
    public void getCurrentUserDetailsAndValidations(String currentCustomerId, String accountName) {
        compositeDisposable.add(Observable.just(accountDao.getUserByCustumerId(currentCustomerId))
                .subscribeOn(bgThread)
                .flatMap(account -> {

                    // Turning missing fields into an error sends this case into the same fallback
                    // as any other failure.
                    if (ValidationUtils.isEmpty(account.getNickname()) || ValidationUtils.isEmpty(account.getAccountNum())) {
                        return Observable.error(new Throwable("Invalid Nickname or AccountNum!"));
                    }

                    return Observable.just(account);
                })
                .observeOn(mainThread)
                .subscribe(
                        /*onSuccess*/ account -> view.onUpdateCurrentUserDetails(account.getNickname(), account.getAccountNum()),
                        /*onFailure*/ throwable -> {

                            // Fall back to the cached account details, then to the given name and customer id
                            AccountDetailsData accountDetailsData = accountDetailsDao.getAccountDetailsFromAccntNum(currentCustomerId);
                            // Both cached fields are present, so they are shown as they are.
                            if (accountDetailsData != null && accountDetailsData.getFirstName() != null && !accountDetailsData.getFirstName().isEmpty() && accountDetailsData.getAccountNumber() != null && !accountDetailsData.getAccountNumber().isEmpty()) {
                                view.onUpdateCurrentUserDetails(accountDetailsData.getFirstName(), accountDetailsData.getAccountNumber());
                            } else if (accountDetailsData != null && accountDetailsData.getFirstName() != null && !accountDetailsData.getFirstName().isEmpty() && (accountDetailsData.getAccountNumber() == null || accountDetailsData.getAccountNumber().isEmpty())) {
                                // The first name is present but the account number is missing or
                                // empty, so the cached first name is paired with
                                // currentCustomerId.
                                view.onUpdateCurrentUserDetails(accountDetailsData.getFirstName(), currentCustomerId);
                            } else if (accountDetailsData != null && (accountDetailsData.getFirstName() == null || accountDetailsData.getFirstName().isEmpty()) && accountDetailsData.getAccountNumber() != null && !accountDetailsData.getAccountNumber().isEmpty()) {
                                // The account number is present but the first name is missing or
                                // empty, so accountName is shown with the cached account number.
                                view.onUpdateCurrentUserDetails(accountName, accountDetailsData.getAccountNumber());
                            } else {
                                // Reached when no details are cached or both fields are missing or
                                // empty, so only the caller's values are shown.
                                view.onUpdateCurrentUserDetails(accountName, currentCustomerId);
                            }
                        })
        );
    }

}
