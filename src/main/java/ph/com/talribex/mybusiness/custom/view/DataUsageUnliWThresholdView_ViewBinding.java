/*
 * Connects the learn-more link of a DataUsageUnliWThresholdView to its onClickLearnMore method
 * through a debouncing click listener. No fields are bound. unbind works once, removing the
 * listener and dropping the target; a second call throws.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DataUsageUnliWThresholdView_ViewBinding implements Unbinder {
  private DataUsageUnliWThresholdView target;

  private View view2131296797;

  @UiThread
  public DataUsageUnliWThresholdView_ViewBinding(DataUsageUnliWThresholdView target) {
    this(target, target);
  }

  @UiThread
  public DataUsageUnliWThresholdView_ViewBinding(final DataUsageUnliWThresholdView target,
      View source) {
    this.target = target;

    View view;
    // The quoted text only goes into the error thrown when link_view_learn_more is not under
    // source.
    view = Utils.findRequiredView(source, R.id.link_view_learn_more, "method 'onClickLearnMore'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLearnMore();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296797.setOnClickListener(null);
    view2131296797 = null;
  }
}
