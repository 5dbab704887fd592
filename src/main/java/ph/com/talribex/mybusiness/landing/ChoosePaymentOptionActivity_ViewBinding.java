/*
 * Connects ChoosePaymentOptionActivity's fields and handlers to the views of its layout. The
 * constructor looks up each view by id and assigns it to the matching activity field. Clickable
 * views get a DebouncingOnClickListener that forwards to submit, confirm or
 * selectPaymentRadioButton, and the email field gets a TextWatcher that calls
 * disableEnableConfirm. Each view given a listener is also kept here, so unbind can detach exactly
 * those listeners after nulling the activity's fields. unbind may run only once.
 */
package ph.com.talribex.mybusiness.landing;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class ChoosePaymentOptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ChoosePaymentOptionActivity target;

  /**
   * Views that received a listener, kept only so unbind can remove it.
   */
  private View view2131296853;

  private View view2131296854;

  private View view2131296851;

  private View view2131296337;

  private View view2131296963;

  private View view2131296964;

  private View view2131296965;

  private View view2131296966;

  private View view2131296571;

  /**
   * removeTextChangedListener needs the same watcher instance, so it is stored rather than created
   * anew.
   */
  private TextWatcher view2131296571TextWatcher;

  private View view2131296852;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set; any
   * missing id throws IllegalStateException during construction.
   */
  public ChoosePaymentOptionActivity_ViewBinding(ChoosePaymentOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePaymentOptionActivity_ViewBinding(final ChoosePaymentOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // The same view serves as both the field and the click source; castView throws if it is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_payment_opt_via_share_a_promo, "field 'mBtnShareAPromoPayment' and method 'submit'");
    target.mBtnShareAPromoPayment = Utils.castView(view, R.id.ll_payment_opt_via_share_a_promo, "field 'mBtnShareAPromoPayment'", LinearLayout.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one submit method receives clicks from every
        // payment row, including the gcash row bound at the end.
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_opt_via_wifi_load, "field 'mBtnWifiLoadPayment' and method 'submit'");
    target.mBtnWifiLoadPayment = Utils.castView(view, R.id.ll_payment_opt_via_wifi_load, "field 'mBtnWifiLoadPayment'", LinearLayout.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Kept as a plain View, so no cast is made and any view type is accepted.
    target.mBtnWifiLoadPaymentSeparator = Utils.findRequiredView(source, R.id.separator_payment_opt_via_wifi_load, "field 'mBtnWifiLoadPaymentSeparator'");
    view = Utils.findRequiredView(source, R.id.ll_payment_opt_via_credit_debit, "field 'mBtnDebitCreditPayment' and method 'submit'");
    target.mBtnDebitCreditPayment = Utils.castView(view, R.id.ll_payment_opt_via_credit_debit, "field 'mBtnDebitCreditPayment'", LinearLayout.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // Display-only views get no listener, so they are found and cast but not kept in this class.
    target.mTvPromoName = Utils.findRequiredViewAsType(source, R.id.tv_promo_name, "field 'mTvPromoName'", TextView.class);
    target.mTvPromoDetails = Utils.findRequiredViewAsType(source, R.id.tv_promo_details, "field 'mTvPromoDetails'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.tvPrepaidLoadingHeader = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_loading_header, "field 'tvPrepaidLoadingHeader'", TextView.class);
    target.ivPrepaidLoading = Utils.findRequiredViewAsType(source, R.id.iv_prepaid_loading, "field 'ivPrepaidLoading'", ImageView.class);
    target.tvExtraNote = Utils.findRequiredViewAsType(source, R.id.tv_extra_note, "field 'tvExtraNote'", TextView.class);
    // Confirm is forwarded to confirm(p0) rather than submit, which keeps it apart from the option
    // rows.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // These radio buttons use click listeners, not checked-change listeners, so
    // selectPaymentRadioButton runs on user taps but not on setChecked calls made in code.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'selectPaymentRadioButton'");
    target.rb1 = Utils.castView(view, R.id.rb_1, "field 'rb1'", RadioButton.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton for the handler's parameter and throws
        // if it is another type.
        target.selectPaymentRadioButton(Utils.castParam(p0, "doClick", 0, "selectPaymentRadioButton", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'selectPaymentRadioButton'");
    target.rb2 = Utils.castView(view, R.id.rb_2, "field 'rb2'", RadioButton.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPaymentRadioButton(Utils.castParam(p0, "doClick", 0, "selectPaymentRadioButton", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'selectPaymentRadioButton'");
    target.rb3 = Utils.castView(view, R.id.rb_3, "field 'rb3'", RadioButton.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPaymentRadioButton(Utils.castParam(p0, "doClick", 0, "selectPaymentRadioButton", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_4, "field 'rb4' and method 'selectPaymentRadioButton'");
    target.rb4 = Utils.castView(view, R.id.rb_4, "field 'rb4'", RadioButton.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPaymentRadioButton(Utils.castParam(p0, "doClick", 0, "selectPaymentRadioButton", 0, RadioButton.class));
      }
    });
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.svPaymentList = Utils.findRequiredViewAsType(source, R.id.sv_payment_list, "field 'svPaymentList'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'disableEnableConfirm'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", EditText.class);
    view2131296571 = view;
    // onTextChanged fires on every edit, including setText from code, so disableEnableConfirm is
    // re-run for each change; the other two callbacks are empty.
    view2131296571TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.disableEnableConfirm();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296571TextWatcher);
    // Like the other display views, these are nulled in unbind but have no listener to remove.
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tvEmailError'", TextView.class);
    target.tvConfirmDetails = Utils.findRequiredViewAsType(source, R.id.tv_confirm_details, "field 'tvConfirmDetails'", TextView.class);
    target.tvPaymentCc = Utils.findRequiredViewAsType(source, R.id.tv_payment_cc, "field 'tvPaymentCc'", TextView.class);
    target.tvPaymentGcash = Utils.findRequiredViewAsType(source, R.id.tv_payment_gcash, "field 'tvPaymentGcash'", TextView.class);
    target.tvPaymentMobile = Utils.findRequiredViewAsType(source, R.id.tv_payment_mobile, "field 'tvPaymentMobile'", TextView.class);
    target.tvConvenience = Utils.findRequiredViewAsType(source, R.id.tv_convenience, "field 'tvConvenience'", TextView.class);
    // This row has no activity field; only its click listener is bound, and the view is held here
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_payment_opt_via_gcash, "method 'submit'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePaymentOptionActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Uses the local copy, since this.target is already null at this point.
    target.mBtnShareAPromoPayment = null;
    target.mBtnWifiLoadPayment = null;
    target.mBtnWifiLoadPaymentSeparator = null;
    target.mBtnDebitCreditPayment = null;
    target.mTvPromoName = null;
    target.mTvPromoDetails = null;
    target.mTvBalance = null;
    target.tvPrepaidLoadingHeader = null;
    target.ivPrepaidLoading = null;
    target.tvExtraNote = null;
    target.btnConfirm = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rlEmail = null;
    target.svPaymentList = null;
    target.etEmail = null;
    target.tvEmailError = null;
    target.tvConfirmDetails = null;
    target.tvPaymentCc = null;
    target.tvPaymentGcash = null;
    target.tvPaymentMobile = null;
    target.tvConvenience = null;

    // Detaching the listeners drops their references to the activity, which each one holds through
    // the captured final target.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    ((TextView) view2131296571).removeTextChangedListener(view2131296571TextWatcher);
    view2131296571TextWatcher = null;
    view2131296571 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
