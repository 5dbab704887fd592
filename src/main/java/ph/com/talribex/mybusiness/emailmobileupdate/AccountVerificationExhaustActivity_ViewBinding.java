/*
 * Wires an AccountVerificationExhaustActivity to its views. It stores the nominate-another link
 * and the two message texts in the activity's fields, and forwards taps on the link and on the
 * back button to onClickNominateAnother and onClickBack. The two clicked views are kept here so
 * that unbind, which may run only once, can detach their listeners after clearing the fields.
 */
package ph.com.talribex.mybusiness.emailmobileupdate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class AccountVerificationExhaustActivity_ViewBinding implements Unbinder {
  private AccountVerificationExhaustActivity target;

  private View txtNominateAnotherView;

  private View imgbtnBackView;

  public AccountVerificationExhaustActivity_ViewBinding(AccountVerificationExhaustActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountVerificationExhaustActivity_ViewBinding(final AccountVerificationExhaustActivity target,
      View source) {
    this.target = target;

    View view;
    // The link is both a field and a click target, so it is found once, cast to TextView for the
    // field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.txt_nominate_another, "field 'txtNominateAnother' and method 'onClickNominateAnother'");
    target.txtNominateAnother = Utils.castView(view, R.id.txt_nominate_another, "field 'txtNominateAnother'", TextView.class);
    txtNominateAnotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNominateAnother();
      }
    });
    target.txtPleaseTryAgainAfter = Utils.findRequiredViewAsType(source, R.id.txt_please_try_again_after, "field 'txtPleaseTryAgainAfter'", TextView.class);
    target.txtExhaustionMessage = Utils.findRequiredViewAsType(source, R.id.sptxt_exhaustion_message, "field 'txtExhaustionMessage'", TextView.class);
    // The back button must exist in the layout even though the activity keeps no field for it; if
    // the id is missing, binding fails here.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    AccountVerificationExhaustActivity target = this.target;
    // A repeated unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNominateAnother = null;
    target.txtPleaseTryAgainAfter = null;
    target.txtExhaustionMessage = null;

    txtNominateAnotherView.setOnClickListener(null);
    txtNominateAnotherView = null;
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
