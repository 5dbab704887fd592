/*
 * ButterKnife binding for VolumeBoostFragment that assigns the RecyclerView and failed-load view
 * from the inflated layout, throwing if either id is absent; unbind nulls both fields.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.FailedLoadView;

public class VolumeBoostFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind so a second call is detected and throws IllegalStateException.
   */
  private VolumeBoostFragment target;

  public VolumeBoostFragment_ViewBinding(VolumeBoostFragment target, View source) {
    this.target = target;

    target.rvVolumenBoost = Utils.findRequiredViewAsType(source, R.id.rv_volume_boost, "field 'rvVolumenBoost'", RecyclerView.class);
    target.failedLoadView = Utils.findRequiredViewAsType(source, R.id.flv_failed_to_load, "field 'failedLoadView'", FailedLoadView.class);
  }

  @Override
  public void unbind() {
    VolumeBoostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVolumenBoost = null;
    target.failedLoadView = null;
  }
}
