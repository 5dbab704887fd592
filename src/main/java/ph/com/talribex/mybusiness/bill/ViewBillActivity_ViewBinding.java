/*
 * Connects ViewBillActivity's views and click handlers to its layout. The constructor looks up the
 * two containers and the WebView by id, then attaches debounced listeners to the back, download
 * and reload controls, which call onClickBack, onClickDownloadBill and onClickReloadPage. unbind
 * clears those fields and listeners.
 */
package ph.com.talribex.mybusiness.bill;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ViewBillActivity_ViewBinding implements Unbinder {
    private ViewBillActivity target;

    private View view2131296302;
    private View view2131296530;
    private View view2131296976;

    public ViewBillActivity_ViewBinding(ViewBillActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public ViewBillActivity_ViewBinding(final ViewBillActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time when the id is absent, so the layout must contain
        // every id used here.
        target.viewBillContainer = Utils.findRequiredView(source, R.id.viewbill_container, "field 'viewBillContainer'");
        target.errorContainer = Utils.findRequiredView(source, R.id.viewbill_error_container, "field 'errorContainer'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
        // Kept so unbind can detach this listener later.
        view2131296302 = view;
        // The debouncing listener drops a repeat tap that arrives before the first is handled, so
        // a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.download_bill, "method 'onClickDownloadBill'");
        view2131296530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDownloadBill();
            }
        });
        view = Utils.findRequiredView(source, R.id.reload_page, "method 'onClickReloadPage'");
        view2131296976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReloadPage();
            }
        });
    }

    @Override
    public void unbind() {
        ViewBillActivity target = this.target;
        // A second unbind throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBillContainer = null;
        target.errorContainer = null;
        target.webView = null;

        // Removing the listeners drops their references to the activity.
        view2131296302.setOnClickListener(null);
        view2131296302 = null;
        view2131296530.setOnClickListener(null);
        view2131296530 = null;
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
    }
}
