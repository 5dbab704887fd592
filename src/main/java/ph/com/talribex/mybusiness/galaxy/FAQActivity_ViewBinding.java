/*
 * Binds FAQActivity's close button to onClickGotoHome and removes that listener on unbind. No
 * fields are injected, so only the button view is tracked.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class FAQActivity_ViewBinding implements Unbinder {
  private FAQActivity target;

  private View btnFaqCloseView;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(final FAQActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_faq_close, "method 'onClickGotoHome'");
    btnFaqCloseView = view;
    // Wrapped in the debouncing listener, so a quick burst of taps triggers one close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second unbind; clearing the target first is what lets a repeat call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnFaqCloseView.setOnClickListener(null);
    btnFaqCloseView = null;
  }
}
