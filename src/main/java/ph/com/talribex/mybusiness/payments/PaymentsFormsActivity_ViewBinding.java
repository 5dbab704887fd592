/*
 * Wires the payment form's views to PaymentsFormsActivity fields and handlers in the ButterKnife
 * pattern. The constructor looks up each required view, which throws if the layout lacks it,
 * stores the view in the activity and attaches click listeners or text watchers that call the
 * activity's methods. Each view that gets a listener is kept together with that listener, so
 * unbind can detach them and clear the activity's fields in one pass. unbind may run only once.
 */
package ph.com.talribex.mybusiness.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PaymentsFormsActivity_ViewBinding implements Unbinder {
  private PaymentsFormsActivity target;

  /**
   * Views that received listeners are kept so unbind can remove exactly what the constructor
   * added.
   */
  private View llPayClickable;
  private View ivBackClickable;
  private View etExpiryDateWatched;
  private TextWatcher etExpiryDateWatcher;
  private View tvPayClickable;
  private View etCardNumberWatched;
  private TextWatcher etCardNumberWatcher;
  private View etCvcWatched;
  private TextWatcher etCvcWatcher;

  @UiThread
  public PaymentsFormsActivity_ViewBinding(PaymentsFormsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentsFormsActivity_ViewBinding(final PaymentsFormsActivity target, View source) {
    this.target = target;

    View view;
    TextWatcher textWatcher;
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'initPay'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayClickable = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBackP' and method 'goToPrevious'");
    target.ivBackP = Utils.castView(view, R.id.iv_back, "field 'ivBackP'", ImageView.class);
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPrevious();
      }
    });
    // Each expiry edit reaches the activity twice: onTextChanged passes the text on as an
    // Editable, which an EditText's text is, and afterTextChanged rechecks the whole form.
    view = Utils.findRequiredView(source, R.id.et_expiry_date, "field 'etExpiryDate', method 'onEnterExpiryDate', and method 'onEnterCVC'");
    target.etExpiryDate = Utils.castView(view, R.id.et_expiry_date, "field 'etExpiryDate'", EditText.class);
    etExpiryDateWatched = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEnterExpiryDate(Utils.castParam(p0, "onTextChanged", 0, "onEnterExpiryDate", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEnterCVC(p0);
      }
    };
    etExpiryDateWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'initPay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickable = view;
    // The label has its own click handler, so a tap on either the label or its container starts
    // initPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber', method 'onEnterCreditCard', and method 'onEnterCVC'");
    target.etCardNumber = Utils.castView(view, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    etCardNumberWatched = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEnterCreditCard(p0);
        // The card number is handled before the completeness check, so whatever the presenter
        // updates for the card is in place when the pay button state is decided.
        target.onEnterCVC(p0);
      }
    };
    etCardNumberWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.et_cvc, "field 'etCvc' and method 'onEnterCVC'");
    target.etCvc = Utils.castView(view, R.id.et_cvc, "field 'etCvc'", EditText.class);
    etCvcWatched = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // CVC edits only run the completeness check.
        target.onEnterCVC(p0);
      }
    };
    etCvcWatcher = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    // These three labels are only bound and get no listeners.
    target.tvPaymentsInvalidCc = Utils.findRequiredViewAsType(source, R.id.tv_payments_invalid_cc, "field 'tvPaymentsInvalidCc'", TextView.class);
    target.tvPaymentsInvalidExpiry = Utils.findRequiredViewAsType(source, R.id.tv_payments_invalid_expiry, "field 'tvPaymentsInvalidExpiry'", TextView.class);
    target.tvCcWeDontStore = Utils.findRequiredViewAsType(source, R.id.tv_cc_we_dont_store, "field 'tvCcWeDontStore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsFormsActivity target = this.target;
    // target is cleared first, so a second unbind fails here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPay = null;
    target.ivBackP = null;
    target.etExpiryDate = null;
    target.tvPay = null;
    target.etCardNumber = null;
    target.etCvc = null;
    target.tvPaymentsInvalidCc = null;
    target.tvPaymentsInvalidExpiry = null;
    target.tvCcWeDontStore = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    llPayClickable.setOnClickListener(null);
    llPayClickable = null;
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    ((TextView) etExpiryDateWatched).removeTextChangedListener(etExpiryDateWatcher);
    etExpiryDateWatcher = null;
    etExpiryDateWatched = null;
    tvPayClickable.setOnClickListener(null);
    tvPayClickable = null;
    ((TextView) etCardNumberWatched).removeTextChangedListener(etCardNumberWatcher);
    etCardNumberWatcher = null;
    etCardNumberWatched = null;
    ((TextView) etCvcWatched).removeTextChangedListener(etCvcWatcher);
    etCvcWatcher = null;
    etCvcWatched = null;
  }
}
