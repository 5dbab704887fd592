/*
 * Shows the receipt after a payment and returns to the landing screen when the next button is
 * pressed. Every figure is read from saved payment preferences and the current user's stored
 * account. onCreate binds the views, attaches a presenter, colours the status bar, then fills the
 * screen once in setValues. For several accounts it lists each number through the success adapter
 * and shows a total computed from the per-number amount. The presenter is detached when the
 * activity is destroyed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.payments.presenters.PaymentsSuccessPresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class PaymentsSuccessActivity extends AppCompatActivity implements PaymentsSuccessPresenter.View, PaymentsMultipleBranchesTransactionSuccessAdapter.PaymentsMultipleBranchesTransactionSuccessListener {

    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_payment_prepaid_no)
    TextView tvPaymentPrepaidNo;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_payment_email)
    TextView tvEmailNotif;
    @BindView(R.id.btn_next_payments_success)
    Button btnNextPS;
    @BindView(R.id.tv_payment_ref_no)
    TextView tvPaymentRefNo;
    @BindView(R.id.ll_convenience_tab)
    LinearLayout llConvenienceTab;
    @BindView(R.id.tv_payment_promo)
    TextView tvPaymentPromoName;
    @BindView(R.id.tv_payment_convenience_fee)
    TextView tvPaymentConvenienceFee;
    @BindView(R.id.tv_payment_total_amount)
    TextView tvPaymentTotalAmount;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.rv_branch_managers)
    RecyclerView rvBranchManagers;
    @BindView(R.id.ll_total_amount)
    LinearLayout llTotalAmount;

    PaymentsSuccessPresenter presenter;

    FragmentManager fm;
    FragmentTransaction ft;

    private RippleProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_success);

        ButterKnife.bind(this);
        // The presenter gets the application context and this activity as its view; onDestroy
        // detaches it.
        presenter=new PaymentsSuccessPresenter(getApplicationContext());
        presenter.attachView(this);

        // colored status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        setValues();


        Log.e("Oncreate", "branch managers here "+ AccessTokenPrefs.getMSISDNList().size());

    }

    private void setValues() {
        // The fragment manager saved here is what showHideLoading uses, and the dialog is created
        // just below, so loading calls made before this point do nothing.
        fm=getSupportFragmentManager();
        ft=fm.beginTransaction();

        loading=new RippleProgressDialog();

        // Only the account number is used from this record, for the prepaid number line.
        Account account=AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        tvPaymentAmount.setText(TextUtils.formatAsCurrency(AccessTokenPrefs.getPaymentAmount(), "Php"));
        tvPaymentPrepaidNo.setText(TextUtils.getFormattedMobileNumber(account.getAccountNum()));

        tvPaymentRefNo.setText(AccessTokenPrefs.getTokenPaymentId());
        tvPaymentMethod.setText(AccessTokenPrefs.getPaymentMethod());
        tvPaymentPromoName.setText(AccessTokenPrefs.getKeyPaymentPromo());

        tvPaymentConvenienceFee.setText(TextUtils.formatAsCurrency(AccessTokenPrefs.getConvenienceFee(), "Php"));
        tvEmailNotif.setText(getString(R.string.payments_success_receipt_reminder_test, AccessTokenPrefs.getKeyPaymentEmail()));

        // Holds the convenience fee that is added to the multiple-account total; the "Gcash"
        // branch resets it to zero.
        float tackonCount = AccessTokenPrefs.getConvenienceFee();

        // With that method there is no fee row, the plain payment amount is the total and the
        // total row is hidden. Other methods use the saved total amount and show the fee row only
        // when the enabled flag is 1.
        if(AccessTokenPrefs.getPaymentMethod().equalsIgnoreCase("Gcash")){
            llConvenienceTab.setVisibility(View.GONE);
            tvPaymentTotalAmount.setText(TextUtils.formatAsCurrency(AccessTokenPrefs.getPaymentAmount(), "Php"));
            tackonCount = 0;
            llTotalAmount.setVisibility(View.GONE);
        } else {
            tvPaymentTotalAmount.setText(TextUtils.formatAsCurrency(AccessTokenPrefs.getPaymentTotalAmount(), "Php"));
            if(AccessTokenPrefs.getConvenienceEnabled()==1){
                llConvenienceTab.setVisibility(View.VISIBLE);
            } else {
                llConvenienceTab.setVisibility(View.GONE);
            }
        }

        // For several accounts the single amount row is hidden, and the total row is shown again
        // even if the branch above hid it. Example: amount 100, fee 15 and three numbers give 15 +
        // 100 × 3 = 315, or 300 when the fee was reset to zero.
        if(AccessTokenPrefs.isMultipleAccounts()) {
            // The number and nickname lists must line up by position, because the adapter pairs
            // them row by row.
            PaymentsMultipleBranchesTransactionSuccessAdapter adapter=new PaymentsMultipleBranchesTransactionSuccessAdapter(getApplicationContext(), AccessTokenPrefs.getMSISDNList(), AccessTokenPrefs.getMSISDNNickname(), AccessTokenPrefs.getPaymentAmount(), this);
            rvBranchManagers.setAdapter(adapter);
            rvBranchManagers.setLayoutManager(new LinearLayoutManager(this));

            llAmount.setVisibility(View.GONE);

            tvPaymentTotalAmount.setText(TextUtils.formatAsCurrency(tackonCount + (AccessTokenPrefs.getPaymentAmount() * AccessTokenPrefs.getMSISDNList().size()), "Php"));
            llTotalAmount.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    @OnClick({R.id.btn_next_payments_success})
    public void goToNextActivity(){
        // finish() removes this screen from the stack, so going back from the landing screen does
        // not return to the receipt.
        Intent i=new Intent(this, LandingActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void showHideLoading(boolean shouldShow) {
        // Opens the dialog only when asked and not already open; every other call dismisses it.
        if(loading!=null){
            if (!loading.isShowing() && shouldShow) {
                loading.show(fm);
            } else if(loading.isShowing()) {
                loading.dismiss();
            } else {
                loading.dismiss();
            }
        }
    }
}
