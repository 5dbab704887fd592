/*
 * Connects the activity to its layout. Each bound field is looked up by id in a source view and
 * cast to its declared type, and the lookup fails with the field's name if the view is missing or
 * of the wrong type. The date label, submit button and back button get debouncing click listeners
 * that call the activity's handlers. unbind reverses all of this and may run only once.
 */
package ph.com.talribex.mybusiness.forms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ReconnectionFormActivity_ViewBinding implements Unbinder {
  private ReconnectionFormActivity target;

  /**
   * Each of these three fields keeps one clicked view (date label, submit button, back button) so
   * that unbind can remove its listener.
   */
  private View view2131296508;

  private View view2131297204;

  private View view2131296685;

  @UiThread
  public ReconnectionFormActivity_ViewBinding(ReconnectionFormActivity target) {
    // With no source given, lookups run against the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReconnectionFormActivity_ViewBinding(final ReconnectionFormActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.date_of_payment, "field 'dateOfPayment' and method 'onClickPayment'");
    target.dateOfPayment = Utils.castView(view, R.id.date_of_payment, "field 'dateOfPayment'", TextView.class);
    view2131296508 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset, so a rapid double tap on a bound view runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayment();
      }
    });
    target.spinnerPaymentMode = Utils.findRequiredViewAsType(source, R.id.spinner_payment_mode, "field 'spinnerPaymentMode'", Spinner.class);
    target.spinnerPaymentChannel = Utils.findRequiredViewAsType(source, R.id.spinner_payment_channel, "field 'spinnerPaymentChannel'", Spinner.class);
    target.etFormAmount = Utils.findRequiredViewAsType(source, R.id.form_amount_paid, "field 'etFormAmount'", EditText.class);
    target.etFormOr = Utils.findRequiredViewAsType(source, R.id.form_or, "field 'etFormOr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_form, "field 'submitForm' and method 'onClickSubmit'");
    target.submitForm = Utils.castView(view, R.id.submit_form, "field 'submitForm'", Button.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.txtErrorAmountPaid = Utils.findRequiredViewAsType(source, R.id.txt_form_error_amount_paid, "field 'txtErrorAmountPaid'", TextView.class);
    target.txtErrorDateOfPayment = Utils.findRequiredViewAsType(source, R.id.txt_form_error_date_of_payment, "field 'txtErrorDateOfPayment'", TextView.class);
    target.txtErrorPaymentChannel = Utils.findRequiredViewAsType(source, R.id.txt_form_error_payment_channel, "field 'txtErrorPaymentChannel'", TextView.class);
    target.txtErrorPaymentMode = Utils.findRequiredViewAsType(source, R.id.txt_form_error_payment_mode, "field 'txtErrorPaymentMode'", TextView.class);
    target.txtErrorTransactionNumber = Utils.findRequiredViewAsType(source, R.id.txt_form_error_transaction_number, "field 'txtErrorTransactionNumber'", TextView.class);
    // The back button has no field; only its listener is bound.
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
    ReconnectionFormActivity target = this.target;
    // A second unbind throws instead of clearing twice. target is nulled first, so later calls see
    // the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateOfPayment = null;
    target.spinnerPaymentMode = null;
    target.spinnerPaymentChannel = null;
    target.etFormAmount = null;
    target.etFormOr = null;
    target.submitForm = null;
    target.txtErrorAmountPaid = null;
    target.txtErrorDateOfPayment = null;
    target.txtErrorPaymentChannel = null;
    target.txtErrorPaymentMode = null;
    target.txtErrorTransactionNumber = null;

    // Listeners are removed so the kept views no longer call into the activity.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
