/*
 * Connects tvTitle in VerifySuccessActivity to the R.id.tv_title view. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType throws when the view is
 * missing or has another type. unbind clears the field and throws if it is called a second time.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VerifySuccessActivity_ViewBinding implements Unbinder {
  private VerifySuccessActivity target;

  public VerifySuccessActivity_ViewBinding(VerifySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifySuccessActivity_ViewBinding(VerifySuccessActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
