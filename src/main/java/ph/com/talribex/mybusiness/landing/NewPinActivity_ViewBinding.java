/*
 * Connects NewPinActivity to its layout by finding the required back button imgbtn_back and
 * sending its debounced clicks to onClickBack. unbind removes that listener and drops both
 * references, and throws if it is called a second time.
 */
package ph.com.talribex.mybusiness.landing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class NewPinActivity_ViewBinding implements Unbinder {
  private NewPinActivity target;

  private View view2131296685;

  @UiThread
  public NewPinActivity_ViewBinding(NewPinActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPinActivity_ViewBinding(final NewPinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so the layout must contain
    // imgbtn_back.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
