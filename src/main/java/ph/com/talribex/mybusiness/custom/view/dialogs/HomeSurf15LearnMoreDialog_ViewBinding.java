/*
 * Binds the FAQ TextView and the close button, whose debounced click calls dismissDialog, and
 * undoes both on unbind.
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

public class HomeSurf15LearnMoreDialog_ViewBinding implements Unbinder {
    private HomeSurf15LearnMoreDialog target;

    private View btnCloseView;

    @UiThread
    public HomeSurf15LearnMoreDialog_ViewBinding(HomeSurf15LearnMoreDialog target, View source) {
        this.target = target;

        View view;
        target.linkReadFaqs = Utils.findRequiredViewAsType(source, R.id.link_read_faqs, "field 'linkReadFaqs'", TextView.class);
        // The close button has no field on the dialog; only this class keeps its view, so the
        // listener can be detached later.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'dismissDialog'");
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSurf15LearnMoreDialog target = this.target;
        // A second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkReadFaqs = null;

        // Detaching the listener drops the button's reference to the dialog.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
