/*
 * Wires HackingPasswordDialog's views by id and connects its two buttons, then undoes this on
 * unbind. The constructor assigns the dialog's package-private fields and sets debounced click
 * listeners that call dismissDialog and forceClose. It keeps the two clicked views so unbind can
 * remove those listeners. unbind clears every bound field on the dialog and may run only once.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class HackingPasswordDialog_ViewBinding implements Unbinder {
    private HackingPasswordDialog target;

    private View btnPositiveView;
    private View ivCloseView;

    @UiThread
    public HackingPasswordDialog_ViewBinding(HackingPasswordDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the inflated layout, so the layout must
        // contain every id bound here.
        view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'dismissDialog'");
        target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
        btnPositiveView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a
        // double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissDialog();
            }
        });
        target.tvPassGuide = Utils.findRequiredViewAsType(source, R.id.tv_pass_guide, "field 'tvPassGuide'", TextView.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'forceClose'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forceClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HackingPasswordDialog target = this.target;
        // A second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPositive = null;
        target.tvPassGuide = null;
        target.etPass = null;
        target.etUsername = null;
        target.ivClose = null;

        // Removing the listeners stops the views from keeping a reference to the dialog after
        // unbinding.
        btnPositiveView.setOnClickListener(null);
        btnPositiveView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
