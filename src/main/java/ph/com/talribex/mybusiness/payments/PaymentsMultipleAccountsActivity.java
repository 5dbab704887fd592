/*
 * Lets the user pick one or more branch-manager numbers to buy a promo for, then forwards that
 * choice to the payment-option screen. onCreate attaches PaymentsMultipleAccountsPresenter and
 * parses the PROMO_DATA JSON extra. presenter.init then calls back into instantiateUI, which
 * creates the loading dialog, fills in the promo texts and has the presenter load the cached
 * branch list into the RecyclerView. Each tap on a branch toggles it in the presenter's selection
 * and enables Next only while something is selected. goToActivity builds the next Intent from the
 * promo JSON, the selected numbers and a MULTI_MODE flag.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adyen.checkout.core.PaymentReference;
import com.google.gson.Gson;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.ChoosePaymentOptionActivity;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.StringFormatUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class PaymentsMultipleAccountsActivity extends AppCompatActivity implements PaymentsMultipleAccountsPresenter.View,
        PaymentsMultipleBranchesAdapter.PaymentsMultipleBranchesListener {

    /**
     * Identifiers passed to goToActivity. Only GO_TO_NEXT and GO_TO_ERROR have a case there; any
     * other value leaves the Intent empty.
     */
    private static final int GO_TO_SKIP = 32301;
    private static final int GO_TO_BACK = 32302;
    private static final int GO_TO_NEXT = 42303;
    private static final int GO_TO_ERROR = 42304;

    public final static String PAYMENT_PROMO_STRING = "PAYMENT_PROMO_STRING";
    /**
     * Intent key for the PaymentReference parcelable read in onCreate.
     */
    public final static String EXTRA_PAYMENT_REFERENCE = "EXTRA_PAYMENT_REFERENCE";

    Button btnNext;
    ImageButton ivBack;
    TextView tvHeader;
    TextView tvPromoName;
    TextView tvPromoDetails;
    TextView tvExtraNote;
    RecyclerView rvManagersList;
    PaymentsMultipleAccountsPresenter presenter = new PaymentsMultipleAccountsPresenter();

    private PaymentReference parcelablePaymentReference;
    FragmentManager fm;
    FragmentTransaction ft;
    /**
     * Starts as an empty PromoData, so instantiateUI can still read it when no PROMO_DATA extra
     * was passed.
     */
    private PromoData mPromoData = new PromoData();
    /**
     * Created in initFragment; until then showHideLoading does nothing.
     */
    private RippleProgressDialog loading;
    private Gson mGson = new Gson();

    @Override
    public void showBranchManagerList(ArrayList<MultipleAccountsBranchManagerListResponse.Results> results) {
        Log.e("paymentsMAA" + MultipleAccountsPrefs.getTackOnEligibilityMain(),
                "MultipleAccountsPrefs.getTackOnEligibility() " + MultipleAccountsPrefs.getTackOnEligibility());
        showHideLoading(false);
        // The adapter receives this activity as its selection listener, plus the MSISDN stored by
        // MultipleAccountsPrefs, which onStop resets to an empty string.
        PaymentsMultipleBranchesAdapter adapter = new PaymentsMultipleBranchesAdapter(
                getApplicationContext(), results, MultipleAccountsPrefs.getRequestAPromoMSISDN(), this);
        rvManagersList.setAdapter(adapter);
        rvManagersList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the stored request MSISDN each time the screen leaves view, so it does not carry
        // over to the next time a branch list is built.
        MultipleAccountsPrefs.saveRequestAPromoMSISDN("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_multiple_accounts);
        ButterKnife.bind(this);
        presenter.attachView(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        // Null when the caller did not put EXTRA_PAYMENT_REFERENCE.
        parcelablePaymentReference = getIntent().getParcelableExtra(EXTRA_PAYMENT_REFERENCE);
        String promo = getIntent().getStringExtra("PROMO_DATA");

        if (null != promo){
            mPromoData = mGson.fromJson(promo, PromoData.class);
        }

        // Must come after attachView, because init calls getView().instantiateUI(), which builds
        // the whole UI.
        presenter.init();

        Log.e(this.getClass().getSimpleName(), "OWNAGE: " + AccessTokenPrefs
                .getKeyPaymentPromoType());
    }

    /**
     * Sets up the fragment manager that showHideLoading needs and creates the loading dialog. It
     * also parses PROMO_DATA again, which gives the same result as onCreate for the same Intent.
     */
    private void initFragment() {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();

        loading = new RippleProgressDialog();

        String promo = getIntent().getStringExtra("PROMO_DATA");

        if (null != promo){
            mPromoData = mGson.fromJson(promo, PromoData.class);
        }
    }

    public void goBack() {
        super.onBackPressed();

    }

    @Override
    public void showErrorAndGoBack(String msg) {
        // Shows the message with an "error: " prefix. Pressing OK runs onBackPressed to leave the
        // screen.
        DialogUtils.showOkError(getApplicationContext(), getSupportFragmentManager(), getString(R.string.request_error), "error: " + msg,
                getString(R.string.ok_caps), () -> onBackPressed());
    }

    @Override
    public void instantiateUI() {
        initFragment();
        int alloc;
        String tackonMsg = "";

        AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        // Starts with the plain alloc text. The try block then replaces it with the int value of
        // alloc plus freeAlloc; for example, alloc 2 and freeAlloc 1 give "3". If the sum throws,
        // the plain alloc text is kept.
        String tempAlloc = String.valueOf(mPromoData.getAlloc());
        tempAlloc = tempAlloc + "";
        try {
            alloc = mPromoData.getAlloc().add(mPromoData.getFreeAlloc()).intValue();
            tempAlloc = alloc + "";
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        tvPromoName.setText(StringFormatUtils.removeNewLine(mPromoData.getName()));

        // Add-on promos get an extra suffix after the validity text.
        if (mPromoData.isAddon()) {
            tackonMsg = ", add on to GoSURF 50";
        }
        // Fills x_for_x_valid_x with the amount plus unit in bold, the description in bold and the
        // validity phrase, then renders the result as HTML.
        tvPromoDetails.setText(
                TextUtils.getHtmlSpannedText(getString(R.string.x_for_x_valid_x, "<b>" + tempAlloc + mPromoData.getAllocUom() + "</b>",
                        "<b>" + mPromoData.getDescription() + "</b>", "valid for " + mPromoData.getValidity() + " " +
                                mPromoData.getValidityUom() + tackonMsg))
        );

        // Loads the cached branch managers. The presenter answers by calling showBranchManagerList
        // and then showHideLoading(false) on this view.
        presenter.checkChildrenCount(getApplication());
        Log.e("paymentsMAA" + MultipleAccountsPrefs.getTackOnEligibilityMain(),
                "MultipleAccountsPrefs.getTackOnEligibility() " + MultipleAccountsPrefs.getTackOnEligibility());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a visible dialog before the activity goes away, then detaches the presenter.
        if (null != loading)
            if (loading.isShowing())
                loading.dismiss();

        presenter.dettach();
    }

    @Override
    public void selectedBranchManager(MultipleAccountsBranchManagerListResponse.Results results) {
        // The presenter toggles the tapped branch and returns the size of the selection. Next is
        // therefore enabled while one or more numbers are selected and disabled when the last one
        // is unselected.
        if (presenter.handleMSISDNList(results) > 0) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    public void clickNext() {
        goToActivity(GO_TO_NEXT);
    }

    @Override
    public void goToActivity(int identifier) {
        Intent intent = new Intent();
        switch (identifier) {
            case GO_TO_NEXT:
                intent = new Intent(getApplicationContext(), ChoosePaymentOptionActivity.class);
                intent.putExtra("PROMO_DATA", mGson.toJson(mPromoData));
                // MULTI_MODE is false only when the single selected number equals the signed-in
                // account number, ignoring case. More than one number, or one different number,
                // sets it true. Each call to getMsisdnNumbers or getMsisdnNicknames also saves
                // that list to AccessTokenPrefs, which is why the nickname getter is called here
                // even though its result is not used.
                if (presenter.getMsisdnNumbers().size() == 1 &&
                        presenter.getMsisdnNumbers().get(0).equalsIgnoreCase(AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountNum())) {
                    intent.putExtra("MULTI_MODE", false);
                } else if (presenter.getMsisdnNumbers().size() > 1 ||
                        (presenter.getMsisdnNumbers().size() == 1 && !presenter.getMsisdnNumbers().get(0).equalsIgnoreCase(AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountNum()))) {

                    intent.putExtra("MULTI_MODE", true);
                    presenter.getMsisdnNicknames();

                }
                // Reads element 0 of both lists, so this path expects at least one selected
                // number; Next is only enabled when that holds.
                Log.e("paymentsMulti", AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountNum() + ":   "
                        + presenter.getMsisdnNumbers().get(0) + " " + presenter.getMsisdnNicknames().get(0));
                intent.putStringArrayListExtra("MSISDN_LIST", presenter.getMsisdnNumbers());
                break;
            case GO_TO_ERROR:
                intent = new Intent(getApplicationContext(), GetMoreDataActivity.class);
                Log.e("paymentsMulti", "error go back!");
                break;
        }
        // If startActivity throws, the exception is logged and finish is skipped, so this screen
        // stays open.
        try {

            startActivity(intent);
            finish();
        } catch (Exception e) {
            Log.e("error" + e.getMessage(), " " + e.getLocalizedMessage());
        }
    }

    @Override
    public void showHideLoading(boolean isLoading) {
        // Acts only on a real change: it shows the dialog when it is hidden and loading is
        // requested, and dismisses it when it is showing and loading is not requested. Repeated
        // calls, and calls made before initFragment, do nothing.
        if (null != loading) {
            if (!loading.isShowing() && isLoading) {
                loading.show(fm);
            } else if (loading.isShowing() && !isLoading) {
                loading.dismiss();
            }
        }
    }
}
