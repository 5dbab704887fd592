/*
 * Binds and releases the ten view fields of a PrepaidTackOnsDataAdapter.ViewHolder, looking up the
 * same item_prepaid_data ids that the regular prepaid rows use. The holder's ButterKnife.bind call
 * locates this class by name.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PrepaidTackOnsDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private PrepaidTackOnsDataAdapter.ViewHolder target;

  public PrepaidTackOnsDataAdapter$ViewHolder_ViewBinding(PrepaidTackOnsDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: an absent id or a mismatched type throws with the field
    // description given here, so layout ids and field types must stay in step.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.sptxt_prepaid_data_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.sptxt_prepaid_data_price2, "field 'tvPrice2'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.sptxt_prepaid_data_size, "field 'tvSize'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.sptxt_prepaid_data_validity, "field 'tvValidity'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.sptxt_prepaid_data_desc, "field 'tvDesc'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.sptxt_prepaid_data_note, "field 'tvNote'", TextView.class);
    target.tvAddOn = Utils.findRequiredViewAsType(source, R.id.sptxt_add_on_description, "field 'tvAddOn'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.btnShareAPromo = Utils.findRequiredViewAsType(source, R.id.btn_prepaid_data, "field 'btnShareAPromo'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrepaidTackOnsDataAdapter.ViewHolder target = this.target;
    // Throws on a second unbind instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views once unbound.
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvSize = null;
    target.tvValidity = null;
    target.tvDesc = null;
    target.tvNote = null;
    target.tvAddOn = null;
    target.tvStatus = null;
    target.btnShareAPromo = null;
    target.container = null;
  }
}
