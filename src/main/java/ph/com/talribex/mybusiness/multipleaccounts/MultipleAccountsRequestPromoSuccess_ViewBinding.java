/*
 * Binds the okay button and close image of a MultipleAccountsRequestPromoSuccess screen to its
 * fields, and sends clicks on both to its goToNextActivity handler through debouncing listeners.
 * The constructor finds each view by id under the source view, stores it on the target, and also
 * keeps its own reference. unbind clears the target's fields and detaches both listeners. It may
 * run only once.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class MultipleAccountsRequestPromoSuccess_ViewBinding implements Unbinder {
    private MultipleAccountsRequestPromoSuccess target;

    private View btnOkayView;
    private View ivCloseView;

    public MultipleAccountsRequestPromoSuccess_ViewBinding(MultipleAccountsRequestPromoSuccess target) {
        // With no source given, lookup starts at the window's decor view, so the target's window
        // must exist before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public MultipleAccountsRequestPromoSuccess_ViewBinding(final MultipleAccountsRequestPromoSuccess target, View source) {
        this.target = target;

        View view;
        // If no view has this id, findRequiredView fails and its message names the field and
        // method in this text.
        view = Utils.findRequiredView(source, R.id.btn_okay, "field 'btnOkay' and method 'goToNextActivity'");
        target.btnOkay = Utils.castView(view, R.id.btn_okay, "field 'btnOkay'", Button.class);
        // This reference is kept apart from the target field so that unbind can still remove the
        // listener after it has nulled the target's fields.
        btnOkayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNextActivity(p0);
            }
        });
        // The close image uses the same handler as the okay button, so either view leads to the
        // same next step.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'goToNextActivity'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNextActivity(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MultipleAccountsRequestPromoSuccess target = this.target;
        // The target is nulled before anything else, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOkay = null;
        target.ivClose = null;

        btnOkayView.setOnClickListener(null);
        btnOkayView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
