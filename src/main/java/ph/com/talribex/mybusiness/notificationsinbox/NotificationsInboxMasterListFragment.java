/*
 * Shows the notifications inbox as a list with one row per notification type. A Mosby presenter
 * builds the rows by filtering and sorting notifications read through the DAO. The first onStart
 * after a view is created asks the presenter for the list. Once the list or the empty state
 * arrives, alreadyFetchedNotifs is set, and later onResume calls only refresh the rows already in
 * the adapter. Search, row taps and deletes go from this fragment or its adapter to the presenter,
 * which calls back through NotificationsInboxMasterListView to switch between the list, the
 * empty-result layout and the host's callbacks.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.dao.model.NotificationsInboxResponse;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Acts both as the presenter's view and as the adapter's click listener, so the presenter's
 * results and the rows' taps all come back to this one object.
 */
public class NotificationsInboxMasterListFragment extends MvpFragment<NotificationsInboxMasterListView, NotificationsInboxMasterListPresenter>
        implements NotificationsInboxMasterListView, NotificationsMasterListAdapter.OnClickNotificationListener {

    public static final String TAG = NotificationsInboxMasterListFragment.class.getSimpleName();

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.myCoordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.ll_empty_result)
    LinearLayout llEmptyResult;

    @BindView(R.id.rv_notifications)
    RecyclerView rvNotifications;

    /**
     * Kept from ButterKnife.bind in onCreateView so onDestroyView can null the bound view fields
     * again.
     */
    private Unbinder binder;
    /**
     * Decides between a full fetch in onStart and a status refresh in onResume. It is reset to
     * false in each onCreateView and set to true only when a non-empty list is shown or the
     * empty-inbox path runs, so onResume never touches an adapter that has not been filled by a
     * fetch.
     */
    private boolean alreadyFetchedNotifs;
    private List<NotificationsInbox> notificationsToDelete;

    /**
     * Implemented by the host to offer an undo after a delete. refreshScreen calls it with the
     * customer id as the first argument and the response read before the delete as the second.
     */
    public interface OnShowUndoToastListener {
        void OnShowUndoToast(String notificationType, NotificationsInboxResponse notificationsInboxResponse);
    }

    /**
     * Implemented by the host to take over the screen when there is nothing to list;
     * onShowYourInboxIsEmptyPage calls it only if it was set.
     */
    public interface OnNoNotificationsToShowListener {
        void onNoNotificationsToShowListener();
    }

    private OnShowUndoToastListener onShowUndoToastListener;
    private OnNoNotificationsToShowListener onNoNotificationsToShowListener;
    private NotificationsMasterListAdapter notificationsMasterListAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set by createInstance before the presenter exists; createPresenter falls back to the
     * logged-in user's id when it is empty.
     */
    private String customerId;
    private CompositeDisposable compositeDisposable;

    public NotificationsInboxMasterListFragment() {
        notificationsToDelete = new ArrayList<>();
    }

    @NonNull
    @Override
    public NotificationsInboxMasterListPresenter createPresenter() {
        NotificationsInboxDao notificationsInboxDao = NotificationsInboxDao.createInstance();
        // Example: a fragment made with a null or empty customerId builds a presenter for
        // LoginStatePrefs.getCurrentUserId().
        String customer = !ValidationUtils.isEmpty(customerId) ? customerId : LoginStatePrefs.getCurrentUserId();
        // Created here and handed to the presenter, but cleared by this fragment in
        // onDestroyView. Cleared, not disposed, so a kept presenter's later requests still run.
        compositeDisposable = new CompositeDisposable();
        return new NotificationsInboxMasterListPresenter(notificationsInboxDao, customer,
                Schedulers.computation(), AndroidSchedulers.mainThread(), compositeDisposable);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the first start of each view fetches; a restart after a completed fetch skips this
        // and onResume refreshes instead.
        if (!alreadyFetchedNotifs) {
            getPresenter().getNotificationsMasterList(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (alreadyFetchedNotifs) {
            // Passes the adapter's current rows so the presenter can rebuild each one from the DAO
            // with its latest unread count.
            getPresenter().getUpdatedNotificationsStatus(notificationsMasterListAdapter.getNotificationsInboxMasterList());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing before unbinding stops pending main-thread results from reaching view fields
        // that unbind sets to null.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (binder != null) {
            binder.unbind();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View fragmentView = inflater.inflate(R.layout.fragment_notifications_inbox_master, container, false);

        binder = ButterKnife.bind(this, fragmentView);

        // A recreated view gets a fresh, empty adapter, so the flag is cleared to make the next
        // onStart fetch again.
        alreadyFetchedNotifs = false;

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions leaves them to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        layoutManager = new LinearLayoutManager(getActivity());
        rvNotifications.setLayoutManager(layoutManager);

        DividerItemDecoration horizontalDividerItemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        Drawable calldDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.list_divider);
        horizontalDividerItemDecoration.setDrawable(calldDrawable);
        rvNotifications.addItemDecoration(horizontalDividerItemDecoration);
        // A new adapter per view; registering this fragment routes row taps and delete taps to
        // onClickNotification and onClickDeleteNotification.
        notificationsMasterListAdapter = new NotificationsMasterListAdapter();
        notificationsMasterListAdapter.setOnClickNotificationListener(this);
        rvNotifications.setAdapter(notificationsMasterListAdapter);

        return fragmentView;
    }

    /**
     * Filters the rows currently in the adapter by the typed text, then drops focus and hides the
     * soft keyboard so the results are visible.
     */
    private void performSearch() {
        Log.i(TAG, "performSearch");
        getPresenter().performSearch(etSearch.getText().toString(), notificationsMasterListAdapter.getNotificationsInboxMasterList());

        etSearch.clearFocus();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }

    /**
     * Sets the customer id and both listeners right after construction, before any lifecycle call,
     * so createPresenter and the callbacks see them.
     */
    public static NotificationsInboxMasterListFragment createInstance(
            String customerId,
            OnNoNotificationsToShowListener onNoNotificationsToShowListener,
            OnShowUndoToastListener onShowUndoToastListener) {
        Log.i(TAG, "createInstance");
        NotificationsInboxMasterListFragment notificationsInboxMasterListFragment = new NotificationsInboxMasterListFragment();
        notificationsInboxMasterListFragment.setCustomerId(customerId);
        notificationsInboxMasterListFragment.setOnNoNotificationsToShowListener(onNoNotificationsToShowListener);
        notificationsInboxMasterListFragment.setOnShowUndoToastListener(onShowUndoToastListener);
        return notificationsInboxMasterListFragment;
    }

    /**
     * An empty array is routed to the empty-inbox path instead of showing an empty list. This
     * covers refreshes too, where the presenter passes empty arrays through. A non-empty array
     * shows the list, hides the empty-result layout and marks the fetch as done.
     */
    @Override
    public void onShowNotificationsMasterList(final NotificationInboxMasterItem[] notificationInboxMasterItems) {
        Log.i(TAG, "onShowNotificationsMasterList");

        if (notificationInboxMasterItems.length == 0) {
            onShowYourInboxIsEmptyPage();
            return;
        }

        rvNotifications.setVisibility(View.VISIBLE);
        llEmptyResult.setVisibility(View.GONE);

        notificationsMasterListAdapter.addItems(notificationInboxMasterItems);
        alreadyFetchedNotifs = true;
    }


    /**
     * Called after a batch delete has saved its changes. It reloads the list with needsToRefresh
     * set, then tells the host. Unlike the empty-inbox listener, this listener is called without a
     * null check, so it must be set before any delete.
     */
    @Override
    public void refreshScreen(String customerId, NotificationsInboxResponse notificationsInboxResponse) {
        Log.i(TAG, "refreshScreen");
        getPresenter().getNotificationsMasterList(true);
        onShowUndoToastListener.OnShowUndoToast(customerId, notificationsInboxResponse);
    }

    @Override
    public void onShowSearchResult(NotificationInboxMasterItem[] notificationInboxMasterItems) {
        Log.i(TAG, "onShowSearchResult");
        rvNotifications.setVisibility(View.VISIBLE);
        llEmptyResult.setVisibility(View.GONE);

        notificationsMasterListAdapter.addItems(notificationInboxMasterItems);
    }

    /**
     * Hides the list and shows the empty-result layout; the adapter's rows are left as they were.
     */
    @Override
    public void onShowEmptySearchResult() {
        rvNotifications.setVisibility(View.GONE);
        llEmptyResult.setVisibility(View.VISIBLE);
    }

    /**
     * Reached when the search text is empty; reloads the full list in place of the search results.
     */
    @Override
    public void onUndoShowingSearchResult() {
        getPresenter().getNotificationsMasterList(true);
    }

    /**
     * Setting the flag here as well keeps onStart from refetching an inbox already known to be
     * empty.
     */
    @Override
    public void onShowYourInboxIsEmptyPage() {
        if (onNoNotificationsToShowListener != null) {
            onNoNotificationsToShowListener.onNoNotificationsToShowListener();
        }
        alreadyFetchedNotifs = true;
    }

    /**
     * Opens the details screen for one notification type, passing the type and customer id as the
     * notification_type and customer_identifier extras.
     */
    @Override
    public void onClickNotification(String notificationType, String customerId) {
        Log.i(TAG, "onClickNotification");
        Intent intent = new Intent(getActivity(), NotificationsInboxDetailsActivity.class);
        intent.putExtra("notification_type", notificationType);
        intent.putExtra("customer_identifier", customerId);
        getActivity().startActivity(intent);
    }

    /**
     * Asks the presenter to mark every notification of the tapped type as deleted for the
     * presenter's customer; the presenter calls refreshScreen if any matched.
     */
    @Override
    public void onClickDeleteNotification(String notificationType, String customerId) {
        Log.i(TAG, "onClickDeleteNotification");

        NotificationsInboxDao notificationsInboxDao = NotificationsInboxDao.createInstance();
        notificationsInboxDao.getNotifications();

        getPresenter().batchDeleteNotifications(notificationType, notificationsMasterListAdapter.getNotificationsInboxMasterList());
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOnNoNotificationsToShowListener(OnNoNotificationsToShowListener onNoNotificationsToShowListener) {
        this.onNoNotificationsToShowListener = onNoNotificationsToShowListener;
    }

    public void setOnShowUndoToastListener(OnShowUndoToastListener onShowUndoToastListener) {
        this.onShowUndoToastListener = onShowUndoToastListener;
    }
}
