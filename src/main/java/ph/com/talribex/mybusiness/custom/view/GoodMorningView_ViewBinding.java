/*
 * Assigns GoodMorningView's two view fields by id from a source view, and clears them on unbind.
 * ButterKnife builds this class from bind(this), with the view itself as the source. A required id
 * that is missing from the layout throws, and the message names the quoted field.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GoodMorningView_ViewBinding implements Unbinder {
  private GoodMorningView target;

  public GoodMorningView_ViewBinding(GoodMorningView target) {
    this(target, target);
  }

  public GoodMorningView_ViewBinding(GoodMorningView target, View source) {
    this.target = target;

    target.displayNameTV = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayNameTV'", TextView.class);
    target.imgGreeting = Utils.findRequiredViewAsType(source, R.id.greeting_image, "field 'imgGreeting'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodMorningView target = this.target;
    // unbind works only once, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayNameTV = null;
    target.imgGreeting = null;
  }
}
