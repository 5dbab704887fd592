/*
 * Finds the one text view in a spinner row and assigns it to the SpinnerAdapter holder; unbind
 * clears it and throws if called a second time.
 */
package ph.com.talribex.mybusiness.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class SpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpinnerAdapter.ViewHolder target;

  @UiThread
  public SpinnerAdapter$ViewHolder_ViewBinding(SpinnerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no view with this id or that view is not a
    // TextView.
    target.sptxtSpinnerName = Utils.findRequiredViewAsType(source, R.id.sptxt_spinner_desc, "field 'sptxtSpinnerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sptxtSpinnerName = null;
  }
}
