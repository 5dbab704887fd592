/*
 * Fills the adapter's ViewHolder fields from its inflated row and clears them again on unbind.
 * ButterKnife.bind in the ViewHolder constructor reaches this class by its name. Each lookup
 * throws if the id is missing from the row or the view has a different type, so a mismatched
 * layout fails as soon as the holder is created. unbind may run only once per instance.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import ph.com.talribex.mybusiness.R;

public class NotificationsMasterListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotificationsMasterListAdapter.ViewHolder target;

    public NotificationsMasterListAdapter$ViewHolder_ViewBinding(NotificationsMasterListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvNotifsCount = Utils.findRequiredViewAsType(source, R.id.tv_notif_count, "field 'tvNotifsCount'", TextView.class);
        target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.tv_time_lapse, "field 'tvTimeAgo'", TextView.class);
        // dot is bound as a plain View, so no type check is done for it.
        target.dot = Utils.findRequiredView(source, R.id.v_dot, "field 'dot'");
        target.frontLayout = Utils.findRequiredViewAsType(source, R.id.front_layout, "field 'frontLayout'", LinearLayout.class);
        target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", LinearLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    }

    @Override
    public void unbind() {
        NotificationsMasterListAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.tvNotifsCount = null;
        target.tvTimeAgo = null;
        target.dot = null;
        target.frontLayout = null;
        target.deleteLayout = null;
        target.swipeLayout = null;
    }
}
