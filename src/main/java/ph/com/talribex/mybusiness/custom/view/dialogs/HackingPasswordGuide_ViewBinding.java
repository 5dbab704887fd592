/*
 * Binds the guide dialog's button and image view by id, sends debounced button clicks to
 * dismissDialog, and on unbind clears both fields and the listener.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class HackingPasswordGuide_ViewBinding implements Unbinder {
    private HackingPasswordGuide target;

    private View btnPositiveView;

    @UiThread
    public HackingPasswordGuide_ViewBinding(HackingPasswordGuide target, View source) {
        this.target = target;

        View view;
        // Throws if btn_positive is missing from the inflated layout.
        view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'dismissDialog'");
        target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
        btnPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissDialog();
            }
        });
        target.ivModemGuide = Utils.findRequiredViewAsType(source, R.id.iv_modem_guide, "field 'ivModemGuide'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HackingPasswordGuide target = this.target;
        // Guards against a second unbind, which throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPositive = null;
        target.ivModemGuide = null;

        // Detaching the listener drops the button's reference to the dialog.
        btnPositiveView.setOnClickListener(null);
        btnPositiveView = null;
    }
}
