/*
 * Binds RateRepairFragment's submit button and rating bar from the fragment's view, and sends
 * clicks on the submit button to the fragment's onClose method. The button view is kept in a field
 * so unbind can detach its listener. unbind clears both fragment fields and may run only once.
 */
package ph.com.talribex.mybusiness.tracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class RateRepairFragment_ViewBinding implements Unbinder {
  private RateRepairFragment target;

  /**
   * Holds the submit view only so that unbind can remove its click listener.
   */
  private View view2131297202;

  @UiThread
  public RateRepairFragment_ViewBinding(final RateRepairFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves as the btSubmit field and as the click source.
    view = Utils.findRequiredView(source, R.id.submit, "field 'btSubmit' and method 'onClose'");
    target.btSubmit = Utils.castView(view, R.id.submit, "field 'btSubmit'", Button.class);
    view2131297202 = view;
    // The debouncing listener ignores a repeat click delivered before the previous one is handled,
    // so a quick double tap calls onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateRepairFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSubmit = null;
    target.ratingBar = null;

    // The anonymous listener captured the fragment, so removing it drops that reference from the
    // view.
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
