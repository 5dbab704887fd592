/*
 * Copies two text views from a layout into fields of a Free10GbView and clears them again later.
 * Because unbind nulls its stored target before clearing the fields, it works only once, and a
 * second call throws.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class Free10GbView_ViewBinding implements Unbinder {
  private Free10GbView target;

  public Free10GbView_ViewBinding(Free10GbView target) {
    // Uses the view itself as the root to search, which suits a custom view that inflates its
    // layout into itself.
    this(target, target);
  }

  public Free10GbView_ViewBinding(Free10GbView target, View source) {
    this.target = target;

    target.sptxtActivateFree10Gb = Utils.findRequiredViewAsType(source, R.id.sptxt_free_10_gb_activate, "field 'sptxtActivateFree10Gb'", TextView.class);
    target.sptxtSpiel = Utils.findRequiredViewAsType(source, R.id.sptxt_free_10_gb_spiel, "field 'sptxtSpiel'", TextView.class);
  }

  @Override
  public void unbind() {
    Free10GbView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sptxtActivateFree10Gb = null;
    target.sptxtSpiel = null;
  }
}
