/*
 * Finds the two LinearLayout containers by id in the inflated dialog view and assigns them to the
 * fragment's package-private fields; unbind sets them back to null. The lookup fails with an
 * exception when either id is missing or its view is not a LinearLayout.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class FeaturedPromoDialogFragment_ViewBinding implements Unbinder {
  private FeaturedPromoDialogFragment target;

  @UiThread
  public FeaturedPromoDialogFragment_ViewBinding(FeaturedPromoDialogFragment target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentContainer'", LinearLayout.class);
    target.bottomBtnsContainer = Utils.findRequiredViewAsType(source, R.id.bottom_btns, "field 'bottomBtnsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedPromoDialogFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.bottomBtnsContainer = null;
  }
}
