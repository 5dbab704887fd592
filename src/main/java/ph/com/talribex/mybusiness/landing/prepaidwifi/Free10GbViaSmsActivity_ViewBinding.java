/*
 * Looks up the WebView of Free10GbViaSmsActivity by id, assigns it to the activity's field and
 * clears it again on unbind; the one-argument constructor searches the window's whole decor view.
 */
package ph.com.talribex.mybusiness.landing.prepaidwifi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class Free10GbViaSmsActivity_ViewBinding implements Unbinder {
  private Free10GbViaSmsActivity target;

  @UiThread
  public Free10GbViaSmsActivity_ViewBinding(Free10GbViaSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Free10GbViaSmsActivity_ViewBinding(Free10GbViaSmsActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or it is not a WebView; the string names the
    // field in that error.
    target.wvFree10gb = Utils.findRequiredViewAsType(source, R.id.wv_free10gb, "field 'wvFree10gb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Free10GbViaSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently passing.
    this.target = null;

    target.wvFree10gb = null;
  }
}
