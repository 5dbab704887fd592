/*
 * Binds the two TextViews of an EnhanceHS15DetailsView. Taps on tv_learnmore go to
 * target.onClickHomeSurf15LearnMore through a debouncing listener. unbind nulls both fields and
 * removes that listener, and it can only run once.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class EnhanceHS15DetailsView_ViewBinding implements Unbinder {
  private EnhanceHS15DetailsView target;

  /**
   * Holds the learn-more view so that unbind can remove its click listener.
   */
  private View view2131297408;

  @UiThread
  public EnhanceHS15DetailsView_ViewBinding(EnhanceHS15DetailsView target) {
    this(target, target);
  }

  @UiThread
  public EnhanceHS15DetailsView_ViewBinding(final EnhanceHS15DetailsView target, View source) {
    this.target = target;

    View view;
    target.tvPlusAdditionalData = Utils.findRequiredViewAsType(source, R.id.tv_plus_additional_data, "field 'tvPlusAdditionalData'", TextView.class);
    // The view is fetched untyped first because it is used both as a click source and as the
    // tvLearnMore field.
    view = Utils.findRequiredView(source, R.id.tv_learnmore, "field 'tvLearnMore' and method 'onClickHomeSurf15LearnMore'");
    target.tvLearnMore = Utils.castView(view, R.id.tv_learnmore, "field 'tvLearnMore'", TextView.class);
    view2131297408 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHomeSurf15LearnMore();
      }
    });
  }

  @Override
  public void unbind() {
    EnhanceHS15DetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlusAdditionalData = null;
    target.tvLearnMore = null;

    // Removing the listener stops the anonymous class from keeping the target reachable after
    // unbind.
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
  }
}
