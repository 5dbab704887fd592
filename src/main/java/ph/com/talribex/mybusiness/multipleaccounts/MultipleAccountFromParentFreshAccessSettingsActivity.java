/*
 * Screen where the user picks three access permissions: buy load, promo subscription and saving
 * payment information. Each switch callback recolours its label and stores its flag in
 * MultipleAccountsPrefs. onCreate attaches the presenter and sets the status bar. It then calls
 * init, which reaches instantiateUI and resets all three flags to false, so every visit starts
 * with them off in prefs. Next opens the nickname screen; this screen stays in the back stack
 * because it does not finish.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;

public class MultipleAccountFromParentFreshAccessSettingsActivity extends AppCompatActivity implements MultipleAccountFromParentFreshAccessSettingsPresenter.View {

    TextView tvBuyLoad;
    TextView tvPromoSubscription;
    TextView tvSavePaymentInformation;

    Button btnAdd;

    SwitchPlus swBuyLoad;
    SwitchPlus swPromoSubscription;
    SwitchPlus swSavePaymentInformation;

    ImageButton ivBack;


    /**
     * Private code; only clickNext passes it to goToActivity.
     */
    private static final int GO_TO_ENTER_NICKNAME = 2300;



    MultipleAccountFromParentFreshAccessSettingsPresenter presenter = new MultipleAccountFromParentFreshAccessSettingsPresenter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_modems_access_settings);
        ButterKnife.bind(this);
        presenter.attachView(this);

        handleOSView();

        presenter.init();
        MultipleAccountsPrefs.savePaymentInformation(false);

    }

    private void handleOSView() {
        // On API 21 and up, replaces the translucent status bar with a solid bar in the main
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }
    }


    /**
     * A checked switch turns the label brand blue and stores true; an unchecked switch turns it
     * dark grey and stores false. The prefs value always follows the last toggle.
     */
    public void modifyBuyLoad(boolean isChecked){
        if(isChecked) {
            tvBuyLoad.setTextColor(getResources().getColor(R.color.bb_brand_blue));
            MultipleAccountsPrefs.saveBuyLoad(true);
        }
        else{
            tvBuyLoad.setTextColor(getResources().getColor(R.color.bb_dark_grey));
            MultipleAccountsPrefs.saveBuyLoad(false);
        }
    }

    /**
     * Same pattern as modifyBuyLoad, applied to the promo subscription label and flag.
     */
    public void modifyPromoSubscription(boolean isChecked){
        if(isChecked) {
            tvPromoSubscription.setTextColor(getResources().getColor(R.color.bb_brand_blue));
            MultipleAccountsPrefs.savePromoSubscription(true);
        }
        else{
            tvPromoSubscription.setTextColor(getResources().getColor(R.color.bb_dark_grey));
            MultipleAccountsPrefs.savePromoSubscription(false);
        }
    }


    /**
     * Same pattern, applied to the payment-information label and flag.
     */
    public void modifySavePaymentInformation(boolean isChecked){
        if(isChecked) {
            tvSavePaymentInformation.setTextColor(getResources().getColor(R.color.bb_brand_blue));
            MultipleAccountsPrefs.savePaymentInformation(true);
        }
        else{
            tvSavePaymentInformation.setTextColor(getResources().getColor(R.color.bb_dark_grey));
            MultipleAccountsPrefs.savePaymentInformation(false);
        }
    }

    public void clickNext(){
        goToActivity(GO_TO_ENTER_NICKNAME);
    }

    public void clickBack(){
        super.onBackPressed();
    }

    /**
     * Resets the flags in prefs only; the switches' on-screen state is left untouched.
     */
    @Override
    public void instantiateUI() {
        MultipleAccountsPrefs.savePaymentInformation(false);
        MultipleAccountsPrefs.saveBuyLoad(false);
        MultipleAccountsPrefs.savePromoSubscription(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    /**
     * Starts the nickname screen with this activity as context and no flags. Any other code starts
     * the initial empty Intent.
     */
    @Override
    public void goToActivity(int requestCode) {
        Intent nextIntent = new Intent();

        if(requestCode == GO_TO_ENTER_NICKNAME){
            nextIntent = new Intent(this, MultipleAccountFromParentFreshNicknameActivity.class);
        }
        startActivity(nextIntent);
    }
}
