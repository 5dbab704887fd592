/*
 * Lets the user choose which rights the new account gets (promo subscription, buying load and
 * saving payment information), saves each switch change in MultipleAccountsPrefs, and then moves
 * on to MultipleAccountFromAcceptNicknameActivity. The binding class sends switch changes to the
 * modify methods and taps to clickNext and clickBack. Presenter init calls instantiateUI, which
 * resets all three prefs to false and creates the loading dialog, so showHideLoading must not run
 * before init. Promo subscription and buy load are linked through their switches: a modify method
 * can set the other switch, and that switch's listener then saves its own value.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.SwitchPlus;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;

public class MultipleAccountFreshAccountConfirmingAcceptRequestActivity extends AppCompatActivity implements MultipleAccountFreshAccountConfirmingAcceptRequestPresenter.View {


    /**
     * Request code passed to goToActivity; it is the only value goToActivity acts on.
     */
    public static final int GO_TO_NICKNAME_ACCEPT = 2300;
    MultipleAccountFreshAccountConfirmingAcceptRequestPresenter presenter = new MultipleAccountFreshAccountConfirmingAcceptRequestPresenter();
    TextView tvPromoSubscription;
    TextView tvBuyLoad;
    TextView tvSavePaymentInformation;
    SwitchPlus swPromoSubscription;
    SwitchPlus swBuyLoad;
    SwitchPlus swSavePaymentInformation;
    Button btn_add;
    ImageButton iv_back;
    FragmentManager fm;
    FragmentTransaction ft;
    /**
     * Null until initFragment runs from instantiateUI.
     */
    private RippleProgressDialog loading;

    @Override
    public void showHideLoading(boolean show) {
        // Shows the dialog only when asked to and it is not already showing. Every other case
        // dismisses it, including a show request while the dialog is already up.
        if ((!loading.isShowing() && show)) {
            (loading).show(fm);
        } else {
            loading.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_modems_access_settings);
        ButterKnife.bind(this);
        presenter.attachView(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }
        presenter.init();
        // Clears payment information again after init, repeating the reset that instantiateUI
        // already did.
        MultipleAccountsPrefs.savePaymentInformation(false);

    }


    /**
     * Checking buy load also checks promo subscription, whose listener then runs
     * modifyPromoSubscription(true). Unchecking buy load leaves promo as it is.
     */
    public void modifyBuyLoad(boolean check) {
        if (check) {
            tvBuyLoad.setTextColor(getResources().getColor(R.color.bb_brand_blue));
            swPromoSubscription.setChecked(true);
            MultipleAccountsPrefs.saveBuyLoad(true);
        } else {
            tvBuyLoad.setTextColor(getResources().getColor(R.color.bb_dark_grey));
            MultipleAccountsPrefs.saveBuyLoad(false);
        }
    }

    /**
     * Promo subscription drives buy load in both directions. For example, turning promo off sets
     * the buy load switch off, whose listener then saves buy load as false through modifyBuyLoad.
     */
    public void modifyPromoSubscription(boolean check) {
        if (check) {
            tvPromoSubscription.setTextColor(getResources().getColor(R.color.bb_brand_blue));
            MultipleAccountsPrefs.savePromoSubscription(true);
            swBuyLoad.setChecked(true);
        } else {
            tvPromoSubscription.setTextColor(getResources().getColor(R.color.bb_dark_grey));
            MultipleAccountsPrefs.savePromoSubscription(false);
            swBuyLoad.setChecked(false);
        }
    }

    /**
     * Independent of the other two switches; only its own pref and label colour change.
     */
    public void modifySavePaymentInformation(boolean check) {
        if (check) {
            tvSavePaymentInformation.setTextColor(getResources().getColor(R.color.bb_brand_blue));
            MultipleAccountsPrefs.savePaymentInformation(true);
        } else {
            tvSavePaymentInformation.setTextColor(getResources().getColor(R.color.bb_dark_grey));
            MultipleAccountsPrefs.savePaymentInformation(false);
        }
    }

    public void clickNext() {
        goToActivity(GO_TO_NICKNAME_ACCEPT);
    }

    public void clickBack() {
        super.onBackPressed();
    }

    @Override
    public void instantiateUI() {
        MultipleAccountsPrefs.savePaymentInformation(false);
        MultipleAccountsPrefs.saveBuyLoad(false);
        MultipleAccountsPrefs.savePromoSubscription(false);
        initFragment();
    }

    /**
     * fm is kept so that showHideLoading can show the dialog through it.
     */
    void initFragment() {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        loading = new RippleProgressDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    @Override
    public void goToActivity(int requestCode) {
        // Any other request code does nothing.
        if (requestCode == GO_TO_NICKNAME_ACCEPT) {
            Intent intent = new Intent(getApplicationContext(), MultipleAccountFromAcceptNicknameActivity.class);
            startActivity(intent);
        }

    }
}
