/*
 * Shows one promo for purchase and lets the user pay for it through one of four radio-button
 * routes. The promo arrives as a JSON intent extra that createPresenter parses during
 * super.onCreate. onCreate then fills the promo text and balance and builds a map from option
 * layout ids to IPaymentOptions handlers. confirm turns the checked radio button into a layout id:
 * rb1 and rb2 run a local handler through payment(), while rb3 and rb4 need a valid email and go
 * through the presenter, which reports back through view methods such as setPaymentReference,
 * controlDialog and goToNextActivity. The activity forwards its stop, result and permission
 * callbacks to whichever handler was last selected.
 */
package ph.com.talribex.mybusiness.landing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adyen.checkout.core.PaymentReference;
import com.adyen.checkout.core.StartPaymentParameters;
import com.adyen.checkout.ui.CheckoutController;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnCheckChangeListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnTextChangeListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPromoValidDateFactory;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.FeaturedPromos;
import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.PromoValidDate;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.BalanceDao;
import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.http.model.BalanceData;
import ph.com.talribex.mybusiness.http.model.ConvenienceFeeResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.landing.paymentoptions.CreditDebitCardPayment;
import ph.com.talribex.mybusiness.landing.paymentoptions.IPaymentOptions;
import ph.com.talribex.mybusiness.landing.paymentoptions.OnActivityLifecycleListener;
import ph.com.talribex.mybusiness.landing.paymentoptions.OnActivityResultListener;
import ph.com.talribex.mybusiness.landing.paymentoptions.OnRequestPermissionsResultListener;
import ph.com.talribex.mybusiness.landing.paymentoptions.PrepaidWifiLoadPayment;
import ph.com.talribex.mybusiness.landing.paymentoptions.ShareAPromoPayment;
import ph.com.talribex.mybusiness.payments.AdyenInitiator;
import ph.com.talribex.mybusiness.payments.PaymentsTransactionSummaryActivity;
import ph.com.talribex.mybusiness.payments.PromoModelStrings;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.StringFormatUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

/**
 * Mosby MvpActivity supplies the presenter field and getPresenter(), using the instance returned
 * by createPresenter; this class is also the view the presenter calls back into.
 */
public class ChoosePaymentOptionActivity extends MvpActivity<ChoosePaymentOptionView, ChoosePaymentOptionPresenter>
        implements ChoosePaymentOptionView {

    public static final String TAG = ChoosePaymentOptionActivity.class.getSimpleName();
    /**
     * Intent extra key whose value is a Gson JSON string of PromoData, parsed in createPresenter.
     */
    public static final String PROMO_DATA = "PROMO_DATA";
    public static final String PAYMENT_PREPAID_WIFI_LOAD = "payment_prepaid_wifi_load";
    /**
     * The same key is used to read the incoming number list and to forward it to the transaction
     * summary screen.
     */
    public static final String MSISDN_LIST = "MSISDN_LIST";
    /**
     * When this boolean extra is true, the multiple-number layout is inflated instead of the
     * single one.
     */
    public static final String MULTI_MODE = "MULTI_MODE";
    private static final String HOMESURF15_KEYWORD = "HOMESURF15";
    /**
     * Package name used to check whether the app is installed, to get its launch intent, and to
     * fill the store URI formats in gCash.
     */
    public static final String GCASH_PACKAGE = "com.globe.gcash.android";
    @BindView(R.id.tv_confirm_details)
    TextView tvConfirmDetails;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_convenience)
    TextView tvConvenience;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.sv_payment_list)
    ScrollView svPaymentList;
    @BindView(R.id.tv_payment_mobile)
    TextView tvPaymentMobile;
    @BindView(R.id.tv_payment_gcash)
    TextView tvPaymentGcash;
    @BindView(R.id.tv_payment_cc)
    TextView tvPaymentCc;
    @BindView(R.id.tv_prepaid_loading_header)
    TextView tvPrepaidLoadingHeader;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.iv_prepaid_loading)
    ImageView ivPrepaidLoading;
    private Gson mGson = new Gson();
    /**
     * Starts as an empty PromoData, so a missing PROMO_DATA extra leaves these defaults in place
     * for the display code and the handlers.
     */
    private PromoData mPromoData = new PromoData();

    private CompositeDisposable mCompositeDisposable;

    private RippleProgressDialog mRippleProgressDialog;
    /**
     * Set only in payment(); it stays null until the rb1 or rb2 route runs, and the null checks
     * below depend on that.
     */
    private IPaymentOptions mSelectedPaymentOption;
    /**
     * Keys are payment option layout ids; the value stored for the gcash id is null.
     */
    private Map<Integer, IPaymentOptions> mPaymentOptionMap;
    private FragmentManager fm;
    /**
     * Holds either a four-character entry from the PIN dialog or "0"; it is null until the PIN
     * text first changes.
     */
    private String pin;
    /**
     * Last state of the reminder dialog's checkbox, written to LoginStatePrefs only when that
     * dialog's positive button is pressed.
     */
    private boolean isShareAPromoChecked;

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_email_error)
    TextView tvEmailError;
    @BindView(R.id.ll_payment_opt_via_wifi_load)
    @Nullable
    LinearLayout mBtnWifiLoadPayment;
    @BindView(R.id.view_payment_opt_via_wifi_load)
    @Nullable
    View mBtnWifiLoadPaymentSeparator;
    @BindView(R.id.ll_payment_opt_via_share_a_promo)
    LinearLayout mBtnShareAPromoPayment;
    @BindView(R.id.ll_payment_opt_via_credit_debit)
    LinearLayout mBtnDebitCreditPayment;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_promo_name)
    TextView mTvPromoName;
    @BindView(R.id.tv_promo_details)
    TextView mTvPromoDetails;
    @BindView(R.id.tv_extra_note)
    TextView tvExtraNote;

    /**
     * Stays an empty list when the intent carries no MSISDN_LIST extra, so forwarding it never
     * passes null.
     */
    private ArrayList<String> msidnList = new ArrayList<>();

    /**
     * Filled by the presenter through setPaymentReference and forwarded as
     * EXTRA_PAYMENT_REFERENCE; it is still null if that callback has not run before navigation.
     */
    private Parcelable parcelablePaymentReference;

    /**
     * Gathers display strings from setPromoDetails, updatePaymentOptionNote and goToNextActivity,
     * then travels whole to the summary screen as PAYMENT_PROMO_STRING.
     */
    private PromoModelStrings promoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");

        // A null result keeps the empty default list.
        if(getIntent().getStringArrayListExtra(MSISDN_LIST) != null){
            msidnList = getIntent().getStringArrayListExtra(MSISDN_LIST);
        }

        // The layout must be set before ButterKnife.bind below, because binding looks up views in
        // the current content view.
        if(getIntent().getBooleanExtra(MULTI_MODE, false)){
            setContentView(R.layout.activity_prepaid_options_multiple);
        }else{
            setContentView(R.layout.activity_prepaid_options);
        }

        ButterKnife.bind(this);
        mRippleProgressDialog = new RippleProgressDialog();
        fm = getSupportFragmentManager();

        onBackPressedListener();

        // promoModel has to exist before setPromoDetails writes the validity and description
        // strings into it.
        promoModel = new PromoModelStrings();

        setPromoDetails();
        // The wifi-load handler built here gets the result of hasEnoughBalance at this moment, so
        // a balance change later on this screen does not reach it.
        setPaymentOptions();

        // The balance is formatted as currency and wrapped in bold tags before being rendered as
        // HTML.
        mTvBalance.setText(TextUtils.getHtmlSpannedText(getString(R.string.you_have_x_load, "<b>"
                + TextUtils.formatAsCurrency(getCurrentBalance(), "PhP") + "</b>")));
        updatePaymentOptionNoteAndValidations();
        // The returned token is not used here; the call is made for its side effect of starting
        // the checkout controller.
        initAdyen();
        initializeTermsAndConditions();
        // The presenter receives the raw balance; setDisabledItem(boolean) below is the matching
        // view callback that dims or enables the prepaid load option.
        presenter.setDisabledItem(getCurrentBalance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the fee note is refreshed when the user returns from another
        // screen.
        presenter.getConvenienceFee(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRippleProgressDialog.onDestroy();
        if (mCompositeDisposable != null) {
            // A CompositeDisposable cannot be reused once disposed; getCompositeDisposable creates
            // a new one if any code asks for it again.
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void setConvenienceFee(ConvenienceFeeResponse convenienceFeeResponse) {
        // The flag and fee are read from AccessTokenPrefs rather than from the response argument;
        // only a flag value of exactly 1 shows the note, and any other value hides it.
        if(AccessTokenPrefs.getConvenienceEnabled() == 1){
            tvConvenience.setVisibility(View.VISIBLE);
            tvConvenience.setText(getString(R.string.form_5_peso_note, "" +
                    TextUtils.formatAsCurrency(AccessTokenPrefs.getConvenienceFee().floatValue(), "Php")));
        }else{
            tvConvenience.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDisabledItem(boolean hasEnoughBalance) {
        // With enough balance the header and icon return to full opacity, but rb2 is only
        // re-enabled for single-account users. For example, hasEnoughBalance false gives 0.5 alpha
        // and a disabled rb2 whatever the account count.
        if(hasEnoughBalance){
            ivPrepaidLoading.setAlpha(1f);
            tvPrepaidLoadingHeader.setAlpha(1f);
            if(!AccessTokenPrefs.isMultipleAccounts()){
                rb2.setEnabled(hasEnoughBalance);
            }
        }else{
            ivPrepaidLoading.setAlpha(0.5f);
            tvPrepaidLoadingHeader.setAlpha(0.5f);
            rb2.setEnabled(hasEnoughBalance);
        }
    }

    @Override
    public void controlDialog(boolean isShown) {
        if(isShown){
            // The dialog is shown on the fragment manager stored in onCreate.
            mRippleProgressDialog.show(fm);
        }else{
            mRippleProgressDialog.dismiss();
        }
    }

    @Override
    public void setPaymentReference(PaymentReference paymentReference) {
        // Stored as a Parcelable so it can be put straight into the summary intent.
        parcelablePaymentReference = paymentReference;
    }

    @Override
    public void showErrorDialog(String str, Throwable newThread) {
        // When a throwable is present, its localized message replaces the caller's text; the
        // progress dialog is dismissed after the error is shown.
        if(newThread != null){
            str = newThread.getLocalizedMessage();
        }
        DialogUtils.showOkError(
                getApplicationContext(),
                getSupportFragmentManager(),
                getString(R.string.request_error),
                str, getString(R.string.ok_caps),
                null);
        mRippleProgressDialog.dismiss();
    }

    void changeEmailColor(boolean toRed){
        // Swaps the field background between the red and the white rounded drawable to flag email
        // validity.
        if(toRed) etEmail.setBackground(ContextCompat.getDrawable(this, R.drawable.round_et_red));
        else etEmail.setBackground(ContextCompat.getDrawable(this, R.drawable.round_et_white));
    }

    @Override
    public void initializeTermsAndConditions() {
        SpannableString spanString = new SpannableString(getString(R.string.form_confirm_details));

        // Opens the terms page in whatever app handles ACTION_VIEW for the URI; updateDrawState
        // recolors the link text to the brand blue.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("https://www.provider.example/website-terms-conditions.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.bb_brand_blue));
            }

        };

        // Works like the terms span but opens the privacy policy page.
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("https://www.provider.example/privacy-policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getApplicationContext(), R.color.bb_brand_blue));
            }

        };
        // Character ranges of the terms-and-conditions and privacy-policy phrases in the text
        spanString.setSpan(clickableSpan, 28, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(privacyPolicySpan, 59, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvConfirmDetails.setMovementMethod(LinkMovementMethod.getInstance());
        tvConfirmDetails.setText(spanString);

    }

    @Override
    public void dummyPaymentHandler(StartPaymentParameters startPaymentParameters) {
        // Request code 1 makes the checkout result come back through onActivityResult, which
        // forwards it only if a handler is selected.
        CheckoutController.getCheckoutHandler(startPaymentParameters).handlePaymentMethodDetails(this, 1);
    }

    @Override
    public void disableEnableConfirm() {
        // For rb3 and rb4 the button follows email validity and the error label and field color
        // change with it; for rb1 and rb2 it is simply enabled. If no radio button is checked, the
        // button is left as it was.
        if(rb3.isChecked() || rb4.isChecked()){
            if(presenter.checkValidEmail(etEmail.getText().toString())){
                tvEmailError.setVisibility(View.GONE);
                btnConfirm.setEnabled(true);
                changeEmailColor(false);
            }else{
                tvEmailError.setVisibility(View.VISIBLE);
                btnConfirm.setEnabled(false);
                changeEmailColor(true);

            }
        }else{
            if(rb1.isChecked() || rb2.isChecked()) btnConfirm.setEnabled(true);
        }
    }

    protected void selectPaymentRadioButton(RadioButton radioButton) {
        if(radioButton.isChecked()){

        }
        // Each case checks its own button and explicitly unchecks the other three, so only one
        // radio button stays checked, and the matching label turns brand blue.
        int checkedId = radioButton.getId();
        switch (checkedId){
            case R.id.rb_1:
                // The prepaid routes need no email, so the email row is hidden.
                rlEmail.setVisibility(View.GONE);
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(false);
                tvPrepaidLoadingHeader.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                tvPaymentMobile.setTextColor(getResources().getColor(R.color.bb_brand_blue));
                tvPaymentGcash.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                tvPaymentCc.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                btnConfirm.setEnabled(true);
                break;
            case R.id.rb_2:
                rlEmail.setVisibility(View.GONE);
                rb1.setChecked(false);
                rb2.setChecked(true);
                rb3.setChecked(false);
                rb4.setChecked(false);
                tvPrepaidLoadingHeader.setTextColor(getResources().getColor(R.color.bb_brand_blue));
                tvPaymentMobile.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                tvPaymentGcash.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                tvPaymentCc.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                btnConfirm.setEnabled(true);
                break;
            case R.id.rb_3:
                // The list is scrolled to the top before the email row is revealed and focused.
                svPaymentList.fullScroll(View.FOCUS_UP);
                rlEmail.setVisibility(View.VISIBLE);

                etEmail.requestFocus();
                // Only this case forces the soft keyboard open; the rb4 case requests focus
                // without it.
                showKeyboard();

                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
                rb4.setChecked(false);
                tvPrepaidLoadingHeader.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                tvPaymentMobile.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                tvPaymentGcash.setTextColor(getResources().getColor(R.color.bb_brand_blue));
                tvPaymentCc.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                // Confirm starts enabled only if the email already typed passes the presenter's
                // check.
                btnConfirm.setEnabled(presenter.checkValidEmail(etEmail.getText().toString()));
                // The chosen method label is persisted so later screens can read it from
                // AccessTokenPrefs.
                AccessTokenPrefs.savePaymentMethod(getString(R.string.gcash));
                break;
            case R.id.rb_4:
                svPaymentList.fullScroll(View.FOCUS_UP);
                rlEmail.setVisibility(View.VISIBLE);

                etEmail.requestFocus();

                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(false);
                rb4.setChecked(true);
                tvPrepaidLoadingHeader.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                tvPaymentMobile.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                tvPaymentGcash.setTextColor(getResources().getColor(R.color.bb_dark_grey));
                tvPaymentCc.setTextColor(getResources().getColor(R.color.bb_brand_blue));
                btnConfirm.setEnabled(presenter.checkValidEmail(etEmail.getText().toString()));
                AccessTokenPrefs.savePaymentMethod(getString(R.string.credit_debit_card));
                break;
        }
    }

    @Override
    public void goToNextActivity(int checkedId) {
        // The promo name and details are captured for every checkedId, but only the rb3 and rb4
        // ids lead to navigation.
        promoModel.setPromo_name(""+mTvPromoName.getText().toString());
        AccessTokenPrefs.savePaymentPromo(""+mTvPromoName.getText().toString());
        promoModel.setPromo_model(mTvPromoDetails.getText().toString());
        if(checkedId == R.id.rb_3 || checkedId == R.id.rb_4){
            mRippleProgressDialog.dismiss();
            // The summary screen receives the number list, the gathered promo strings and the
            // payment reference set earlier by the presenter.
            Intent intent = new Intent(ChoosePaymentOptionActivity.this, PaymentsTransactionSummaryActivity.class);
            intent.putExtra(MSISDN_LIST, msidnList);
            intent.putExtra("PAYMENT_PROMO_STRING", promoModel);
            intent.putExtra("EXTRA_PAYMENT_REFERENCE", parcelablePaymentReference);
            startActivity(intent);
        }
    }

    public void showKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, rather than closing
        // when focus moves.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    private void updatePaymentOptionNoteAndValidations() {
        // An IllegalArgumentException from the presenter is only logged, so the screen still
        // opens, just without the extra note.
        try {
            getPresenter().updatePaymentOptionNoteAndValidations();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private boolean hasEnoughBalance() {
        BigDecimal currentBalance = getCurrentBalance();
        // Equality counts as enough: a balance of 50 against a price of 50 gives compareTo 0, so
        // the result is true.
        return currentBalance.compareTo(mPromoData.getPrice()) >= 0;
    }

    private BigDecimal getCurrentBalance() {
        // With no stored balance for the current user, the value stays "0". Grouping commas are
        // stripped because the BigDecimal constructor rejects them: "1,250.00" becomes "1250.00".
        // Any other non-numeric text still makes new BigDecimal throw NumberFormatException.
        String currentBalance = "0";
        BalanceDao balanceDao = BalanceDao.createBalanceDaoInstance();
        BalanceData balanceData = balanceDao.getBalance(LoginStatePrefs.getCurrentUserId());
        if (balanceData != null) {
            currentBalance = balanceData.getAmount();
        }
        currentBalance = currentBalance.replaceAll(",", "");
        return new BigDecimal(currentBalance);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
        // Here subscriptions are disposed only when the screen is finishing, so a stop caused by
        // going to the background keeps them alive. onDestroy disposes them in every case.
        if (isFinishing()) {
            getCompositeDisposable().dispose();
        }
        if (mSelectedPaymentOption != null) {
            ((OnActivityLifecycleListener) mSelectedPaymentOption).onStop();
        }
    }

    @Override
    public String initAdyen(){
        // Starts the checkout flow with an AdyenInitiator, then returns the SDK token currently
        // stored in AccessTokenPrefs.
        CheckoutController.startPayment(this, new AdyenInitiator());
        String adyenSDKToken = AccessTokenPrefs.getAdyenSDKToken();
        return adyenSDKToken;
    }

    @Override
    public ChoosePaymentOptionPresenter createPresenter() {
        Log.i(TAG, "ChoosePaymentOptionPresenter");
        String promoDataJson = getIntent().getStringExtra(PROMO_DATA);
        if (promoDataJson != null) {
            // Gson maps the JSON extra onto PromoData; without the extra, the default empty
            // instance is passed to the presenter.
            mPromoData = mGson.fromJson(promoDataJson, PromoData.class);
        }
        // The local wall-clock time is turned into an Instant by reading it as UTC.
        LocalDateTime now = LocalDateTime.now();
        FeaturedPromoValidDateFactory factory = new FeaturedPromoValidDateFactory(PromoDateDao.createDaoInstance());
        PromoValidDate activation = null;
        try {
            // If the factory rejects the featured promo, the error is logged and the presenter
            // receives a null activation date.
            activation = factory.makeDate(FeaturedPromos.BigBang.getFeaturedPromo());
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
        return new ChoosePaymentOptionPresenter(mPromoData, now.toInstant(ZoneOffset.UTC), activation);
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        if (mSelectedPaymentOption != null) {
            // The selected handler is cancelled before the default back handling finishes the
            // activity.
            mSelectedPaymentOption.cancel();
        }
        super.onBackPressed();
    }

    private void onBackPressedListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setPromoDetails() {
        // allocStr starts as the base allocation and becomes the sum with the free allocation when
        // both convert; for example, an alloc of 10 and a free alloc of 5 show as "15". If either
        // is null, the exception is swallowed and only the base allocation is shown.
        String alloc = String.valueOf(mPromoData.getAlloc());
        String allocStr = "" + alloc;

        try{
            int allocSum = mPromoData.getAlloc().intValue() + mPromoData.getFreeAlloc().intValue();
            allocStr = "" + allocSum;
        }catch (Exception e){
            e.fillInStackTrace();
        }

        mTvPromoName.setText(StringFormatUtils.removeNewLine(mPromoData.getName()));
        String addOn = "";
        // The add-on suffix goes only into the on-screen details, not into the validity text
        // stored in promoModel below.
        if (mPromoData.isAddon()) {
            addOn = ", add on to GoSURF 50";
        }
        mTvPromoDetails.setText(TextUtils.getHtmlSpannedText(getString(R.string.x_for_x_valid_x,
                "<b>" + allocStr + mPromoData.getAllocUom() + "</b>",
                "<b>" + mPromoData.getDescription() + "</b>",
                "valid for " + mPromoData.getValidity() + " " + mPromoData.getValidityUom() + addOn)));

        promoModel.setPromo_validity_text("valid for " + mPromoData.getValidity() + " " + mPromoData.getValidityUom());
        promoModel.setPromo_data_and_description_text(allocStr + mPromoData.getAllocUom() + " " +
                mPromoData.getDescription());
    }

    private void setPaymentOptions() {
        mPaymentOptionMap = new HashMap<>();
        // Each handler gets the same mPromoData. Share-a-promo also gets the fragment manager for
        // its dialogs, and wifi load gets the shared disposable container and the balance check
        // made now.
        mPaymentOptionMap.put(R.id.ll_payment_opt_via_share_a_promo,
                new ShareAPromoPayment(this,
                        getSupportFragmentManager(),
                        mPromoData));
        mPaymentOptionMap.put(R.id.ll_payment_opt_via_gcash, null);
        mPaymentOptionMap.put(R.id.ll_payment_opt_via_wifi_load,
                new PrepaidWifiLoadPayment(this,
                        mPromoData,
                        getCompositeDisposable(),
                        hasEnoughBalance()));

        mPaymentOptionMap.put(R.id.ll_payment_opt_via_credit_debit,
                new CreditDebitCardPayment(mPromoData));
    }

    private CompositeDisposable getCompositeDisposable() {
        // The container is created lazily and recreated after disposal, so a call made after
        // onStop disposed it still gets a usable one.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable;
    }

    public void submit(View view){
        Log.i(TAG, "submit");
    }

    public void confirm(View view){
        if(rb4.isChecked() || rb3.isChecked()){
            // For rb3 and rb4 the email is saved before its validity is checked, so an invalid
            // entry is still written to prefs.
            AccessTokenPrefs.savePaymentEmail(etEmail.getText().toString());
        }

        if(rb1.isChecked()){
            // Each radio button is turned into the id of its payment option layout, which
            // checkPaymentOption then dispatches.
            checkPaymentOption(R.id.ll_payment_opt_via_share_a_promo);
        } else if(rb2.isChecked()){
            checkPaymentOption(R.id.ll_payment_opt_via_wifi_load);
        } else if(rb3.isChecked()){
            if(ValidationUtils.isValidEmail(etEmail.getText().toString())){
                // The progress dialog opens before the presenter requests a payment ID, and is
                // closed through controlDialog, showErrorDialog or goToNextActivity.
                controlDialog(true);
                tvEmailError.setVisibility(View.GONE);
                checkPaymentOption(R.id.ll_payment_opt_via_gcash);
                presenter.getGCashTokenPaymentID(this, msidnList);
                changeEmailColor(false);
            }else{
                tvEmailError.setVisibility(View.VISIBLE);
                changeEmailColor(true);
            }
        } else if(rb4.isChecked()){
            if(ValidationUtils.isValidEmail(etEmail.getText().toString())){
                controlDialog(true);
                tvEmailError.setVisibility(View.GONE);
                checkPaymentOption(R.id.ll_payment_opt_via_credit_debit);
                // Same order as the rb3 branch, but this one asks the presenter for a card payment
                // token.
                presenter.getAdyenTokenPaymentID(this, msidnList);
            }else{
                tvEmailError.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The selected handler must implement OnActivityResultListener. This includes results for the
     * request code 1 used in dummyPaymentHandler. GCash and card pay through the presenter, so no
     * handler is selected for them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult");
        // Results that arrive before any handler is selected are dropped after the super call.
        if (mSelectedPaymentOption != null)
            ((OnActivityResultListener) mSelectedPaymentOption).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
        // This needs the selected handler to implement OnRequestPermissionsResultListener; nothing
        // is forwarded when no handler is selected.
        if (mSelectedPaymentOption != null)
            ((OnRequestPermissionsResultListener) mSelectedPaymentOption).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void updatePaymentOptionNote(String extraNote) {
        // The note is made visible and also stored in promoModel, so the summary screen shows the
        // same text.
        tvExtraNote.setVisibility(View.VISIBLE);
        tvExtraNote.setText(extraNote);
        promoModel.setExtra_note(extraNote);
    }

    private void checkPaymentOption(int viewId) {
        switch (viewId) {
            case R.id.ll_payment_opt_via_share_a_promo:
                // Once the user has opted out of the reminder, the reminder dialog is skipped and
                // the PIN dialog opens directly.
                if (LoginStatePrefs.getShareAPromoReminder()) {
                    showShareAPromoPinDialog(viewId);
                } else {
                    showShareAPromoDialog(viewId);
                }
                break;
            case R.id.ll_payment_opt_via_credit_debit:
                // The card and gcash routes hand off to the presenter instead of using the local
                // handler map.
                presenter.goToActivity(R.id.ll_payment_opt_via_credit_debit);
                break;
            case R.id.ll_payment_opt_via_gcash:
                presenter.goToActivity(R.id.ll_payment_opt_via_gcash);
                break;
            default:
                // Any other id, in practice the wifi-load layout, runs its mapped handler
                // directly.
                payment(viewId);
                break;
        }
    }

    private void showShareAPromoDialog(final int viewId) {
        Context context = getApplicationContext();
        FragmentManager fm = getSupportFragmentManager();
        DialogOnClickListener onPositiveButtonClick = new DialogOnClickListener() {
            @Override
            public void onClick() {
                Log.i(TAG, "onClick");
                // Saving the checkbox state here means that, on the next confirm,
                // checkPaymentOption skips this reminder if the box was ticked.
                LoginStatePrefs.setShareAPromoReminder(isShareAPromoChecked);
                showShareAPromoPinDialog(viewId);
            }
        };
        DialogOnCheckChangeListener checkBoxListener = new DialogOnCheckChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i(TAG, "onCheckedChanged");
                isShareAPromoChecked = isChecked;
            }
        };
        // The DAO instance is created before the static getUserById lookup supplies the nickname
        // shown in the dialog.
        AccountDao.createInstance();
        DialogUtils.showPrepaidShareAPromoReminder(context,
                fm,
                onPositiveButtonClick,
                checkBoxListener,
                AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getNickname());
    }

    private void showShareAPromoPinDialog(final int viewId) {
        DialogUtils.showPrepaidShareAPromoPin(getApplicationContext(),
                getSupportFragmentManager(),
                new DialogOnTextChangeListener() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        Log.i(TAG, "afterTextChanged");
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        Log.i(TAG, "beforeTextChanged");
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        Log.i(TAG, "onTextChanged");
                        // Only an entry exactly four characters long is kept; for example, "123"
                        // or "12345" store "0".
                        if (charSequence.toString().length() == 4) {
                            pin = charSequence.toString();
                        } else {
                            pin = "0";
                        }
                    }
                },
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        Log.i(TAG, "onClick");
                        // The pin is null when no text was ever typed, so the "0" fallback covers
                        // that case as well.
                        LoginStatePrefs.setShareAPromoPin(pin != null && pin.length() == 4 ? pin : "0");
                        payment(viewId);
                    }
                },
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        Log.i(TAG, "onClick");
                        // The negative button still proceeds with payment, only with the PIN reset
                        // to "0".
                        LoginStatePrefs.setShareAPromoPin("0");
                        payment(viewId);
                    }
                });
    }

    private void showGCashDialog() {
        // The first button only closes the dialog; the second opens the FAQ page through gCash(1).
        DialogUtils.showGcashWithFAQ(getApplicationContext(),
                getSupportFragmentManager(),
                getString(R.string.gcash),
                getString(R.string.download_gcash),
                getString(R.string.ok),
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                    }
                },
                new DialogOnClickListener(){

                    @Override
                    public void onClick() {
                        gCash(1);
                    }
                });
    }

    private void payment(int viewId) {
        // Recording the handler here is what lets later lifecycle, result and permission callbacks
        // reach it.
        mSelectedPaymentOption = mPaymentOptionMap.get(viewId);
        mSelectedPaymentOption.pay();
    }

    private void checkGCash(){
        PackageManager pm = getPackageManager();
        // If the app is installed it is launched directly; otherwise the download dialog is shown.
        if(AppUtils.isPackageInstalled(GCASH_PACKAGE, pm)){
            try{
                Intent openPackageIntent = pm.getLaunchIntentForPackage(GCASH_PACKAGE);
                startActivity(openPackageIntent);
            }catch(Exception e){
                Log.e(TAG, e.getMessage());
            }

        }else {
            showGCashDialog();
        }
    }

    private void gCash(int i){
        // Case 1 opens the FAQ link; every other value opens the app's store listing, first
        // through the market URI.
        switch (i){
            case 1:
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.gcash_faq_link)));
                    startActivity(intent);
                }catch(Exception e){
                    Log.i(TAG, e.getMessage());
                }
                break;
            default:
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.google_market, GCASH_PACKAGE))));
                }catch(ActivityNotFoundException e){
                    // No market app installed; fall back to the store web page
                    Log.e(TAG, e.getMessage());
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.google_play, GCASH_PACKAGE))));
                }
                break;
        }
    }

}
