/*
 * Wires PrepaidLoadView's five view fields from its inflated layout and attaches a debounced click
 * listener to the learn-load text, which calls onClickLearnLoad. The clicked view is also kept in
 * tvLearnLoadView so that unbind can detach the listener after nulling the target's fields.
 * Binding must happen after inflation, because each lookup fails on a missing id or a wrong view
 * type.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PrepaidLoadView_ViewBinding implements Unbinder {
    private PrepaidLoadView target;

    private View tvLearnLoadView;

    @UiThread
    public PrepaidLoadView_ViewBinding(PrepaidLoadView target) {
        // The target view doubles as the root in which every id is looked up.
        this(target, target);
    }

    @UiThread
    public PrepaidLoadView_ViewBinding(final PrepaidLoadView target, View source) {
        this.target = target;

        View view;
        target.mAsOfView = Utils.findRequiredViewAsType(source, R.id.as_of, "field 'mAsOfView'", TextView.class);
        target.mLoadBalanceView = Utils.findRequiredViewAsType(source, R.id.load_balance, "field 'mLoadBalanceView'", TextView.class);
        target.mLoadExpiryView = Utils.findRequiredViewAsType(source, R.id.load_expiry_date, "field 'mLoadExpiryView'", TextView.class);
        target.failedLoadView = Utils.findRequiredViewAsType(source, R.id.failed_to_load, "field 'failedLoadView'", FailedLoadView.class);
        // One lookup as a plain View serves both bindings: it is cast to TextView for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_learn_load, "field 'tvLearnLoad' and method 'onClickLearnLoad'");
        target.tvLearnLoad = Utils.castView(view, R.id.tv_learn_load, "field 'tvLearnLoad'", TextView.class);
        tvLearnLoadView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open the
        // page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLearnLoad();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrepaidLoadView target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAsOfView = null;
        target.mLoadBalanceView = null;
        target.mLoadExpiryView = null;
        target.failedLoadView = null;
        target.tvLearnLoad = null;

        // Removing the listener drops the anonymous listener's reference to the target before the
        // saved view is cleared.
        tvLearnLoadView.setOnClickListener(null);
        tvLearnLoadView = null;
    }
}
