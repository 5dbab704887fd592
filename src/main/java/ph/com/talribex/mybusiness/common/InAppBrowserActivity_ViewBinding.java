/*
 * Binds InAppBrowserActivity's title, WebView and error container fields by layout id. It wires
 * debounced listeners on the reload button, which calls onReloadPage, and on the back button,
 * which calls onClickBack. Both handlers are package-private in the activity, and this class can
 * call them because it is in the same package. unbind nulls the three fields and detaches both
 * listeners.
 */
package ph.com.talribex.mybusiness.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class InAppBrowserActivity_ViewBinding implements Unbinder {
  private InAppBrowserActivity target;

  private View view2131361924;

  private View view2131361942;

  @UiThread
  public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target) {
    // Passes the window's decor view as the search root, so setContentView must have run first.
    // onCreate calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InAppBrowserActivity_ViewBinding(final InAppBrowserActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.errorPage = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorPage'", LinearLayout.class);
    // The reload view is looked up and stored before the back view. unbind detaches the two
    // listeners in that same order, each field being cleared right after its listener is removed.
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onReloadPage'");
    view2131361942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReloadPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppBrowserActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.errorPage = null;

    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131361924.setOnClickListener(null);
    view2131361924 = null;
  }
}
