/*
 * Fills a KYCSpinnerAdapter.ViewHolder with its row's text view when ButterKnife.bind runs in the
 * holder's constructor, and unbind clears that field again. A second unbind throws
 * IllegalStateException.
 */
package ph.com.talribex.mybusiness.kyc.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class KYCSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KYCSpinnerAdapter.ViewHolder target;

  public KYCSpinnerAdapter$ViewHolder_ViewBinding(
      KYCSpinnerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no TextView with this id.
    target.sptxtSpinnerName = Utils.findRequiredViewAsType(source, R.id.sptxt_spinner_desc, "field 'sptxtSpinnerName'", TextView.class);
  }

  @Override
  public void unbind() {
    KYCSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sptxtSpinnerName = null;
  }
}
