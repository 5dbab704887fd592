/*
 * Connects EmailPromptActivity's annotated fields and click handlers to views in the activity's
 * layout, and later disconnects them. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each required id in the given root, casts it and stores it
 * on the target. For the two buttons it also keeps the view in a field so unbind can remove its
 * listener. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package ph.com.talribex.mybusiness.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class EmailPromptActivity_ViewBinding implements Unbinder {
  private EmailPromptActivity target;

  private View view2131296359;

  private View view2131296365;

  @UiThread
  public EmailPromptActivity_ViewBinding(EmailPromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailPromptActivity_ViewBinding(final EmailPromptActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onClickNegative'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    view2131296359 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs onClickNegative once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNegative();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onClickPositive'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPositive();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailPromptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNegative = null;
    target.btnPositive = null;
    target.etEmail = null;
    target.tvTitle = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which
    // reference the activity.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
