/*
 * Binds the request-sent screen's views to the activity and routes taps on the next and close
 * views to clickNext and clickClose. unbind clears the fields and click listeners so the views
 * stop referencing the activity.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class MultipleAccountFromParentFreshRequestSentActivity_ViewBinding implements Unbinder {
  private MultipleAccountFromParentFreshRequestSentActivity target;

  private View btnNextView;

  private View ivCloseView;

  public MultipleAccountFromParentFreshRequestSentActivity_ViewBinding(
      MultipleAccountFromParentFreshRequestSentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultipleAccountFromParentFreshRequestSentActivity_ViewBinding(
      final MultipleAccountFromParentFreshRequestSentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    // The header only receives text, so no listener or view field is kept for it, and unbind just
    // nulls the activity field.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'clickClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debouncing keeps a quick double tap from starting LandingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleAccountFromParentFreshRequestSentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.tvHeader = null;
    target.ivClose = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
