package ph.com.talribex.mybusiness.login.verify.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

/**
 * Fills the holder's three view fields by id. The ButterKnife.bind call in the holder constructor
 * leads here.
 */
public class ModemSelectionAdapter$ModemSelectionViewHolder_ViewBinding implements Unbinder {
  private ModemSelectionAdapter.ModemSelectionViewHolder target;

  public ModemSelectionAdapter$ModemSelectionViewHolder_ViewBinding(
      ModemSelectionAdapter.ModemSelectionViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks one of these ids or the view has a different type.
    target.ivModem = Utils.findRequiredViewAsType(source, R.id.iv_modem, "field 'ivModem'", ImageView.class);
    target.tvModem = Utils.findRequiredViewAsType(source, R.id.tv_modem_name, "field 'tvModem'", TextView.class);
    target.btnInstructions = Utils.findRequiredViewAsType(source, R.id.btn_viewinstructions, "field 'btnInstructions'", Button.class);
  }

  @Override
  public void unbind() {
    ModemSelectionAdapter.ModemSelectionViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModem = null;
    target.tvModem = null;
    target.btnInstructions = null;
  }
}
