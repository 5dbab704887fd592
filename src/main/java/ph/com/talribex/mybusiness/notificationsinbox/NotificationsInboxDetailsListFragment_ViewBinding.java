/*
 * Binds the list fragment's RecyclerView for ButterKnife. The constructor looks the view up in the
 * inflated root and assigns it to the fragment, and unbind clears it and may run only once.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NotificationsInboxDetailsListFragment_ViewBinding implements Unbinder {
    private NotificationsInboxDetailsListFragment target;

    public NotificationsInboxDetailsListFragment_ViewBinding(NotificationsInboxDetailsListFragment target, View source) {
        this.target = target;

        // A missing view, or a view of the wrong type, makes this lookup throw instead of leaving
        // the field null.
        target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationsInboxDetailsListFragment target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvNotifications = null;
    }
}
