/*
 * Binds NotificationsInboxMasterActivity's header text views and coordinator layout to its fields,
 * and routes clicks on the back view to onBackPressed. The one-argument constructor uses the
 * window's decor view as the source, and a required view that is absent makes the lookup throw.
 * DebouncingOnClickListener ignores repeated clicks that come in quick succession. unbind nulls
 * the fields and removes the click listener; a second call throws IllegalStateException because
 * target is already null.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NotificationsInboxMasterActivity_ViewBinding implements Unbinder {
    private NotificationsInboxMasterActivity target;

    /**
     * Kept so unbind can remove the listener from the back view.
     */
    private View view2131296302;

    @UiThread
    public NotificationsInboxMasterActivity_ViewBinding(NotificationsInboxMasterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationsInboxMasterActivity_ViewBinding(final NotificationsInboxMasterActivity target, View source) {
        this.target = target;

        View view;
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvCustomerId = Utils.findRequiredViewAsType(source, R.id.tv_customer_id, "field 'tvCustomerId'", TextView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.myCoordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        view2131296302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsInboxMasterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUsername = null;
        target.tvCustomerId = null;
        target.coordinatorLayout = null;

        view2131296302.setOnClickListener(null);
        view2131296302 = null;
    }
}
