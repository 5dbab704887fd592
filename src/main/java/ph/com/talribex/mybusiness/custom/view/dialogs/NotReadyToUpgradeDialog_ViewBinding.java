/*
 * Connects a NotReadyToUpgradeDialog to its inflated layout. The constructor assigns tvMessage and
 * btnOK and sends OK taps to onBtnOkClickListener. unbind nulls those fields and removes the
 * listener, and it may run only once, as it does from the dialog's onDestroyView.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NotReadyToUpgradeDialog_ViewBinding implements Unbinder {
    private NotReadyToUpgradeDialog target;

    /**
     * Kept so unbind can take the listener off the same OK view.
     */
    private View view7f09006a;

    @UiThread
    public NotReadyToUpgradeDialog_ViewBinding(NotReadyToUpgradeDialog target, View source) {
        this.target = target;

        View view;
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // The OK view is looked up as a plain View for the listener, then cast to FrameLayout for
        // the field. A wrong type in the layout throws here.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOK' and method 'onBtnOkClickListener'");
        target.btnOK = Utils.castView(view, R.id.btn_ok, "field 'btnOK'", FrameLayout.class);
        view7f09006a = view;
        // Rapid repeat taps are ignored, so the dismiss listener is not notified twice by one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnOkClickListener();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotReadyToUpgradeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind fail at the check above.
        this.target = null;

        target.tvMessage = null;
        target.btnOK = null;

        view7f09006a.setOnClickListener(null);
        view7f09006a = null;
    }
}
