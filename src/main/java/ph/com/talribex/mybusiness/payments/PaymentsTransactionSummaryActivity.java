/*
 * Shows the payment summary before checkout and then sends the user on to the next payment screen.
 * onCreate binds the views, attaches the presenter, reads the payment reference, promo strings and
 * optional number list from the Intent, and then calls presenter.init, which calls back into
 * instantiateUI. That order matters because instantiateUI uses the promo strings and bound views
 * at once. instantiateUI fills amounts from AccessTokenPrefs and may change the presenter's route
 * to GCash. clickNext passes that route to goToActivity, which starts the matching screen and
 * finishes this one.
 */
package ph.com.talribex.mybusiness.payments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adyen.checkout.core.PaymentReference;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class PaymentsTransactionSummaryActivity extends AppCompatActivity implements PaymentsTransactionSummaryPresenter.View, PaymentsMultipleBranchesTransactionSummaryAdapter.PaymentsMultipleBranchesTransactionSuccessListener {

    Button btn_nextPTS;

    ImageButton ivBackPTS;

    TextView tvHeader;
    TextView tvPromoName;
    TextView tvPromoDetails;
    TextView tvExtraNote;
    TextView tvCCReminder;
    TextView tvPaymentConvenienceFee;
    TextView tvMobile;
    TextView tvPaymentAmount;
    TextView tvPaymentTotalAmount;
    RelativeLayout rlConvenienceFee;
    RelativeLayout rlOtherFees;
    RelativeLayout rlSideBySide;
    RecyclerView rvBranchManagers;

    /**
     * fm, ft and loading are set only in initFragment, which instantiateUI calls, so they stay
     * null until presenter.init has run.
     */
    FragmentManager fm;
    FragmentTransaction ft;
    private RippleProgressDialog loading;
    PaymentsTransactionSummaryPresenter presenter = new PaymentsTransactionSummaryPresenter();
    public static final String EXTRA_PAYMENT_REFERENCE = "EXTRA_PAYMENT_REFERENCE";
    /**
     * Route codes that goToActivity compares against. GO_TO_BACK opens this same activity again,
     * and GO_TO_SKIP opens the success screen.
     */
    public static final int GO_TO_BACK = 32302;
    public static final int GO_TO_SKIP = 32301;
    public static final int GO_TO_NEXT = 42303;
    public static final int GO_TO_GCASH = 52303;
    private PaymentReference parcelablePaymentReference;
    private PromoModelStrings promoModelStrings;
    public static final String PAYMENT_PROMO_STRING = "PAYMENT_PROMO_STRING";

    /**
     * Stays an empty list when the Intent has no "MSISDN_LIST", so the forms screen never receives
     * null for it.
     */
    private ArrayList<String> msidnList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_transaction_summary);
        ButterKnife.bind(this);
        presenter.attachView(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        if(getIntent().getStringArrayListExtra("MSISDN_LIST") != null) {
            msidnList = getIntent().getStringArrayListExtra("MSISDN_LIST");
        }

        parcelablePaymentReference = getIntent().getParcelableExtra(EXTRA_PAYMENT_REFERENCE);
        // instantiateUI reads this without a null check, so every caller that launches this
        // activity must put a PromoModelStrings under PAYMENT_PROMO_STRING.
        promoModelStrings = (PromoModelStrings)getIntent().getSerializableExtra(PAYMENT_PROMO_STRING);

        // init calls instantiateUI right away, so it has to come after the extras above are read.
        presenter.init();
    }

    private void initFragment() {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        loading = new RippleProgressDialog();
    }

    /**
     * Calls the superclass back handling directly, the same as a system back press.
     */
    public void goBack(){
        super.onBackPressed();
    }

    /**
     * The route is GO_TO_NEXT unless instantiateUI switched it to GO_TO_GCASH.
     */
    public void clickNext() {
        goToActivity(presenter.getStaticRoute());
    }

    @Override
    public void instantiateUI() {
        initFragment();

       final Account user;
        // The account for the logged-in user id is used without a null check for its account
        // number and mobile display.
        user = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());


        Log.e("transcsummar", "" + user.getAccountNum());

        tvExtraNote.setText(promoModelStrings.getExtra_note());
        // The description is wrapped in a bold tag and the whole string is rendered as HTML.
        tvPromoDetails.setText(TextUtils.getHtmlSpannedText(getString(R.string.x_for_x_valid_x, "<b>" + promoModelStrings.getPromo_data_and_description_text(), " </b>", promoModelStrings.getPromo_validity_text())));
        tvPromoName.setText(promoModelStrings.getPromo_name());
        // This first total comes from the stored total amount and is overwritten below for GCash
        // or multiple accounts.
        tvPaymentTotalAmount.setText(TextUtils.formatAsCurrencyModified(AccessTokenPrefs.getPaymentTotalAmount(), "P"));
        tvPaymentAmount.setText(TextUtils.formatAsCurrency(AccessTokenPrefs.getPaymentAmount(), "P"));
        tvPaymentConvenienceFee.setText(TextUtils.formatAsCurrency(AccessTokenPrefs.getConvenienceFee(), "P"));
        tvMobile.setText(TextUtils.getFormattedMobileNumber(user.getAccountNum()));
        // The fee is kept in a local so the GCash branch can set it to zero before the
        // multi-account total uses it.
        float convenienceFee = AccessTokenPrefs.getConvenienceFee();

        if(AccessTokenPrefs.getPaymentMethod().equalsIgnoreCase(getString(R.string.gcash))){
            convenienceFee = 0;
            presenter.setStaticRoute(GO_TO_GCASH);
            // With GCash no fee is added, so a stored amount of 100 shows a total of 100.
            tvPaymentTotalAmount.setText(TextUtils.formatAsCurrencyModified(AccessTokenPrefs.getPaymentAmount()+convenienceFee, "P"));
            rlConvenienceFee.setVisibility(View.GONE);
            rlOtherFees.setVisibility(View.GONE);
            tvCCReminder.setText(getString(R.string.payments_transaction_to_be_charge_to_gcash));
        }

        Log.e("multiple accountsxxx" + AccessTokenPrefs.getPaymentMethod(), "" + AccessTokenPrefs.isMultipleAccounts());

        // The per-number amount is multiplied before the fee is added. For example, fee 10, amount
        // 100 and 3 numbers gives 10 + 300 = 310, or 300 with GCash.
        if(AccessTokenPrefs.isMultipleAccounts()){
            tvPaymentTotalAmount.setText(TextUtils.formatAsCurrency(convenienceFee+ AccessTokenPrefs.getPaymentAmount() * AccessTokenPrefs.getMSISDNList().size(), "Php"));
            rlSideBySide.setVisibility(View.GONE);

            PaymentsMultipleBranchesTransactionSummaryAdapter adapterBranch = new PaymentsMultipleBranchesTransactionSummaryAdapter(
                    getApplicationContext(), AccessTokenPrefs.getMSISDNList(), AccessTokenPrefs.getMSISDNNickname(), AccessTokenPrefs.getPaymentAmount(), this);
            rvBranchManagers.setAdapter(adapterBranch);
            rvBranchManagers.setLayoutManager(new LinearLayoutManager(this));
        }

        // Fee rows are shown only when convenience fees are enabled and the method is not GCash.
        // In every other case they are hidden.
        if(AccessTokenPrefs.getConvenienceEnabled()==1){

            if(AccessTokenPrefs.getPaymentMethod().equalsIgnoreCase(getString(R.string.gcash))){
                rlConvenienceFee.setVisibility(View.GONE);
                rlOtherFees.setVisibility(View.GONE);
            }else{
                rlConvenienceFee.setVisibility(View.VISIBLE);
                rlOtherFees.setVisibility(View.VISIBLE);
            }

        }else{

            rlConvenienceFee.setVisibility(View.GONE);
            rlOtherFees.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loading is null if instantiateUI never ran.
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
        // Detaching also disposes the presenter's subscriptions.
        presenter.dettach();
    }

    @Override
    public void goToActivity(int route) {
        // A route that matches no branch leaves this empty Intent.
        Intent next = new Intent();

        if(route ==  GO_TO_BACK) {
            next = new Intent(getApplicationContext(), PaymentsTransactionSummaryActivity.class);
        }else if (route == GO_TO_SKIP){
            next = new Intent(getApplicationContext(), PaymentsSuccessActivity.class);
        }else if (route == GO_TO_NEXT){
            next = new Intent(getApplicationContext(), PaymentsFormsActivity.class);
            // Only the forms route forwards the payment reference and the number list.
            next.putExtra(EXTRA_PAYMENT_REFERENCE, parcelablePaymentReference);
            next.putExtra("MSISDN_LIST", msidnList);
        }else if (route == GO_TO_GCASH){
            next = new Intent(this, PaymentsGCASHWebViewActivity.class);
        }
        // If startActivity throws, the error is only logged and finish is skipped, so this screen
        // stays open.
        try {
            startActivity(next);
            finish();
        }
        catch(Exception ex){
            Log.e("error" + ex.getMessage(), " " + ex.getLocalizedMessage());
        }
    }

    @Override
    public void showHideLoading(boolean show) {
        if (loading != null) {
            // Shows the dialog only when it is hidden and show is true. Every other case dismisses
            // it, including show=true while it is already showing.
            if (!loading.isShowing() && show) {
            loading.show(fm);
        } else if (loading.isShowing()) {
            loading.dismiss();
        } else {
            loading.dismiss();
        }
    }
    }

}
