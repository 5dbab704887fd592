/*
 * Binds the details activity's widgets for ButterKnife. It finds the username and customer-id
 * TextViews and the back control in the given root view, and routes back clicks to the activity's
 * onBackPressed. unbind clears those references and may run only once.
 */
package ph.com.talribex.mybusiness.notificationsinbox;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NotificationsInboxDetailsActivity_ViewBinding implements Unbinder {
    private NotificationsInboxDetailsActivity target;

    private View view7f09002e;

    public NotificationsInboxDetailsActivity_ViewBinding(NotificationsInboxDetailsActivity target) {
        // Uses the window's decor view so that lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationsInboxDetailsActivity_ViewBinding(final NotificationsInboxDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvCustomerId = Utils.findRequiredViewAsType(source, R.id.tv_customer_id, "field 'tvCustomerId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        // Keeps the back view so that unbind can remove its click listener later.
        view7f09002e = view;
        // The debouncing listener filters out rapid repeated taps, so a double tap does not
        // trigger two back presses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationsInboxDetailsActivity target = this.target;
        // A second unbind throws because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUsername = null;
        target.tvCustomerId = null;

        view7f09002e.setOnClickListener(null);
        view7f09002e = null;
    }
}
