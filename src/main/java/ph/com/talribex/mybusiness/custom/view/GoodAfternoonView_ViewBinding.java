/*
 * Fills the display name text view and greeting image view of a GoodAfternoonView from a root
 * view. Unbind nulls them and the stored target, so a second unbind throws.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GoodAfternoonView_ViewBinding implements Unbinder {
  private GoodAfternoonView target;

  public GoodAfternoonView_ViewBinding(GoodAfternoonView target) {
    this(target, target);
  }

  public GoodAfternoonView_ViewBinding(GoodAfternoonView target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, makes the lookup fail with an exception naming
    // the field.
    target.displayNameTV = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayNameTV'", TextView.class);
    target.imgGreeting = Utils.findRequiredViewAsType(source, R.id.greeting_image, "field 'imgGreeting'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodAfternoonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayNameTV = null;
    target.imgGreeting = null;
  }
}
