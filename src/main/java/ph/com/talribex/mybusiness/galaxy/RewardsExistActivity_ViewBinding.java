/*
 * Binds RewardsExistActivity's content text view and home button, and clears both on unbind. The
 * single-argument constructor uses the activity's decor view as the search root.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class RewardsExistActivity_ViewBinding implements Unbinder {
  private RewardsExistActivity target;

  private View btnGoToHomeView;

  @UiThread
  public RewardsExistActivity_ViewBinding(RewardsExistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsExistActivity_ViewBinding(final RewardsExistActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not a TextView, fails here with a message naming contentTV.
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_to_home, "method 'onClickGotoHome'");
    btnGoToHomeView = view;
    // Debouncing keeps a burst of taps down to one finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsExistActivity target = this.target;
    // Unbinding twice throws. The activity reference is copied first so its field can still be
    // cleared after the binding forgets it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTV = null;

    btnGoToHomeView.setOnClickListener(null);
    btnGoToHomeView = null;
  }
}
