/*
 * Renders inbox master items as swipeable rows, each with a front layout that opens the
 * notification and a delete layout revealed by swiping. addItems replaces the whole list and
 * rebinds the rows; onBindViewHolder then fills in the text, the unread indicators and the click
 * handlers for each position. Clicks pass the row's notification type and customer id to the
 * listener, so setOnClickNotificationListener has to be called before any row can be tapped. The
 * inherited mItemManger tracks which rows are swiped open and finds each row's swipe view through
 * getSwipeLayoutResourceId.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ph.com.talribex.mybusiness.R;

public class NotificationsMasterListAdapter extends RecyclerSwipeAdapter<NotificationsMasterListAdapter.ViewHolder> {

    public static final String TAG = NotificationsMasterListAdapter.class.getSimpleName();
    /**
     * The adapter's only data; addItems clears and refills this same list rather than replacing
     * it.
     */
    private List<NotificationInboxMasterItem> notificationsInboxMasterList = new ArrayList<>();

    private final ViewBinderHelper viewBinderHelper;

    private OnClickNotificationListener onClickNotificationListener;

    public NotificationsMasterListAdapter() {
        viewBinderHelper = new ViewBinderHelper();
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(TAG, "onCreateViewHolder");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notifications_inbox_master_items, parent, false);
        return new NotificationsMasterListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder");

        // Captured as final so both click handlers report this row's item.
        final NotificationInboxMasterItem item = notificationsInboxMasterList.get(position);

        holder.frontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNotificationListener.onClickNotification(item.getNotificationType(), item.getCustomerId());
            }
        });

        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every open row before the delete callback, so no row stays swiped open
                // after the delete tap.
                mItemManger.closeAllItems();
                onClickNotificationListener.onClickDeleteNotification(item.getNotificationType(), item.getCustomerId());
            }
        });

        // The view tagged "delete" inside the swipe layout is the one dragged in from the right
        // edge.
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.swipeLayout.findViewWithTag("delete"));
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        holder.swipeLayout.setRightSwipeEnabled(true);
        holder.swipeLayout.setLeftSwipeEnabled(true);
        // Rows are recycled, so each bind resets the swipe to closed.
        holder.swipeLayout.close(true);

        holder.tvTitle.setText(notificationsInboxMasterList.get(position).getTitle());
        // Restores visibility that an earlier bind of this recycled row may have hidden.
        holder.tvNotifsCount.setVisibility(View.VISIBLE);
        holder.tvMessage.setText(notificationsInboxMasterList.get(position).getMessage());
        // A count of 0 hides both the dot and the number, 1 shows only the dot, and any other
        // value shows the number; for example, 4 displays "4" with no dot.
        if (notificationsInboxMasterList.get(position).getCount() == 0) {
            holder.dot.setVisibility(View.INVISIBLE);
            holder.tvNotifsCount.setVisibility(View.INVISIBLE);
        } else if (notificationsInboxMasterList.get(position).getCount() == 1) {
            holder.dot.setVisibility(View.VISIBLE);
            holder.tvNotifsCount.setVisibility(View.INVISIBLE);
        } else {
            holder.dot.setVisibility(View.INVISIBLE);
            holder.tvNotifsCount.setText(String.valueOf(notificationsInboxMasterList.get(position).getCount()));
        }
        holder.tvTimeAgo.setText(notificationsInboxMasterList.get(position).getTimeAgo());

        // Lets mItemManger tie this row to its position so it can track open and closed rows.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return notificationsInboxMasterList.size();
    }

    /**
     * Replaces the items and notifies changes
     */
    void addItems(NotificationInboxMasterItem[] notificationInboxMasterItems) {
        Log.i(TAG, "addItems");
        notificationsInboxMasterList.clear();
        notificationsInboxMasterList.addAll(Arrays.asList(notificationInboxMasterItems));
        // Redraws every row, since no finer-grained change events are worked out.
        notifyDataSetChanged();
    }

    void setOnClickNotificationListener(OnClickNotificationListener onClickNotificationListener) {
        this.onClickNotificationListener = onClickNotificationListener;
    }

    /**
     * Returns the live list, so changes made through it appear only after the adapter is notified.
     */
    List<NotificationInboxMasterItem> getNotificationsInboxMasterList() {
        return notificationsInboxMasterList;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe;
    }

    /**
     * The fields are package-private so NotificationsMasterListAdapter$ViewHolder_ViewBinding can
     * assign them from the same package.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        TextView tvMessage;

        TextView tvNotifsCount;

        TextView tvTimeAgo;

        View dot;

        LinearLayout frontLayout;

        LinearLayout deleteLayout;

        SwipeLayout swipeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row taps; both methods get the notification type and customer id of the tapped
     * item.
     */
    public interface OnClickNotificationListener {

        void onClickNotification(String notificationType, String customerId);

        void onClickDeleteNotification(String notificationType, String customerId);
    }
}
