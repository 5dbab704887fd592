/*
 * RecyclerView adapter for one inbox's notification list. Each bind picks an icon, an optional
 * action link or accept/deny buttons from the item's type, title and message text. It shows a date
 * header only when the day differs from the previous row, and dims rows that are not unread. Taps
 * are forwarded through OnClickNotificationsDetailsListener, which must be set before the user
 * taps, since every click handler calls it directly. addItems replaces the whole list, and row
 * remembers the last tapped position so that row is drawn at full opacity.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.PushNotificationDetail;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class NotificationsDetailsListAdapter extends RecyclerView.Adapter<NotificationsDetailsListAdapter.ViewHolder> {
    public static final String TAG = NotificationsDetailsListAdapter.class.getSimpleName();

    private OnClickNotificationsDetailsListener onClickNotificationsDetailsListener;
    private List<NotificationInboxDetailsItem> notificationsList = new ArrayList<>();
    /**
     * Last tapped position; -1 means none, and since positions start at 0 every row gets the 0.98
     * alpha until a tap.
     */
    private int row = -1;
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for strings and
     * colors; a holder is always created before it is bound, so it is set by then.
     */
    private Context context;

    public NotificationsDetailsListAdapter() {

    }

    public void setOnClickNotificationsDetailsListener(OnClickNotificationsDetailsListener onClickNotificationsDetailsListener) {
        this.onClickNotificationsDetailsListener = onClickNotificationsDetailsListener;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(TAG, "onCreateViewHolder");
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notifications_inbox_details_items, parent, false);
        return new ViewHolder(itemView);
    }

    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
        final NotificationInboxDetailsItem item = notificationsList.get(position);
        final boolean isInviteRequest;
        final boolean isPromoOffRequest;

        // String.matches must match the whole string, so ".*Link Account.*" acts as a contains
        // test. The flag is true only for Link Account items whose detail has one of the two
        // request invite types, compared ignoring case. It is only passed on to markAsRead, where
        // it keeps unread invites unread.
        isInviteRequest = item.getType().matches(".*Link Account.*")
                && item.getPushNotificationDetail() != null
                && item.getPushNotificationDetail().getInvite_type() != null
                && (item.getPushNotificationDetail().getInvite_type().equalsIgnoreCase("BUSINESS_OWNER_REQUEST")
                || item.getPushNotificationDetail().getInvite_type().equalsIgnoreCase("BRANCH_MANAGER_REQUEST"))
                ? true : false;

        // Only reaches the UI if none of the earlier branches below match, because the branches
        // form one else-if chain.
        isPromoOffRequest = item.getType().matches(".*Promo Request.*") ? true : false;

        // A recycled holder keeps the previous row's state, so each bind starts from the defaults.
        holder.tvClickableAction.setVisibility(View.GONE);
        holder.dot.setAlpha(1f);
        ViewCompat.setBackgroundTintList(holder.dot, null);
        holder.ll_buttons.setAlpha(1f);
        holder.tv_deny_request.setAlpha(1f);
        holder.tv_accept_request.setAlpha(1f);
        holder.tvTitle.setAlpha(1f);
        ViewCompat.setBackgroundTintList(holder.tv_accept_request, null);
        holder.tv_accept_request.setText(R.string.accept);
        holder.tv_deny_request.setText(R.string.deny);

        // Both this and the previous item's date are reduced to "MMM dd, yyyy". Two timestamps on
        // the same day therefore give the same label, and the second row hides its header. Row 0
        // always shows it.
        if (item.getDate() != null) {
            String date = DateUtils.formatStringDate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy");
            holder.tv_date_group.setText(date);
            if (position == 0) {
                holder.tv_date_group.setVisibility(View.VISIBLE);
            } else if (position > 0) {
                String prevDate = DateUtils.formatStringDate(notificationsList.get(position - 1).getDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy");
                if (date.equalsIgnoreCase(prevDate))
                    holder.tv_date_group.setVisibility(View.GONE);
                else
                    holder.tv_date_group.setVisibility(View.VISIBLE);
            }

        } else {
            holder.tv_date_group.setVisibility(View.GONE);
        }

        // The first matching branch wins. Each branch sets the dot background itself, and almost
        // all set ll_buttons visibility, because the reset above does not cover them.
        // tvClickableAction was already hidden by the reset, so only branches that show it need to
        // touch it.
        if ((item.getTitle().matches(".*Verified.*")) && (item.getType().matches(".*Kyc Update.*"))) {
            holder.dot.setBackgroundResource((R.drawable.ic_verified));
            holder.tvClickableAction.setVisibility(View.VISIBLE);
            holder.tvClickableAction.setText(R.string.view);
            // position is captured at bind time, so the listener receives the index this row had
            // when it was last bound.
            holder.tvClickableAction.setOnClickListener(view -> onClickNotificationsDetailsListener.singleClickable(item, position));
            holder.ll_buttons.setVisibility(View.GONE);
        } else if (((item.getType().matches(".*Kyc Update.*") || item.getType().matches(".*Account Details.*") || item.getType().equalsIgnoreCase("KYC_UPDATE")))
                && item.getTitle().matches(".*Retry.*")) {
            holder.dot.setBackgroundResource((R.drawable.ic_retry));

            holder.tvClickableAction.setVisibility(View.VISIBLE);
            holder.tvClickableAction.setText(context.getString(R.string.kyc_profile_edit_profile));
            holder.tvClickableAction.setOnClickListener(view -> onClickNotificationsDetailsListener.singleClickable(item, position));
            holder.ll_buttons.setVisibility(View.GONE);
        } else if (((item.getType().matches(".*Kyc Update.*")) || item.getType().equalsIgnoreCase("KYC_UPDATE")) && (item.getTitle().matches(".*Verify.*"))) {
            holder.dot.setBackgroundResource((R.drawable.ic_toverify));
            holder.ll_buttons.setVisibility(View.GONE);
            holder.tvClickableAction.setVisibility(View.GONE);
        } else if (item.getType().matches(".*Link Account.*") && item.getTitle().matches(".*declined.*") && item.getMessage().matches(".*decline.*")) {
            holder.ll_buttons.setVisibility(View.GONE);
            holder.dot.setBackgroundResource(R.drawable.img_notif_link_declined_android);
        } else if (item.getType().matches(".*Link Account.*") && item.getTitle().matches(".*unlinked.*") && item.getMessage().matches(".*removed.*")) {
            holder.dot.setBackgroundResource(R.drawable.img_notif_unlink_android);
            holder.ll_buttons.setVisibility(View.GONE);
        } else if (item.getType().matches(".*Link Account.*")
                && item.getPushNotificationDetail() != null
                && item.getPushNotificationDetail().getInvite_type() != null
                && item.getPushNotificationDetail().getInvite_type()
                .equalsIgnoreCase("BRANCH_MANAGER_REQUEST")) {
            // Both buttons report to the listener with the item's push detail. Accept passes true
            // and deny passes false.
            holder.dot.setBackgroundResource(R.drawable.img_notif_link_android);
            holder.ll_buttons.setVisibility(View.VISIBLE);

            holder.tv_accept_request.setOnClickListener(view -> {
                onClickNotificationsDetailsListener.processAcceptingDenying(true, item.getPushNotificationDetail(), position);
            });
            holder.tv_deny_request.setOnClickListener(view -> onClickNotificationsDetailsListener.processAcceptingDenying(false, item.getPushNotificationDetail(), position));
        } else if (item.getType().matches(".*Link Account.*")
            && item.getPushNotificationDetail() == null) {
            holder.dot.setBackgroundResource(R.drawable.img_notif_link_android);
            holder.ll_buttons.setVisibility(View.GONE);
        } else if (item.getType().matches(".*Link Account.*")
                && item.getPushNotificationDetail() != null
                && item.getPushNotificationDetail().getInvite_type() != null
                && item.getPushNotificationDetail().getInvite_type()
                .equalsIgnoreCase("BUSINESS_OWNER_REQUEST")) {
            holder.dot.setBackgroundResource(R.drawable.img_notif_link_android);
            holder.ll_buttons.setVisibility(View.VISIBLE);

            holder.tv_accept_request.setOnClickListener(view -> {
                // Only the business-owner accept stores the detail's id in MultipleAccountsPrefs,
                // and it does so before the listener runs.
                MultipleAccountsPrefs.saveLinkAccountID(item.getPushNotificationDetail().getId());
                onClickNotificationsDetailsListener.processAcceptingDenying(true, item.getPushNotificationDetail(), position);
            });
            holder.tv_deny_request.setOnClickListener(view -> onClickNotificationsDetailsListener.processAcceptingDenying(false, item.getPushNotificationDetail(), position));
        } else if (item.getType().matches(".*Change Settings.*") && item.getTitle().matches("(.*)access(.*)")) {
            holder.dot.setBackgroundResource(R.drawable.img_notif_change_access_android);
            holder.ll_buttons.setVisibility(View.GONE);
        } else if (item.getType().matches(".*Link Account.*") && item.getTitle().matches("(.*)You can now view(.*)") && item.getMessage().matches("(.*)accepted(.*)")) {
            holder.dot.setBackgroundResource(R.drawable.img_notif_link_android);
            holder.ll_buttons.setVisibility(View.GONE);
        } else if (item.getType().matches(".*Link Account.*") && item.getTitle().matches("(.*)Linking Request(.*)") && item.getMessage().matches("(.*)wants(.*)")) {
            holder.dot.setBackgroundResource(R.drawable.img_notif_link_android);
            holder.ll_buttons.setVisibility(View.GONE);
        } else if (item.getType().matches(".*Advisory.*")) {
            holder.ll_buttons.setVisibility(View.GONE);
            holder.dot.setBackgroundResource(R.drawable.img_advisory_android);
        } else if ((item.getType().matches(".*Announcement.*"))) {
            holder.ll_buttons.setVisibility(View.GONE);
            holder.dot.setBackgroundResource(R.drawable.img_advisory_android);
            // Logs the HTML content on every bind; string concatenation turns null into "null".
            Log.e("notifier", item.getHtml_content() + "");
            // Announcements get a "read more" action only when they carry HTML content.
            if (item.getHtml_content() != null) {
                holder.tvClickableAction.setVisibility(View.VISIBLE);
                holder.tvClickableAction.setText(context.getString(R.string.multiple_accounts_dashboard_announcement_read_more).toUpperCase());
                holder.tvClickableAction.setOnClickListener(view -> onClickNotificationsDetailsListener.singleClickable(item, position));
            }
        } else if ((item.getType().matches(".*Promos And Subscription.*"))) {
            holder.ll_buttons.setVisibility(View.GONE);
            holder.dot.setBackgroundResource(R.drawable.img_promo_and_subscription_android);
        } else if (isPromoOffRequest) {
            holder.dot.setBackgroundResource(R.drawable.img_request_share_promo_android);
            holder.ll_buttons.setVisibility(View.VISIBLE);
            // The tint and text changes are undone by the reset at the top of the next bind, so
            // recycled holders do not keep "Get Data" or the blue tint.
            ViewCompat.setBackgroundTintList(holder.tv_accept_request, ContextCompat.getColorStateList(context, R.color.bb_brand_blue));
            holder.tv_accept_request.setText("Get Data");
            holder.tv_accept_request.setOnClickListener(view -> {
                // Each promo button first runs markAsRead, which rebinds the row and notifies the
                // listener. Accept then stores the requester's MSISDN and reports true; Ignore
                // reports false.
                markAsRead(item, position, isInviteRequest);
                MultipleAccountsPrefs.saveRequestAPromoMSISDN(item.getPushNotificationDetail().getPromoRequestor().getMsisdn());
                onClickNotificationsDetailsListener.requestAPromo(true, item.getPushNotificationDetail(), position);
            });
            holder.tv_deny_request.setText("Ignore");
            holder.tv_deny_request.setOnClickListener(view -> {
                markAsRead(item, position, isInviteRequest);
                item.setStatus("READ");

                onClickNotificationsDetailsListener.requestAPromo(false, item.getPushNotificationDetail(), position);
            });
        } else {
            // Fallback for any unmatched type: a faint white-tinted circle. The reset above
            // restores alpha 1 and clears the tint for the next item bound here.
            holder.ll_buttons.setVisibility(View.GONE);
            holder.dot.setBackgroundResource(R.drawable.circle_red);
            holder.dot.setAlpha(0.2f);
            ViewCompat.setBackgroundTintList(holder.dot, ColorStateList.valueOf(context.getResources().getColor(R.color.bb_white)));
        }

        // Only the exact status "UNREAD" shows the badge. Any other value, including null, hides
        // it and dims the title and buttons to half opacity.
        if ("UNREAD".equals(item.getStatus())) {
            holder.tv_read_status.setVisibility(View.VISIBLE);
        } else {
            holder.tv_read_status.setVisibility(View.GONE);
            holder.ll_buttons.setAlpha(0.5f);
            holder.tv_deny_request.setAlpha(0.5f);
            holder.tv_accept_request.setAlpha(0.5f);
            holder.tvTitle.setAlpha(0.5f);
        }

        holder.tvTitle.setText(item.getTitle());
        holder.tvMessage.setText(item.getMessage());
        holder.tvTimeAgo.setText(item.getTimeAgo());
        // Tapping anywhere on the row goes through markAsRead with this row's invite flag.
        holder.clickableArea.setOnClickListener(view -> markAsRead(item, position, isInviteRequest));
        // Only the last tapped row is fully opaque; all others use 0.98.
        if (row == position) {
            holder.clickableArea.setAlpha(1);
        } else {
            holder.clickableArea.setAlpha(0.98f);
        }
    }

    /**
     * Status rule, traced by case: UNREAD and not an invite becomes READ; UNREAD invite stays
     * UNREAD; a non-UNREAD invite is set to READ; a non-UNREAD non-invite is left as is. The row
     * is then rebound and becomes the highlighted row, and the listener receives the message id.
     */
    private void markAsRead(final NotificationInboxDetailsItem item, final int position, boolean isInviteRequest) {
        item.hasCollapsed();
        // Unread invite requests stay unread until they are accepted or denied
        if (!("UNREAD".equals(item.getStatus()) == isInviteRequest))
            item.setStatus("READ");
        notifyItemChanged(position);
        row = position;
        onClickNotificationsDetailsListener.onClickNotificationsDetails(item.getBbMessageId());
    }

    public NotificationInboxDetailsItem getItem(int index) {
        // No bounds check; an invalid index throws from the list.
        return notificationsList.get(index);
    }

    private void resetViewHolder(ViewHolder holder) {
        // Collapsed style: one line, cut with an ellipsis at the end.
        holder.tvMessage.setEllipsize(TextUtils.TruncateAt.END);
        holder.tvMessage.setHorizontallyScrolling(true);
        holder.tvMessage.setMaxLines(1);
    }

    private void collapseViewHolder(ViewHolder holder) {
        // Expanded style: no ellipsis and no line limit, so the whole message wraps.
        holder.tvMessage.setEllipsize(null);
        holder.tvMessage.setMaxLines(Integer.MAX_VALUE);
        holder.tvMessage.setHorizontallyScrolling(false);
    }

    @Override public int getItemCount() {
        // Returns the list size; 0 when empty.
        if (notificationsList.isEmpty()) {
            return 0;
        } else {
            return notificationsList.size();
        }
    }

    /**
     * A null array throws. An empty array returns early and keeps the current rows instead of
     * clearing them. Otherwise the list is replaced, the first item's collapsed flag is set, and
     * every row is redrawn.
     */
    public void addItems(NotificationInboxDetailsItem[] items) {
        Log.i(TAG, "addItems");
        if (items.length == 0) return;
        notificationsList.clear();
        items[0].setHasCollapsed(true);
        notificationsList.addAll(Arrays.asList(items));
        notifyDataSetChanged();
    }

    /**
     * Unlike the private overload, this always sets READ, even for invites. It also redraws the
     * whole list after notifying the listener.
     */
    public void markAsRead(int position, final NotificationInboxDetailsItem item) {
        notifyItemChanged(position);
        row = position;
        item.setStatus("READ");
        onClickNotificationsDetailsListener.onClickNotificationsDetails(item.getBbMessageId());
        notifyDataSetChanged();
    }

    @Override public int getItemViewType(int position) {

        // Returns the default type for every position, so all rows share the single layout
        // inflated in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMessage;
        TextView tvTimeAgo;
        TextView tv_read_status;
        TextView tv_date_group;
        TextView tvClickableAction;
        TextView tv_accept_request;
        TextView tv_deny_request;
        LinearLayout ll_buttons;
        View dot;
        LinearLayout clickableArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host. It gets the message id on each tap, accept/deny decisions, promo
     * request choices, and single action links for KYC and announcements.
     */
    public interface OnClickNotificationsDetailsListener {
        void onClickNotificationsDetails(String bbMessageId);

        void processAcceptingDenying(boolean isAccepting, PushNotificationDetail pushNotificationDetail, int position);

        void requestAPromo(boolean isGetPromo, PushNotificationDetail pushNotificationDetail, int position);

        void singleClickable(NotificationInboxDetailsItem item, int position);
    }
}
