/*
 * Wires the back button in ReEnterPinActivity's layout to onClickBack with a debounced listener,
 * and removes that listener again on unbind, which may run only once.
 */
package ph.com.talribex.mybusiness.login.secure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ReEnterPinActivity_ViewBinding implements Unbinder {
  private ReEnterPinActivity target;

  private View view2131296685;

  public ReEnterPinActivity_ViewBinding(ReEnterPinActivity target) {
    // Activity form: searches the whole window through its decor view, so the back button may sit
    // anywhere in the content.
    this(target, target.getWindow().getDecorView());
  }

  public ReEnterPinActivity_ViewBinding(final ReEnterPinActivity target, View source) {
    this.target = target;

    View view;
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
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
