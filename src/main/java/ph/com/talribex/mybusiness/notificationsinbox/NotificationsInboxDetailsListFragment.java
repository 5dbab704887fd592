/*
 * Shows the notifications of one type for one customer and reacts to taps on them. createInstance
 * puts the type, customer id and CMS flag both into fields and into the arguments Bundle;
 * createPresenter restores them from the arguments when the fields are empty, loads matching inbox
 * rows from the DAO, and passes them to the presenter. Each onResume asks the presenter for the
 * list, which comes back through onShowCategorisedNotifications into the adapter. Adapter
 * callbacks either call presenter actions (read, accept, decline) or start activities, some
 * directly and some through the request codes handled by goToActivity.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.http.model.NotificationsInbox;
import ph.com.talribex.mybusiness.http.model.PushNotificationDetail;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.KYCInputActivity;
import ph.com.talribex.mybusiness.kyc.KYCRewardsPageActivity;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectionActivity;
import ph.com.talribex.mybusiness.multipleaccounts.HTMLAnnouncementActivity;
import ph.com.talribex.mybusiness.multipleaccounts.MultipleAccountFreshAccountConfirmingAcceptRequestActivity;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class NotificationsInboxDetailsListFragment extends MvpFragment<NotificationsInboxDetailsView, NotificationsInboxDetailsPresenter>
implements NotificationsInboxDetailsView, NotificationsDetailsListAdapter.OnClickNotificationsDetailsListener {

    public static final String TAG = NotificationsInboxDetailsListFragment.class.getSimpleName();
    /**
     * Codes checked by goToActivity; only these two values start an activity there.
     */
    private static int GO_TO_ACCEPT_BRANCH_FOR_PARENTS = 9282;
    private static int GO_TO_GET_MORE_PROMO = 9283;
    private static final String ARG_NOTIFICATION_TYPE = "notification_type";
    private static final String ARG_CUSTOMER_ID = "customer_id";
    private static final String ARG_IS_FROM_CMS = "is_from_cms";
    /**
     * Set by the ButterKnife binding in onCreateView and cleared on unbind, so it is valid only
     * while the view exists.
     */
    RecyclerView rvNotifications;

    private NotificationsDetailsListAdapter notificationsDetailsListAdapter;
    private LinearLayoutManager layoutManager;
    private String notificationType;
    private String customerId;
    private boolean isFromCms;
    private RippleProgressDialog loading;
    private Unbinder binder;

    @Override
    public NotificationsInboxDetailsPresenter createPresenter() {
        Bundle args = getArguments();
        // Values set by createInstance are kept. After the system recreates the fragment, its
        // fields start empty, so they are read back from the arguments.
        if (notificationType == null && args != null) {
            notificationType = args.getString(ARG_NOTIFICATION_TYPE);
            customerId = args.getString(ARG_CUSTOMER_ID);
            isFromCms = args.getBoolean(ARG_IS_FROM_CMS);
        }
        // The matching inbox rows are read once, when the presenter is created, and passed to it
        // along with a DAO instance.
        NotificationsInbox[] notificationsInbox = NotificationsInboxDao.createInstance().getNotificationsInboxByNotifType(notificationType, customerId);
        NotificationsInboxDao notificationsInboxaDao = NotificationsInboxDao.createInstance();
        return new NotificationsInboxDetailsPresenter(notificationsInbox, notificationsInboxaDao);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binder stays null if onCreateView never ran.
        if (binder != null)
            binder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_inbox_details_list, container, false);

        // Binding must come before rvNotifications is used below.
        binder = ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getActivity());
        rvNotifications.setLayoutManager(layoutManager);

        // The divider orientation follows the layout manager, which is vertical by default.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_divider));
        rvNotifications.addItemDecoration(itemDecoration);


        notificationsDetailsListAdapter = new NotificationsDetailsListAdapter();
        notificationsDetailsListAdapter.setOnClickNotificationsDetailsListener(this);
        rvNotifications.setAdapter(notificationsDetailsListAdapter);
        loading = new RippleProgressDialog();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "on resume called");

        // Runs on every resume, so the list is fetched again after returning from any activity
        // started here.
        getPresenter().getNotificationsByType(notificationType, customerId);
    }

    /**
     * Each value is stored both directly and in the arguments, so it is available right away and
     * also after the fragment is recreated.
     */
    public static NotificationsInboxDetailsListFragment createInstance(String notificationType, String customerId, boolean isFromCms) {
        NotificationsInboxDetailsListFragment notificationsInboxDetailsListFragment = new NotificationsInboxDetailsListFragment();
        notificationsInboxDetailsListFragment.setNotificationType(notificationType);
        notificationsInboxDetailsListFragment.setCustomerId(customerId);
        notificationsInboxDetailsListFragment.setFromCms(isFromCms);
        Bundle args = new Bundle();
        args.putString(ARG_NOTIFICATION_TYPE, notificationType);
        args.putString(ARG_CUSTOMER_ID, customerId);
        args.putBoolean(ARG_IS_FROM_CMS, isFromCms);
        notificationsInboxDetailsListFragment.setArguments(args);
        return notificationsInboxDetailsListFragment;
    }

    private void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    @Override
    public void onShowCategorisedNotifications(NotificationInboxDetailsItem[] notificationsCategories) {
        Log.d(TAG, "onShowCategorisedNotifications: " + Thread.currentThread());
        // The loading dialog is hidden once the items have been handed to the adapter.
        notificationsDetailsListAdapter.addItems(notificationsCategories);
        showHideLoading(false);
    }

    @Override
    public void onClickNotificationsDetails(String bbMessageId) {
        // The customer id is this fragment's own id, not one taken from the clicked item.
        getPresenter().readNotification(bbMessageId, customerId);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFromCms (boolean isFromCms) {
        this.isFromCms = isFromCms;
    }


    @Override
    public void requestAPromo(boolean isRead, PushNotificationDetail pushNotificationDetail, int adapterPosition) {
        // A promo request on an unread item does nothing here.
        if(isRead) {
            goToActivity(GO_TO_GET_MORE_PROMO);
        }
    }

    @Override
    public void processAcceptingDenying(boolean isAccept, PushNotificationDetail pushNotificationDetail, int adapterPosition) {
        // Invite types are compared ignoring case. Any other type does nothing and does not mark
        // the item as read.
        if(pushNotificationDetail.getInvite_type().equalsIgnoreCase("BRANCH_MANAGER_REQUEST")){
            if(isAccept) {
                presenter.acceptInvite(NotificationsInboxDetailsListFragment.this.getActivity(), pushNotificationDetail);
            } else {
                presenter.declineInviteFromChild(NotificationsInboxDetailsListFragment.this.getActivity(), pushNotificationDetail);
            }

            // The item is marked as read at once, without waiting for the presenter's result.
            notificationsDetailsListAdapter.markAsRead(adapterPosition, notificationsDetailsListAdapter.getItem(adapterPosition));
        } else if (pushNotificationDetail.getInvite_type().equalsIgnoreCase("BUSINESS_OWNER_REQUEST")){
            if (isAccept) {
                // Accepting a business-owner request opens a confirmation screen instead of
                // calling the presenter.
                goToActivity(GO_TO_ACCEPT_BRANCH_FOR_PARENTS);
            } else {
                presenter.declineInviteFromParent(NotificationsInboxDetailsListFragment.this.getActivity(), pushNotificationDetail);
            }
            notificationsDetailsListAdapter.markAsRead(adapterPosition, notificationsDetailsListAdapter.getItem(adapterPosition));
        }

    }

    @Override
    public void responseOfAcceptingDenyingRequest(boolean sampleResponse) {
        // The whole list is redrawn, and the response flag is not read.
        notificationsDetailsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHideLoading(boolean isShow) {
        // Shows the dialog only when isShow is true and it is not already visible, then returns so
        // that the dismissal below is skipped. In every other case, a visible dialog is dismissed,
        // even when isShow is true.
        if(!loading.isShowing() && isShow && loading != null) {
            loading.show(getFragmentManager());
            return;
        }
        if(loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void showDialog(boolean didFail) {
        // When didFail is false, the "already accepted/declined" error is shown. When it is true,
        // the declined-success message is shown, and its click does nothing.
        if(!didFail) {
            DialogUtils.showDialogMultipleAccountsError(getActivity(), getFragmentManager(), new DialogOnClickListener() {
                @Override public void onClick() {
                    goToActivity(7885);
                }
            }, "Error","The specific request is already accepted/declined.");
        } else {
            DialogUtils.showDialogMultipleAccountsError(getActivity(), getFragmentManager(), new DialogOnClickListener() {
                @Override public void onClick() {

                }
            },"Request declined","You have successfully declined a request.");
        }
    }

    @Override
    public void goToActivity(int activityCode) {
        // Codes other than the two constants are ignored.
        if(activityCode == GO_TO_ACCEPT_BRANCH_FOR_PARENTS) {
            startActivity(new Intent(getActivity(), MultipleAccountFreshAccountConfirmingAcceptRequestActivity.class));
        }
        else if(activityCode == GO_TO_GET_MORE_PROMO) {
            startActivity(new Intent(getActivity(), GetMoreDataActivity.class));
        }
    }

    @Override
    public void singleClickable(NotificationInboxDetailsItem pushNotificationDetail, int layoutPosition) {
        Log.e("single clickable", "clickable" + pushNotificationDetail.getMessage());
        // The KYC-availed flag and the verification state are read again on every tap.
        boolean hasAvailedKyc = KYCPrefs.getHasAvailKYC();
        boolean isVerified = IntermediaryDataUtil.getIntermediaryData().isVerified();
        // matches with surrounding .* is a case-sensitive substring test. For a title containing
        // "Verified", the three branches cover every case: verified and not availed opens KYC
        // rewards, unverified opens modem selection to nominate, and verified and availed shows
        // the reward error.
        if (pushNotificationDetail.getTitle().matches(".*Verified.*")) {
            if(!hasAvailedKyc && isVerified) {//verified and KYC reward not availed yet
                Intent gotToKyc = new Intent(getActivity(), KYCRewardsPageActivity.class);
                startActivity(gotToKyc);
            } else if(!isVerified) {
                Log.e("single else", "else");
                Intent intent = new Intent(getActivity(), NewModemSelectionActivity.class);
                intent.putExtra("verif_type", "nominate");
                intent.putExtra("mob_num", IntermediaryDataUtil.getIntermediaryData().getAccountNum());
                startActivity(intent);
            } else if (hasAvailedKyc) {
                DialogUtils.showKYCRewardError(getContext(), getFragmentManager(), null);
            }
        }
        else if ((pushNotificationDetail.getType().matches(".*Kyc Update.*") || pushNotificationDetail.getType().matches(".*Account Details.*") || pushNotificationDetail.getType().equalsIgnoreCase("KYC_UPDATE"))
                && pushNotificationDetail.getTitle().matches(".*Retry.*")) {
            // Reached only for titles without "Verified" that contain "Retry" and whose type
            // contains "Kyc Update" or "Account Details", or equals KYC_UPDATE ignoring case.
            Intent kyc = new Intent(getActivity(), KYCInputActivity.class);
            startActivity(kyc);
        }

        // This check is independent of the branches above, so a notification with HTML content can
        // start the announcement screen after another screen has already been started.
        if(pushNotificationDetail.getHtml_content() != null) {
            Intent intent = new Intent(getActivity(), HTMLAnnouncementActivity.class);
            intent.putExtra("HTML", pushNotificationDetail.getHtml_content());
            intent.putExtra("TITLE", pushNotificationDetail.getTitle());
            intent.putExtra("DATE", pushNotificationDetail.getDate());
            startActivity(intent);
        }
    }

}
