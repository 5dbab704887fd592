/*
 * Binds the activity's three input fields and submit button by view ID and routes clicks on the
 * submit and back buttons to onClickSubmit and onClickBack. Every lookup is required, so a layout
 * missing one of these IDs throws during binding. unbind reverses the work: it nulls the
 * activity's fields and removes both click listeners, and it may be called only once.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;

public class SecurityQuestionsActivity_ViewBinding implements Unbinder {
  private SecurityQuestionsActivity target;

  private View pbtnSubmitView;
  private View imgbtnBackView;

  @UiThread
  public SecurityQuestionsActivity_ViewBinding(SecurityQuestionsActivity target) {
    // Uses the window's decor view as the lookup root, so binding must follow setContentView, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityQuestionsActivity_ViewBinding(final SecurityQuestionsActivity target,
      View source) {
    this.target = target;

    target.spetDueDate = Utils.findRequiredViewAsType(source, R.id.spet_security_question_last_payment_due_date, "field 'spetDueDate'", EditText.class);
    target.spetLastBillAmount = Utils.findRequiredViewAsType(source, R.id.spet_security_question_last_bill_amount, "field 'spetLastBillAmount'", EditText.class);
    target.tvRecurringFee = Utils.findRequiredViewAsType(source, R.id.spet_security_question_service_fee, "field 'tvRecurringFee'", EditText.class);
    View view;
    // This one view serves as both the pbtnSubmit field and the click target for onClickSubmit.
    view = Utils.findRequiredView(source, R.id.pbtn_submit, "field 'pbtnSubmit' and method 'onClickSubmit'");
    target.pbtnSubmit = Utils.castView(view, R.id.pbtn_submit, "field 'pbtnSubmit'", PrimaryButton.class);
    pbtnSubmitView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, which limits double
    // submits and duplicate progress dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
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
  @CallSuper
  public void unbind() {
    SecurityQuestionsActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spetDueDate = null;
    target.spetLastBillAmount = null;
    target.tvRecurringFee = null;
    target.pbtnSubmit = null;

    // Removing the listeners drops the views' references to the unbound activity.
    pbtnSubmitView.setOnClickListener(null);
    pbtnSubmitView = null;
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
