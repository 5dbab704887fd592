/*
 * Wires the help dialog's four views by id and sets debounced click listeners on three of them.
 * The positive button calls dismissDialog, and each header calls the method that shares its name.
 * The constructor keeps those three views so unbind can detach their listeners, and unbind clears
 * all four fields on the dialog. The constructor throws if any id is missing, and a second unbind
 * throws too.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class HelpDialogForAddingModems_ViewBinding implements Unbinder {
    private HelpDialogForAddingModems target;

    private View btnPositiveView;
    private View tvFirstHeaderView;
    private View tvSecondHeaderView;

    @UiThread
    public HelpDialogForAddingModems_ViewBinding(HelpDialogForAddingModems target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btn_positive' and method 'dismissDialog'");
        // btn_positive is cast to TextView, so the layout element may be a Button or any other
        // TextView.
        target.btn_positive = Utils.castView(view, R.id.btn_positive, "field 'btn_positive'", TextView.class);
        btnPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissDialog();
            }
        });
        target.tv_dialog_message = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tv_dialog_message'", TextView.class);
        // The header's field and its click method share the name tv_first_header; the listener
        // calls the method, which then restyles the field.
        view = Utils.findRequiredView(source, R.id.tv_first_header, "field 'tv_first_header' and method 'tv_first_header'");
        target.tv_first_header = Utils.castView(view, R.id.tv_first_header, "field 'tv_first_header'", TextView.class);
        tvFirstHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_first_header();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second_header, "field 'tv_second_header' and method 'tv_second_header'");
        target.tv_second_header = Utils.castView(view, R.id.tv_second_header, "field 'tv_second_header'", TextView.class);
        tvSecondHeaderView = view;
        // Same pattern for the second header, whose click calls tv_second_header.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_second_header();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpDialogForAddingModems target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_positive = null;
        target.tv_dialog_message = null;
        target.tv_first_header = null;
        target.tv_second_header = null;

        // Only the three clicked views hold listeners, so only they are detached here.
        btnPositiveView.setOnClickListener(null);
        btnPositiveView = null;
        tvFirstHeaderView.setOnClickListener(null);
        tvFirstHeaderView = null;
        tvSecondHeaderView.setOnClickListener(null);
        tvSecondHeaderView = null;
    }
}
