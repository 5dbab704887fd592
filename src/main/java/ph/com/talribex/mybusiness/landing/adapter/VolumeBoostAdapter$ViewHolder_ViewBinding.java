/*
 * Wires one volume-boost list row to its ViewHolder. The constructor finds three TextViews and a
 * Button in the inflated row and stores them on the holder, and unbind() clears them again. The
 * holder reaches this class through ButterKnife.bind in its constructor.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VolumeBoostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VolumeBoostAdapter.ViewHolder target;

  @UiThread
  public VolumeBoostAdapter$ViewHolder_ViewBinding(VolumeBoostAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error.
    target.sptxtPrice = Utils.findRequiredViewAsType(source, R.id.sptxt_volume_boost_price, "field 'sptxtPrice'", TextView.class);
    target.sptxtSize = Utils.findRequiredViewAsType(source, R.id.sptxt_volume_boost_size, "field 'sptxtSize'", TextView.class);
    target.sptxValidity = Utils.findRequiredViewAsType(source, R.id.sptxt_volume_boost_validity, "field 'sptxValidity'", TextView.class);
    target.btnVolumeBoost = Utils.findRequiredViewAsType(source, R.id.btn_volume_boost, "field 'btnVolumeBoost'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolumeBoostAdapter.ViewHolder target = this.target;
    // A second call fails here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sptxtPrice = null;
    target.sptxtSize = null;
    target.sptxValidity = null;
    target.btnVolumeBoost = null;
  }
}
