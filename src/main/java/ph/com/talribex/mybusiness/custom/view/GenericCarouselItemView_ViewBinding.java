/*
 * Looks up the five text views of a carousel card by id under a root view and stores them in the
 * card's package-private fields. Unbind nulls those fields and the stored target, so calling it
 * twice throws.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GenericCarouselItemView_ViewBinding implements Unbinder {
  private GenericCarouselItemView target;

  public GenericCarouselItemView_ViewBinding(GenericCarouselItemView target) {
    this(target, target);
  }

  public GenericCarouselItemView_ViewBinding(GenericCarouselItemView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // not a TextView. The searched layout must therefore contain all five ids, including the
    // second action and the pipe even when init later hides them.
    target.txtCarouselTitle = Utils.findRequiredViewAsType(source, R.id.txt_carousel_title, "field 'txtCarouselTitle'", TextView.class);
    target.txtCarouselDesc = Utils.findRequiredViewAsType(source, R.id.txt_carousel_desc, "field 'txtCarouselDesc'", TextView.class);
    target.txtCarouselCTA = Utils.findRequiredViewAsType(source, R.id.txt_carousel_cta, "field 'txtCarouselCTA'", TextView.class);
    target.txtCarouselCTA2 = Utils.findRequiredViewAsType(source, R.id.txt_carousel_cta2, "field 'txtCarouselCTA2'", TextView.class);
    target.txtPipe = Utils.findRequiredViewAsType(source, R.id.txt_pipe, "field 'txtPipe'", TextView.class);
  }

  @Override
  public void unbind() {
    GenericCarouselItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCarouselTitle = null;
    target.txtCarouselDesc = null;
    target.txtCarouselCTA = null;
    target.txtCarouselCTA2 = null;
    target.txtPipe = null;
  }
}
