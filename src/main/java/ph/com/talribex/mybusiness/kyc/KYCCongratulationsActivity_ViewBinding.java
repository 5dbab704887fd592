/*
 * Finds btn_next, stores it in KYCCongratulationsActivity.btnNext and sends its clicks to
 * goToNextActivity; unbind reverses both. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches a given root.
 */
package ph.com.talribex.mybusiness.kyc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class KYCCongratulationsActivity_ViewBinding implements Unbinder {
  private KYCCongratulationsActivity target;

  private View btnNextView;

  @UiThread
  public KYCCongratulationsActivity_ViewBinding(KYCCongratulationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KYCCongratulationsActivity_ViewBinding(final KYCCongratulationsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if btn_next is absent, and the description naming the field and method goes into the
    // exception message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'goToNextActivity'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat taps, so the next activity is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KYCCongratulationsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    // Removing the listener releases the click callback's reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
