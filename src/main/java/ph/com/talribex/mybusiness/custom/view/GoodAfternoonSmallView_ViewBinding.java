/*
 * Fills the name text view and greeting image of a GoodAfternoonSmallView from a root view and
 * clears them again on unbind. Unbind throws if the bindings were already cleared.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GoodAfternoonSmallView_ViewBinding implements Unbinder {
  private GoodAfternoonSmallView target;

  public GoodAfternoonSmallView_ViewBinding(GoodAfternoonSmallView target) {
    this(target, target);
  }

  public GoodAfternoonSmallView_ViewBinding(GoodAfternoonSmallView target, View source) {
    this.target = target;

    // Either lookup fails with an exception naming its field if the searched layout lacks the id
    // or holds a view of another type there.
    target.displayNameTV = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayNameTV'", TextView.class);
    target.imgGreeting = Utils.findRequiredViewAsType(source, R.id.greeting_image, "field 'imgGreeting'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodAfternoonSmallView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayNameTV = null;
    target.imgGreeting = null;
  }
}
