/*
 * Reconnection payment form: the user picks a payment date, mode and channel, enters the amount
 * and a transaction number, and submits. Three boolean flags, set by the date picker and spinner
 * listeners, decide validity together with the two text fields. Submit shows every missing-field
 * error at once, then shows a progress dialog and hands the values to the presenter. The presenter
 * answers through onSuccessReconnect, which dismisses the dialog and returns to the landing
 * screen, or onFailReconnect, which only dismisses it and leaves the form filled for another try.
 */
package ph.com.talribex.mybusiness.forms;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.model.ReconnectionResponse;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.login.verify.fragment.DatePickerFragment;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.DecimalInputFilter;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

@SuppressWarnings("ConstantConditions")
public class ReconnectionFormActivity extends MvpActivity<ReconnectionFormView, ReconnectionFormPresenter> implements ReconnectionFormView {
  @BindView(R.id.date_of_payment)
  TextView dateOfPayment;
  @BindView(R.id.spinner_payment_mode)
  Spinner spinnerPaymentMode;
  @BindView(R.id.spinner_payment_channel)
  Spinner spinnerPaymentChannel;
  @BindView(R.id.form_amount_paid)
  EditText etFormAmount;
  @BindView(R.id.form_or)
  EditText etFormOr;
  @BindView(R.id.submit_form)
  Button submitForm;
  @BindView(R.id.txt_form_error_amount_paid)
  TextView txtErrorAmountPaid;
  @BindView(R.id.txt_form_error_date_of_payment)
  TextView txtErrorDateOfPayment;
  @BindView(R.id.txt_form_error_payment_channel)
  TextView txtErrorPaymentChannel;
  @BindView(R.id.txt_form_error_payment_mode)
  TextView txtErrorPaymentMode;
  @BindView(R.id.txt_form_error_transaction_number)
  TextView txtErrorTransactionNumber;
  /**
   * The trailing blank entry is the initial placeholder selection. CustomSpinnerAdapter reports
   * one fewer item, so this entry never shows in the dropdown.
   */
  private String[] paymentModes = {"Globe Store", "Over the counter (Bank)", "GCash", "Online Banking", "Phone Banking", "Bayad Center", " "};
  private String[] paymentChannels = {"Globe Store", "Globe Website / Paybill", "GCash", "ATM", "Phone Banking", "Online Banking", "Bayad Center", "Other Accredited Channels", " "};
  /**
   * Set by the spinner listeners; submit reads the spinners directly, not these.
   */
  private String paymentMode, paymentChannel;
  private RippleProgressDialog rippleProgressDialog;
  /**
   * Negative so that Calendar.add moves back: the earliest pickable date is three months before
   * today. A day such as 31 is clamped to the end of a shorter month.
   */
  private static final int PREV_ALLOWABLE_MONTHS = -3;
  /**
   * Becomes true only when the picker returns a date and is never reset. The other two flags
   * follow the spinners' current choice.
   */
  private boolean isDateSelected = false;
  private boolean isModeSelected;
  private boolean isChannelSelected;

  @Override
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reconnection_form);
    // Binding must follow setContentView so the ids resolve, and must come before the adapter and
    // watcher setup, which use the bound views.
    ButterKnife.bind(this);

    createPaymentModeAdapter();
    createPaymentChannelAdapter();
    etFormAmount.addTextChangedListener(textWatcher);
    // Both fields share one watcher; only the amount field is filtered by DecimalInputFilter.
    etFormAmount.setFilters(new InputFilter[]{new DecimalInputFilter()});
    etFormOr.addTextChangedListener(textWatcher);
  }

  @NonNull
  @Override
  public ReconnectionFormPresenter createPresenter() {
    return new ReconnectionFormPresenter(getApplicationContext());
  }

  private TextWatcher textWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
      // The shared watcher tells the amount field apart by comparing the edited Editable by
      // reference with that field's own Editable. Other edits hide the transaction-number error
      // once that field has text. Errors are only hidden here, never shown.
      if (s == etFormAmount.getText()) {
        txtErrorAmountPaid.setVisibility(View.GONE);
      } else if (s == etFormOr) {
        txtErrorTransactionNumber.setVisibility(View.GONE);
      } else if (!ValidationUtils.isEmpty(etFormOr.getText().toString())) {
        txtErrorTransactionNumber.setVisibility(View.GONE);
      }
    }
  };

  /**
   * Same completeness test that validateFields uses, without touching any error labels.
   */
  private boolean areAllFieldsComplete() {
    return isChannelSelected && isModeSelected && isDateSelected && etFormAmount.getText().length() > 0 && etFormOr.getText().length() > 0;
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.submit_form)
  void onClickSubmit() {
    // Nothing is sent unless validation passes. The dialog is kept in a field so either presenter
    // callback can dismiss it.
    if (validateFields()) {
      rippleProgressDialog = new RippleProgressDialog();
      rippleProgressDialog.show(getSupportFragmentManager());
      // Arguments follow the presenter's order: user id, the fixed text AUTOMATIC, amount,
      // channel, mode, converted date and transaction number. Mode and channel are read from the
      // spinners' selected items.
      getPresenter().reconnect(LoginStatePrefs.getCurrentUserId(), "AUTOMATIC",
              etFormAmount.getText().toString(), (String) spinnerPaymentChannel.getItemAtPosition(spinnerPaymentChannel.getSelectedItemPosition())
              , (String) spinnerPaymentMode.getItemAtPosition(spinnerPaymentMode.getSelectedItemPosition()),
              getTimestamp(), etFormOr.getText().toString());
    }
  }

  private boolean validateFields() {
    // Validity is computed first. The blocks below then set every error label, so all problems
    // show together rather than only the first one.
    boolean isFormValid = isChannelSelected && isModeSelected && isDateSelected && etFormAmount.getText().length() > 0 && etFormOr.getText().length() > 0;

    if (isModeSelected) {
      txtErrorPaymentMode.setVisibility(View.GONE);
    } else {
      txtErrorPaymentMode.setVisibility(View.VISIBLE);
    }

    if (isChannelSelected) {
      txtErrorPaymentChannel.setVisibility(View.GONE);
    } else {
      txtErrorPaymentChannel.setVisibility(View.VISIBLE);
    }

    if (isDateSelected) {
      txtErrorDateOfPayment.setVisibility(View.GONE);
    } else {
      txtErrorDateOfPayment.setVisibility(View.VISIBLE);
    }

    if (!ValidationUtils.isEmpty(etFormAmount.getText().toString())) {
      txtErrorAmountPaid.setVisibility(View.GONE);
    } else {
      txtErrorAmountPaid.setVisibility(View.VISIBLE);
    }

    if (!ValidationUtils.isEmpty(etFormOr.getText().toString())) {
      txtErrorTransactionNumber.setVisibility(View.GONE);
    } else {
      txtErrorTransactionNumber.setVisibility(View.VISIBLE);
    }

    return isFormValid;

  }

  private String getTimestamp() {
    // Reparses the label text that the picker wrote. Parsing ignores pattern letter counts for
    // numbers, so a one-digit day such as 5 still matches dd. On a ParseException the error is
    // logged and an empty string is returned.
    String datePayment = dateOfPayment.getText().toString();
    String dateString = "";
    SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    Date date = null;
    try {
      date = sdf.parse(datePayment);
      dateString = DateUtils.getDate(date.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    } catch (ParseException e) {
      Log.e("BBAPP", e.getLocalizedMessage());
    }
    return dateString;
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.date_of_payment)
  void onClickPayment() {

    // Builds the earliest allowed date from now. The picker formats its result with the given
    // pattern, and the listener copies that text into the label.
    Date today = new Date();
    Calendar minDate = Calendar.getInstance();
    minDate.setTime(today);
    minDate.add(Calendar.MONTH, PREV_ALLOWABLE_MONTHS);

    DatePickerFragment picker = DatePickerFragment.newInstance("MMMM d, yyyy", minDate.getTimeInMillis());
    picker.setDatePickerListener(new DatePickerFragment.DatePickerListener() {
      @Override
      public void OnDateSetListener(final String date, final int year, final int month, final int day) {
        dateOfPayment.setText(date);
        // Black text marks a chosen date. The flag and the hidden error let the next submit pass
        // the date check.
        dateOfPayment.setTextColor(ContextCompat.getColor(ReconnectionFormActivity.this, android.R.color.black));
        isDateSelected = true;
        txtErrorDateOfPayment.setVisibility(View.GONE);
      }
    });
    picker.show(getSupportFragmentManager(), "DATE");
  }

  @Override
  public void onSuccessReconnect(final ReconnectionResponse reconnectionResponse) {
    if (rippleProgressDialog != null) {
      rippleProgressDialog.dismiss();
    }
    // The static refresh flag is set before navigating. FLAG_ACTIVITY_CLEAR_TOP finishes the
    // activities above an existing landing activity in the task, this form included.
    LandingFragment.setNeedsRefresh(true);
    startActivity(new Intent(ReconnectionFormActivity.this, LandingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.imgbtn_back)
  void onClickBack() {
    // Goes straight to the framework back behaviour, the same as the system back key.
    super.onBackPressed();
  }

  /**
   * Only the dialog is dismissed; no message is shown, and the entered values stay for
   * resubmission.
   */
  @Override
  public void onFailReconnect() {
    if (rippleProgressDialog != null) {
      rippleProgressDialog.dismiss();
    }
  }

  private void createPaymentModeAdapter() {
    // The list backing the adapter keeps the blank entry. Selecting index length - 1 still yields
    // that entry through getItemAtPosition, because ArrayAdapter reads items from the full list
    // while its count hides the last one.
    CustomSpinnerAdapter spinnerArrayAdapter = new CustomSpinnerAdapter(ReconnectionFormActivity.this, android.R.layout.simple_spinner_dropdown_item, Arrays.asList(paymentModes));

    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerPaymentMode.setAdapter(spinnerArrayAdapter);
    spinnerPaymentMode.setSelection(paymentModes.length - 1);
    spinnerPaymentMode.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        paymentMode = (String) parent.getItemAtPosition(position);
        // The flag is whatever ValidationUtils.isEmpty reports for the chosen text, so that call
        // also decides how the blank placeholder counts.
        isModeSelected = !ValidationUtils.isEmpty(paymentMode);
        if (isModeSelected) {
          txtErrorPaymentMode.setVisibility(View.GONE);
        }
      }

      public void onNothingSelected(AdapterView<?> parent) {
      }

    });
  }

  private void createPaymentChannelAdapter() {
    CustomSpinnerAdapter spinnerArrayAdapter = new CustomSpinnerAdapter(ReconnectionFormActivity.this, android.R.layout.simple_spinner_dropdown_item, Arrays.asList(paymentChannels));
    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerPaymentChannel.setAdapter(spinnerArrayAdapter);
    // Same placeholder setup as the payment mode spinner.
    spinnerPaymentChannel.setSelection(paymentChannels.length - 1);
    spinnerPaymentChannel.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        paymentChannel = (String) parent.getItemAtPosition(position);
        isChannelSelected = !ValidationUtils.isEmpty(paymentChannel);
        if (isChannelSelected) {
          txtErrorPaymentChannel.setVisibility(View.GONE);
        }
      }

      public void onNothingSelected(AdapterView<?> parent) {
      }

    });
  }
}
