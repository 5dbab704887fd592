/*
 * Fills the three view fields of a VoucherCodesAdapter.ViewHolder from its item view, and clears
 * them again through unbind. The ViewHolder constructor starts this binding through
 * ButterKnife.bind.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VoucherCodesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoucherCodesAdapter.ViewHolder target;

  public VoucherCodesAdapter$ViewHolder_ViewBinding(VoucherCodesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks one of these ids or holds a view of another type there.
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_item_voucher_code, "field 'tvVoucherCode'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_item_voucher_expiry, "field 'tvExpirationDate'", TextView.class);
    target.btnCopyCode = Utils.findRequiredViewAsType(source, R.id.btn_item_copy_code, "field 'btnCopyCode'", Button.class);
  }

  @Override
  public void unbind() {
    VoucherCodesAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoucherCode = null;
    target.tvExpirationDate = null;
    target.btnCopyCode = null;
  }
}
