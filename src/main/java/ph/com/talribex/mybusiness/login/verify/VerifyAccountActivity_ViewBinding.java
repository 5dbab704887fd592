/*
 * Binds the verify-account layout onto a VerifyAccountActivity. The constructor fills the
 * activity's three text fields and attaches debounced click listeners for skip and back. unbind
 * nulls those fields, detaches both listeners and throws if called a second time.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VerifyAccountActivity_ViewBinding implements Unbinder {
  private VerifyAccountActivity target;

  private View view2131297178;

  private View view2131296685;

  public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyAccountActivity_ViewBinding(final VerifyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.sptxtAcctNo = Utils.findRequiredViewAsType(source, R.id.sptxt_verify_account_acct_no, "field 'sptxtAcctNo'", TextView.class);
    target.sptxtTitle = Utils.findRequiredViewAsType(source, R.id.sptxt_verify_account_title, "field 'sptxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sptxt_skip, "field 'sptxtSkip' and method 'onClickSkip'");
    target.sptxtSkip = Utils.castView(view, R.id.sptxt_skip, "field 'sptxtSkip'", TextView.class);
    // Kept only so that unbind can remove the skip listener.
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    // The back button is found only as a click target and is never assigned to a field, so unbind
    // clears no activity field for it.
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
    VerifyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sptxtAcctNo = null;
    target.sptxtTitle = null;
    target.sptxtSkip = null;

    // Both listeners are removed before their references are dropped, so neither listener keeps
    // the activity reachable.
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
