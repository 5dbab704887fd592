/*
 * Wires the two buttons of ModemErrorActivity. The constructor finds the back and try-again views
 * under a root view and attaches debouncing click listeners that call onClickBack and
 * onClickTryAgain. It keeps both views so unbind can detach the listeners and drop the activity.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ModemErrorActivity_ViewBinding implements Unbinder {
    private ModemErrorActivity target;

    private View view2131296685;
    private View view2131296382;

    @UiThread
    public ModemErrorActivity_ViewBinding(ModemErrorActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModemErrorActivity_ViewBinding(final ModemErrorActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onClickTryAgain'");
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTryAgain();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
    }
}
