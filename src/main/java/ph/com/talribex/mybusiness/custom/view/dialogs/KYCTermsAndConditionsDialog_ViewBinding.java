/*
 * Connects a KYCTermsAndConditionsDialog to the views of its inflated layout. The constructor
 * assigns the dialog's btnPositive and dialogMessage fields and routes positive-button taps to
 * dismissDialog. unbind clears those fields and the listener, and the binding must not be unbound
 * twice.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class KYCTermsAndConditionsDialog_ViewBinding implements Unbinder {
    private KYCTermsAndConditionsDialog target;

    /**
     * Held so unbind can remove the listener from the exact button that received it.
     */
    private View view7f09006d;

    @UiThread
    public KYCTermsAndConditionsDialog_ViewBinding(KYCTermsAndConditionsDialog target, View source) {
        this.target = target;

        View view;
        // Throws when the layout lacks btn_positive, and the message text names both the field and
        // the method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'dismissDialog'");
        target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
        view7f09006d = view;
        // Repeat taps that arrive in quick succession are ignored by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissDialog();
            }
        });
        target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KYCTermsAndConditionsDialog target = this.target;
        // The target is nulled on the first unbind, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPositive = null;
        target.dialogMessage = null;

        view7f09006d.setOnClickListener(null);
        view7f09006d = null;
    }
}
