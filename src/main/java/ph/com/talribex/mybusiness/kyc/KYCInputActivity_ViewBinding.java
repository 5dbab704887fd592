/*
 * Looks up the three tab ImageViews and the fragment LinearLayout under the given root and assigns
 * them to KYCInputActivity's fields; unbind nulls them again. No click listeners are bound here.
 */
package ph.com.talribex.mybusiness.kyc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class KYCInputActivity_ViewBinding implements Unbinder {
  private KYCInputActivity target;

  @UiThread
  public KYCInputActivity_ViewBinding(KYCInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KYCInputActivity_ViewBinding(KYCInputActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so the
    // layout and the field types must agree.
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'ivTab3'", ImageView.class);
    target.llKycFragment = Utils.findRequiredViewAsType(source, R.id.ll_kyc_fragment, "field 'llKycFragment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KYCInputActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTab1 = null;
    target.ivTab2 = null;
    target.ivTab3 = null;
    target.llKycFragment = null;
  }
}
