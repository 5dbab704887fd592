/*
 * Wires VoucherListActivity's back button. The one-argument constructor searches the window's
 * decor view, so the whole activity layout is covered. The two-argument constructor finds
 * imgbtn_back and attaches a listener that calls target.onClickBack. unbind detaches the listener
 * and drops both references.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VoucherListActivity_ViewBinding implements Unbinder{

    private VoucherListActivity target;

    private View imgbtnBack;

    @UiThread
    public VoucherListActivity_ViewBinding(VoucherListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherListActivity_ViewBinding(final VoucherListActivity target,
                                           View source) {
        this.target = target;

        View view;

        view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
        imgbtnBack = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap doesn't
        // start the landing screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherListActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // The listener is removed before the reference is dropped, so the button stops holding the
        // anonymous listener that captures the activity.
        imgbtnBack.setOnClickListener(null);
        imgbtnBack = null;
    }
}
