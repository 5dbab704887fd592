/*
 * Binds the view holder's ivModem field to the iv_modem view of a row and clears it again on
 * unbind. unbind works once: it nulls target before clearing the field, so a second call throws
 * IllegalStateException.
 */
package ph.com.talribex.mybusiness.login.verify.hack.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NewModemSelectionAdapter$NewModemSelectionViewHolder_ViewBinding implements Unbinder {
  private NewModemSelectionAdapter.NewModemSelectionViewHolder target;

  @UiThread
  public NewModemSelectionAdapter$NewModemSelectionViewHolder_ViewBinding(
      NewModemSelectionAdapter.NewModemSelectionViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field description if the row has no iv_modem view or that view is not
    // an ImageView.
    target.ivModem = Utils.findRequiredViewAsType(source, R.id.iv_modem, "field 'ivModem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewModemSelectionAdapter.NewModemSelectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModem = null;
  }
}
