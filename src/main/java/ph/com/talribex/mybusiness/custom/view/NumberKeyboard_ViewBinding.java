/*
 * Assigns NumberKeyboard's eleven button fields from the spbtn_pin_key ids in the inflated layout,
 * and sets them back to null on unbind. It registers no listeners itself; NumberKeyboard.init
 * attaches its own click handler after bind returns. Each lookup throws if the id is missing or
 * the view is not a Button, and the message names the field.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NumberKeyboard_ViewBinding implements Unbinder {
  private NumberKeyboard target;

  public NumberKeyboard_ViewBinding(NumberKeyboard target) {
    this(target, target);
  }

  public NumberKeyboard_ViewBinding(NumberKeyboard target, View source) {
    this.target = target;

    // Each field gets the key with the matching suffix in its id. For example, spbtn_pin_key_4
    // goes to spbtn_4 and spbtn_pin_key_clear goes to spbtn_clear.
    target.spbtn_0 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_0, "field 'spbtn_0'", Button.class);
    target.spbtn_1 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_1, "field 'spbtn_1'", Button.class);
    target.spbtn_2 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_2, "field 'spbtn_2'", Button.class);
    target.spbtn_3 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_3, "field 'spbtn_3'", Button.class);
    target.spbtn_4 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_4, "field 'spbtn_4'", Button.class);
    target.spbtn_5 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_5, "field 'spbtn_5'", Button.class);
    target.spbtn_6 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_6, "field 'spbtn_6'", Button.class);
    target.spbtn_7 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_7, "field 'spbtn_7'", Button.class);
    target.spbtn_8 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_8, "field 'spbtn_8'", Button.class);
    target.spbtn_9 = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_9, "field 'spbtn_9'", Button.class);
    target.spbtn_clear = Utils.findRequiredViewAsType(source, R.id.spbtn_pin_key_clear, "field 'spbtn_clear'", Button.class);
  }

  @Override
  public void unbind() {
    NumberKeyboard target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped; the click listeners that NumberKeyboard set on the
    // buttons stay attached.
    target.spbtn_0 = null;
    target.spbtn_1 = null;
    target.spbtn_2 = null;
    target.spbtn_3 = null;
    target.spbtn_4 = null;
    target.spbtn_5 = null;
    target.spbtn_6 = null;
    target.spbtn_7 = null;
    target.spbtn_8 = null;
    target.spbtn_9 = null;
    target.spbtn_clear = null;
  }
}
