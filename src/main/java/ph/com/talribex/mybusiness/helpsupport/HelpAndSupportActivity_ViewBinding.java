/*
 * Wires HelpAndSupportActivity's button, back button, header text and web view into its fields,
 * and sends taps on the button to clickNext. unbind reverses this wiring. Each lookup fails with
 * its description if the view is absent.
 */
package ph.com.talribex.mybusiness.helpsupport;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class HelpAndSupportActivity_ViewBinding implements Unbinder {
    private HelpAndSupportActivity target;

    private View view2131296360;

    public HelpAndSupportActivity_ViewBinding(HelpAndSupportActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public HelpAndSupportActivity_ViewBinding(final HelpAndSupportActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131296360 = view;
        // The debouncing listener ignores rapid repeat taps, so clickNext does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickNext();
            }
        });
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageButton.class);
        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
        target.wv_helpsupport = Utils.findRequiredViewAsType(source, R.id.wv_helpsupport, "field 'wv_helpsupport'", WebView.class);
    }

    @Override
    public void unbind() {
        HelpAndSupportActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_next = null;
        target.iv_back = null;
        target.tv_header = null;
        target.wv_helpsupport = null;

        // Removing the listener stops the button from keeping a reference to the activity.
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
    }
}
