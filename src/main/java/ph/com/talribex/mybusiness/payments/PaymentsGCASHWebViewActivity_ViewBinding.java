/*
 * Generated view binding that looks up the view with id wv_gcash under the activity's decor view
 * and assigns it to wvGcash. Binding fails at once if that view is missing or is not a WebView.
 * unbind clears the field and may run only once; a second call throws IllegalStateException.
 */
package ph.com.talribex.mybusiness.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PaymentsGCASHWebViewActivity_ViewBinding implements Unbinder {
  private PaymentsGCASHWebViewActivity target;

  @UiThread
  public PaymentsGCASHWebViewActivity_ViewBinding(PaymentsGCASHWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentsGCASHWebViewActivity_ViewBinding(PaymentsGCASHWebViewActivity target,
      View source) {
    this.target = target;

    target.wvGcash = Utils.findRequiredViewAsType(source, R.id.wv_gcash, "field 'wvGcash'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsGCASHWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvGcash = null;
  }
}
