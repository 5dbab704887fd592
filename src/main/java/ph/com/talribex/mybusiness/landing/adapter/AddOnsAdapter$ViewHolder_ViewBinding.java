/*
 * Fills the five view fields of an AddOnsAdapter.ViewHolder from one inflated item layout, looking
 * up each one by id with its expected type. A missing id or a type mismatch throws at bind time.
 * unbind sets those fields back to null and throws if it is called a second time.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import ph.com.talribex.mybusiness.R;

public class AddOnsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddOnsAdapter.ViewHolder target;

  @UiThread
  public AddOnsAdapter$ViewHolder_ViewBinding(AddOnsAdapter.ViewHolder target, View source) {
    // The source is the row's root view, so each lookup is limited to that single row.
    this.target = target;

    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.btnSubscribe = Utils.findRequiredViewAsType(source, R.id.btn_subscribe, "field 'btnSubscribe'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the holder's fields are
    // nulled.
    AddOnsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvValidity = null;
    target.btnSubscribe = null;
  }
}
