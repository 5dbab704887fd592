/*
 * Runs a card payment form on top of a PaymentsFormsPresenter and an Adyen checkout
 * PaymentHandler. Edits to the card number, expiry and CVC fields go to the presenter, which
 * answers through the View callbacks that recolor the card field, show the invalid labels and
 * enable the pay button. A pay tap does one of two things: with no payment reference held, it asks
 * the presenter for one; with a reference, it sends the parsed card fields to the presenter, and
 * ProcessPayment then encrypts the card with the session key and starts the payment. Observers
 * registered in initAdyenObservables handle redirects, errors, progress and the final result. An
 * accepted result triggers provisioning before the success or failure screen opens.
 */
package ph.com.talribex.mybusiness.payments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adyen.checkout.core.AuthenticationDetails;
import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.NetworkingState;
import com.adyen.checkout.core.Observer;
import com.adyen.checkout.core.PaymentHandler;
import com.adyen.checkout.core.PaymentReference;
import com.adyen.checkout.core.PaymentResult;
import com.adyen.checkout.core.RedirectDetails;
import com.adyen.checkout.core.card.Card;
import com.adyen.checkout.core.card.Cards;
import com.adyen.checkout.core.card.EncryptedCard;
import com.adyen.checkout.core.handler.RedirectHandler;
import com.adyen.checkout.core.model.CardDetails;
import com.adyen.checkout.core.model.PaymentMethod;
import com.adyen.checkout.core.model.PaymentResultCode;
import com.adyen.checkout.core.model.PaymentSession;
import com.adyen.checkout.threeds.Card3DS2Authenticator;
import com.adyen.checkout.ui.internal.common.fragment.ErrorDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.payments.adyen.PaymentVerifyRequest;
import ph.com.talribex.mybusiness.payments.presenters.PaymentsFormsPresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

/**
 * Holds at most one payment reference at a time, which comes from an intent extra or from the
 * presenter and is cleared when a redirect returns; whether it is set decides which branch initPay
 * takes.
 */
public class PaymentsFormsActivity extends AppCompatActivity implements PaymentsFormsPresenter.View {
    public static final String TAG = PaymentsFormsActivity.class.getSimpleName();
    /**
     * Passed to the failure screen under the CODE extra; the shown code only ever sends
     * ADYEN_FAIL.
     */
    enum codes {ADYEN_SUCCESS, ADYEN_FAIL};
    LinearLayout llPay;
    ImageView ivBackP;
    EditText etExpiryDate;
    TextView tvPay;
    EditText etCardNumber;
    EditText etCvc;
    TextView tvPaymentsInvalidCc;
    TextView tvPaymentsInvalidExpiry;
    TextView tvCcWeDontStore;

    private FragmentManager fm;

    PaymentsFormsPresenter presenter;

    /**
     * Stays null when the 3DS2 classes cannot be loaded, and in that case no authentication
     * handler is registered on the payment handler.
     */
    private Card3DS2Authenticator mCard3DS2Authenticator;

    /**
     * Starts empty and is replaced by the MSISDN_LIST extra when one is present; it is handed to
     * the presenter when a payment reference has to be fetched.
     */
    private ArrayList<String> msidnList = new ArrayList<>();
    private List<PaymentMethod> paymentMethods;

    /**
     * When set, a pay tap submits the card fields; when null, the tap fetches a new reference
     * instead.
     */
    private PaymentReference paymentReference;
    private PaymentHandler paymentHandler;

    private ProgressDialogHelper progressDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_forms);
        // Binding must happen before anything else, because every later step, prepareFields
        // included, reads the bound views.
        ButterKnife.bind(this);
        presenter = new PaymentsFormsPresenter(getApplicationContext());
        // Attached before the Adyen observers are registered, since their callbacks call straight
        // into the presenter.
        presenter.attachView(this);
        progressDialogHelper = new ProgressDialogHelper(this);

        fm = getSupportFragmentManager();

        // setStatusBarColor exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        if (getIntent().getStringArrayListExtra("MSISDN_LIST") != null) {
            msidnList = getIntent().getStringArrayListExtra("MSISDN_LIST");
        }

        // A reference passed in by the caller lets the observers be registered at once; without
        // one, initPay fetches a reference on the first tap.
        paymentReference = getIntent().getParcelableExtra("EXTRA_PAYMENT_REFERENCE");
        if (paymentReference != null) {
              initAdyenObservables(paymentReference);
        }
        prepareFields();
        changeColorOfNotice();

    }

    void changeColorOfNotice() {
        // Colors the first seven characters blue; setSpan throws if the string resource is shorter
        // than seven characters.
        Spannable wordtoSpan = new SpannableString(getString(R.string.form_payment_we_dont_store));
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCcWeDontStore.setText(wordtoSpan);
    }

    @Override
    public void autoTriggerPayment() {
        // The presenter supplies the reference it obtained, and performClick on tvPay runs the
        // bound initPay, which now takes the submit branch because the field is no longer null.
        paymentReference = (PaymentReference) presenter.getParcelablePaymentReference();

        if (paymentReference != null) {
            tvPay.performClick();
            Log.e("autotrigger", paymentReference.getUuid());
        }
    }

    @Override
    public void initAdyenObservables(PaymentReference paymentReference) {

        this.paymentHandler = paymentReference.getPaymentHandler(this);
        this.paymentHandler.getPaymentSessionObservable().observe(this, new Observer<PaymentSession>() {
            @Override
            public void onChanged(@Nullable PaymentSession paymentSession) {
                // Hands the session's payment methods to the presenter each time a session is
                // delivered.
                presenter.setPaymentMethods(paymentSession.getPaymentMethods());
            }
        });

        // Creating the authenticator throws NoClassDefFoundError when the 3DS2 library is absent
        // at runtime; the catch then leaves the field null and skips registering the
        // authentication handler.
        try {
            Log.e("auth started", "auth");
            this.mCard3DS2Authenticator = new Card3DS2Authenticator(this);
            this.paymentHandler.setAuthenticationHandler(this, this);
        } catch (NoClassDefFoundError e) {
            this.mCard3DS2Authenticator = null;
        }

        this.paymentHandler.setRedirectHandler(this, new RedirectHandler() {
            @Override
            public void onRedirectRequired(@NonNull RedirectDetails redirectDetails) {
                Log.e("redirect",""+redirectDetails.getUri().toString());
                Intent intent = AdyenRedirectHandlerActivity.newIntent(PaymentsFormsActivity.this, paymentReference, redirectDetails);
                // Request code 1; onActivityResult ignores both the code and the result and only
                // clears paymentReference.
                startActivityForResult(intent, 1);
            }
        });

        this.paymentHandler.getNetworkingStateObservable().observe(this, new Observer<NetworkingState>() {
            @Override
            public void onChanged(@Nullable NetworkingState networkingState) {
                Log.e("init", "dialog");
                // Shows the progress dialog while the handler has requests in flight and hides it
                // otherwise.
                if (networkingState.isExecutingRequests()) {
                    progressDialogHelper.show();
                } else {
                    progressDialogHelper.hide();
                }

            }

        });

        this.paymentHandler.setErrorHandler(this, new com.adyen.checkout.core.handler.ErrorHandler() {
            @Override
            public void onError(@NonNull CheckoutException error) {
                Log.e("error" + error.isFatal(), "error" + error.getLocalizedMessage().toString());

                // The dialog shows the library's message, and tapping OK opens the failure screen
                // with that message and ADYEN_FAIL.
                DialogUtils.showOkError(PaymentsFormsActivity.this, getSupportFragmentManager()
                        ,getString(R.string.request_error)
                        , error.getLocalizedMessage().toString(),getString(R.string.ok_caps)
                        , new DialogOnClickListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(PaymentsFormsActivity.this, PaymentsFailedActivity.class);
                                intent.putExtra("data", error.getLocalizedMessage());
                                intent.putExtra("CODE", codes.ADYEN_FAIL);
                                // NEW_TASK together with CLEAR_TASK empties the current task, so
                                // pressing back on the failure screen does not return to this
                                // form.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                            }
                        });
            }


        });
        Observer<PaymentResult> paymentResultHandler = new Observer<PaymentResult>() {
            @Override
            public void onChanged(@NonNull PaymentResult paymentResult) {
                Log.e("payments forms activity", ""+paymentResult.getResultCode());
                // ERROR, REFUSED and CANCELLED go to the failure screen, and AUTHORIZED, RECEIVED
                // and PENDING provision the promo, which then opens the success or failure screen.
                // Any other code only shows a generic error dialog and stays on the form.
                if (paymentResult.getResultCode() == PaymentResultCode.ERROR ||
                        paymentResult.getResultCode() == PaymentResultCode.REFUSED ||
                        paymentResult.getResultCode() == PaymentResultCode.CANCELLED) {
                    goToSuccessOrFail(false);
                } else if (paymentResult.getResultCode() == PaymentResultCode.AUTHORIZED
                        || paymentResult.getResultCode() == PaymentResultCode.RECEIVED
                        || paymentResult.getResultCode() == PaymentResultCode.PENDING) {
                    getProvision();
                } else {
                    showDialog(false,"");
                }
            }
        };
        paymentHandler.getPaymentResultObservable().observe(this, paymentResultHandler);
    }


    /**
     * Shows the progress dialog, looks up the signed-in user's account and asks the presenter to
     * activate the stored promo code for that account number.
     */
    private void getProvision(){
        showHideProgressDialog(true);
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        presenter.activateProvision(account.getAccountNum(),AccessTokenPrefs.getKeyPaymentPromoCode());
    }


    @Override
    public void goToSuccessOrFail(boolean isAdyenSuccess) {
        // Hides the progress dialog opened by getProvision or initPay; the form is not finished,
        // so it stays below the result screen.
        showHideProgressDialog(false);
        Intent intent  =  isAdyenSuccess ? new Intent(this, PaymentsSuccessActivity.class)
                            : new Intent(this, PaymentsFailedActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShowTransactionSummary(Card card, PaymentMethod paymentMethod) {
    }

    @Override
    public void onAuthenticationDetailsRequired(AuthenticationDetails authenticationDetails) {
        // Replaces the authenticator with a fresh one once it has been released, then lets the
        // presenter run the authentication with it and the payment handler.
        if (mCard3DS2Authenticator.isReleased()) {
            mCard3DS2Authenticator = new Card3DS2Authenticator(this);
        }

        presenter.onAuthenticationDetailsRequired(authenticationDetails, mCard3DS2Authenticator, paymentHandler);
    }

    @Override
    public void showErrorFragment(String resultCode){
        // The exception only carries the message into the library's error dialog and is never
        // thrown.
        IllegalStateException ex = new IllegalStateException("Unsupported result code: " + resultCode);
        ErrorDialogFragment.newInstance(PaymentsFormsActivity.this, ex).showIfNotShown(getSupportFragmentManager());
    }


    void initPay(){
        Log.e(TAG, "payment processing");
        // With a reference, the presenter gets the card number without spaces, the month and year
        // split from the expiry text and the raw CVC; without one, it fetches a reference for
        // msidnList while the progress dialog covers the wait.
        if(paymentReference!=null){
            presenter.proceedToSummary(presenter.removeSpaces(etCardNumber.getText().toString()),
                    presenter.extractMonth(etExpiryDate.getText().toString()),
                    presenter.extractYear(etExpiryDate.getText().toString()),
                    etCvc.getText().toString());
        }
        else{
            showHideProgressDialog(true);
            presenter.getAdyenTokenPaymentID(this, true, msidnList);
        }
    }

    void onEnterExpiryDate(Editable editable){
        presenter.onEnterExpiryDate(editable);
    }



    @Override
    public void showInvalidExpiry(boolean valid) {
        // false shows the invalid expiry label and true hides it; INVISIBLE keeps the label's
        // space, so the layout does not shift.
        if (valid == false) {
            tvPaymentsInvalidExpiry.setVisibility(View.VISIBLE);
        } else {
            tvPaymentsInvalidExpiry.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void enableDisableButton(boolean enable) {
        // toggle pay button
        if (enable && (tvPaymentsInvalidCc.getVisibility() == View.INVISIBLE) && (tvPaymentsInvalidExpiry.getVisibility() == View.INVISIBLE)) {
            llPay.setEnabled(true);
            tvPay.setEnabled(true);
            llPay.setBackground(ContextCompat.getDrawable(this, R.drawable.button_drawable_primary_curve));
            // Replaces the binding's debouncing listener on llPay with a plain one that also calls
            // initPay.
            llPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPay();
                }
            });

        } else {
            llPay.setBackground(ContextCompat.getDrawable(this, R.drawable.button_drawable_primary_curve));
            llPay.setEnabled(false);
            // The label fills the button and has its own click, so it is disabled with it.
            tvPay.setEnabled(false);
            // Clearing the listener also removes the one installed by the binding, so llPay does
            // nothing until it is enabled again.
            llPay.setOnClickListener(null);
        }
    }

    @Override
    public void onEnterCreditCard(Editable editable){
        presenter.enterCreditCard(editable);
    }

    @Override
    public void focusItem(int editTextViewId) {
        // The id must belong to a view in this layout, or findViewById returns null.
        findViewById(editTextViewId).requestFocus();

    }

    @Override
    public String getTextByViewID(int viewID) {
        // The id must name an EditText; any other view type fails the cast.
        EditText editText = findViewById(viewID);
        return editText.getText().toString();
    }


    @Override
    public void showDialog(boolean b, String error) {
        // Only false shows a dialog, and its message is always built from request_error rather
        // than from the error argument.
        if (!b) {
            DialogUtils.showOkError(this, getSupportFragmentManager()
                    ,getString(R.string.request_error)
                    , "error: "+getString(R.string.request_error),getString(R.string.ok_caps)
                    , null);
        }

    }

    @Override
    public void changeCCformColor(int val) {
        // card type codes: 901 visa, 902 mastercard, 903 invalid, 904 empty
        if (val == 901) {
            etCardNumber.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_visa_card));
            tvPaymentsInvalidCc.setVisibility(View.INVISIBLE);
        } else if (val == 902) {
            etCardNumber.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_master_card));
            tvPaymentsInvalidCc.setVisibility(View.INVISIBLE);
        } else if (val == 904) {
            tvPaymentsInvalidCc.setVisibility(View.INVISIBLE);
            etCardNumber.setBackground(ContextCompat.getDrawable(this, R.drawable.round_et_white));
        } else if (val == 903) {
            tvPaymentsInvalidCc.setVisibility(View.VISIBLE);
            etCardNumber.setBackground(ContextCompat.getDrawable(this, R.drawable.round_et_red));
        }

    }

    /**
     * The editable is not used; the binding calls this after text changes in all three fields, so
     * every edit rechecks the whole form.
     */
    void onEnterCVC(Editable editable){
        wrapUpDetails();
    }

    void wrapUpDetails() {
        // The CVC is passed only as its length, while the card number and expiry go as full text.
        presenter.checkFormCompleteness(etCardNumber.getText().toString(),etExpiryDate.getText().toString(),etCvc.getText().length());
    }

    /**
     * Shows the amount to pay on the pay button and moves focus back to the
     * expiry date when delete is pressed on an empty CVC field.
     */
    public void prepareFields() {
        // Whole pesos, so the ".00" below completes the figure: 70 shows "PAY ₱70.00".
        String tot = "" + (long) AccessTokenPrefs.getPaymentTotalAmount();
        // With several accounts, the label uses the per-account amount times the size of the
        // stored list plus the convenience fee, e.g. 50 × 3 + 10 = 160 shows "PAY ₱160.00", and
        // the cast drops any fraction.
        if (AccessTokenPrefs.isMultipleAccounts()) {
            float addFee = AccessTokenPrefs.getPaymentAmount() * AccessTokenPrefs.getMSISDNList().size();
            float convi = AccessTokenPrefs.getConvenienceFee();
            addFee += convi;
            tot = "" + (long) addFee;
        }
        tvPay.setText("PAY ₱"+tot+".00");


        etCvc.setOnKeyListener(new View.OnKeyListener() {


            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Delete on an empty CVC moves focus back to the expiry field; onKey runs for both
                // the key-down and the key-up event.
                if ((keyCode == KeyEvent.KEYCODE_DEL)&&(etCvc.getText().toString().length()==0))
                {

                    etExpiryDate.requestFocus();
                }
                // Returning false leaves the key event to the EditText's normal handling.
                return false;
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.dettach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Calls the helper's onDestroy on every stop, including when the activity is only hidden
        // and later comes back.
        progressDialogHelper.onDestroy();
    }

    @Override
    public void ProcessPayment(Card card, PaymentMethod paymentMethod) {

        try {
        // Each call registers a new session observer; when that observer receives a session, it
        // encrypts the card using the session's generation time and public key.
        Observer<PaymentSession> paymentSessionListener = new Observer<PaymentSession>() {
                   @Override
                   public void onChanged(@NonNull PaymentSession paymentSession) {
                       // Retrieve the time the PaymentSession was generated.
                       Date paymentSessionGenerationTime = paymentSession.getGenerationTime();
                       try {

                           // call() runs the encryption synchronously on the thread that delivers
                           // the session.
                           EncryptedCard encryptedCard = (EncryptedCard) Cards.ENCRYPTOR.encryptFields(card, paymentSessionGenerationTime, paymentSession.getPublicKey()).call();
                           // Only the encrypted fields go into the details, and the card is
                           // flagged for storing.
                           CardDetails cardDetails = new CardDetails.Builder()
                                   .setEncryptedCardNumber(encryptedCard.getEncryptedNumber())
                                   .setEncryptedExpiryMonth(encryptedCard.getEncryptedExpiryMonth())
                                   .setEncryptedExpiryYear(encryptedCard.getEncryptedExpiryYear())
                                   .setEncryptedSecurityCode(encryptedCard.getEncryptedSecurityCode())
                                   .setStoreDetails(true)
                                   .build();

                           paymentHandler.initiatePayment(paymentMethod, cardDetails);
                           Log.e("init","initiated payment");
                       } catch (Exception e) {
                           // Encryption or initiation failures are logged and an error dialog is
                           // shown to the user.
                           Log.e("ERROR", "payment not initiated", e);
                           showDialog(false, "");
                       }

                   }
               };


            paymentHandler.getPaymentSessionObservable().observe(this, paymentSessionListener);
        } catch (Exception e) {
            // A failure while registering the observer is only logged, with no dialog shown.
            Log.e("error in adyen", "adyen " + e.getLocalizedMessage()+" "+e.getMessage());
        }

    }

    private void verify(String uuid) {
        PaymentVerifyRequest request = new PaymentVerifyRequest(uuid);
    }

    @Override
    public void showHideProgressDialog(boolean show) {
        // Does nothing before the helper exists, and show is skipped when the dialog is already
        // visible.
        if(progressDialogHelper!=null){
            if (show) {
                if (!progressDialogHelper.isVisible()) {
                    progressDialogHelper.show();
                }
            } else {
                progressDialogHelper.hide();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
          // Any returning activity clears the reference, so the next pay tap fetches a new one
          // through getAdyenTokenPaymentID instead of reusing the redirected one.
          paymentReference = null;
    }

    @Override
    public void goToPrevious() {
        // Bound to the back arrow; finishing returns to whatever opened the form.
        this.finish();
    }

}
