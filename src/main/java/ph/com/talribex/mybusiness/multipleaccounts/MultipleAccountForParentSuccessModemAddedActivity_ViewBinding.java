/*
 * Connects MultipleAccountForParentSuccessModemAddedActivity's view fields to its layout and sends
 * taps on the next button and close icon to clickNext and clickClose. The one-argument constructor
 * binds against the window's decor view, so setContentView must run first, as it does in onCreate.
 * unbind nulls the five fields and removes both click handlers through the saved clickable views.
 * A second unbind throws IllegalStateException.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class MultipleAccountForParentSuccessModemAddedActivity_ViewBinding implements Unbinder {
  private MultipleAccountForParentSuccessModemAddedActivity target;

  private View btnNextView;
  private View ivCloseView;

  @UiThread
  public MultipleAccountForParentSuccessModemAddedActivity_ViewBinding(
      MultipleAccountForParentSuccessModemAddedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleAccountForParentSuccessModemAddedActivity_ViewBinding(
      final MultipleAccountForParentSuccessModemAddedActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately so the raw view can be stored and its click
    // handler removed later.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat taps, so the landing screen is not started twice
    // from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    // Plain display views are only typed and assigned; no view reference is kept since they have
    // no handlers.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'clickClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Tapping the close icon calls clickClose, which goes to the same landing destination as the
    // next button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.ivModemSuccess = Utils.findRequiredViewAsType(source, R.id.iv_modem_success, "field 'ivModemSuccess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleAccountForParentSuccessModemAddedActivity target = this.target;
    // target is nulled before the fields are cleared, so any second unbind fails here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.tvHeader = null;
    target.tvDetail = null;
    target.ivClose = null;
    target.ivModemSuccess = null;

    // Clearing the handlers breaks the listeners' hold on the activity, which each anonymous
    // listener captures as target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
