/*
 * Edits the access settings of one existing branch, which arrives as a serialized Results under
 * the "data" extra. onCreate hands that object to the presenter, and the presenter's init leads to
 * instantiateUI. instantiateUI sets the three switches from the object's flags, relabels the
 * header and button, and creates the fragment manager and loading dialog. Switch changes go
 * through the modify methods, which recolor labels and store each choice in MultipleAccountsPrefs.
 * The add button opens a confirmation dialog whose confirm sends the customer identifier and the
 * current switch states to the presenter. goToActivity with GO_TO_DONE returns to LandingActivity.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.SwitchPlus;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.LandingActivity;

public class MultipleAccountFromParentOnlyChangeAccessSettingsActivity extends AppCompatActivity implements MultipleAccountFromParentOnlyChangeAccessSettingsPresenter.View {
    SwitchPlus swBuyLoad;
    SwitchPlus swSavePaymentInformation;
    SwitchPlus swPromoSubscription;
    Button btnAdd;
    TextView tvHeader;
    TextView tvBuyLoad;
    TextView tvSavePaymentInformation;
    TextView tvPromoSubscription;
    ImageButton ivBack;

    MultipleAccountFromParentOnlyChangeAccessSettingsPresenter presenter = new MultipleAccountFromParentOnlyChangeAccessSettingsPresenter();
    FragmentManager fm;
    FragmentTransaction ft;
    private RippleProgressDialog loading;

    /**
     * Compared in goToActivity; any other code does nothing there.
     */
    public static final int GO_TO_DONE = 2300;

    @Override
    public void showHideLoading(boolean b) {
        // Shows only on a request to show while hidden; every other call dismisses. loading must
        // already exist from initFragment.
        if (!loading.isShowing() && b) {
            loading.show(fm);
        } else {
            loading.dismiss();
        }
    }

    /**
     * Set once in onCreate from the intent, and read again when the change is confirmed.
     */
    MultipleAccountsBranchManagerListResponse.Results results;

    /**
     * Confirm shows loading and sends what the switches show for this branch. Cancel does
     * nothing.
     */
    void showDialog(){
        DialogUtils.multipleAccountsConfirmDialog(getApplicationContext(), getString(R.string.multiple_accounts_dialog_change_access_settings), getString(R.string.multiple_accounts_dialog_change_access_settings_details), fm, new DialogOnClickListener() {
            @Override
            public void onClick() {
                loading.show(fm);
                // Passes the Application as the Context and reads results, so onCreate must
                // already have set it.
                presenter.changeAccessSettings(getApplication(), results.getCustomer_identifier(), swBuyLoad.isChecked(),
                        swSavePaymentInformation.isChecked(), swPromoSubscription.isChecked());

            }
        }, new DialogOnClickListener() {
            @Override
            public void onClick() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_modems_access_settings);
        ButterKnife.bind(this);
        presenter.attachView(this);
        // The caller must put a MultipleAccountsBranchManagerListResponse.Results under "data";
        // any other Serializable makes this cast throw ClassCastException.
        results = (MultipleAccountsBranchManagerListResponse.Results) getIntent().getSerializableExtra("data");
        presenter.init(results);
    }

    /**
     * Turning buy load on also turns promo subscription on, and modifyPromoSubscription turns buy
     * load off when promo goes off. Through these two methods, buy load is never left on with
     * promo off.
     */
    public void modifyBuyLoad(boolean checked){
        if (checked){
            tvBuyLoad.setTextColor(getResources().getColor(R.color.bb_brand_blue));
            MultipleAccountsPrefs.saveBuyLoad(true);
            swPromoSubscription.setChecked(true);
        } else {
            tvBuyLoad.setTextColor(getResources().getColor(R.color.bb_dark_grey));
            MultipleAccountsPrefs.saveBuyLoad(false);
        }
    }
    public void modifyPromoSubscription(boolean checked){
        if (checked){
            tvPromoSubscription.setTextColor(getResources().getColor(R.color.bb_brand_blue));
            MultipleAccountsPrefs.savePromoSubscription(true);
        } else {
            tvPromoSubscription.setTextColor(getResources().getColor(R.color.bb_dark_grey));
            MultipleAccountsPrefs.savePromoSubscription(false);
            swBuyLoad.setChecked(false);
        }
    }
    /**
     * Independent of the other two switches: it only recolors its label and saves the choice.
     */
    public void modifySavePaymentInformation(boolean checked){
        if (checked){
            tvSavePaymentInformation.setTextColor(getResources().getColor(R.color.bb_brand_blue));
            MultipleAccountsPrefs.savePaymentInformation(true);
        } else {
            tvSavePaymentInformation.setTextColor(getResources().getColor(R.color.bb_dark_grey));
            MultipleAccountsPrefs.savePaymentInformation(false);
        }
    }

    public void clickNext(){
        showDialog();
    }

    public void clickBack(){
        super.onBackPressed();
    }

    @Override
    public void instantiateUI(MultipleAccountsBranchManagerListResponse.Results results) {
        // results must be non-null; the switches start from the branch's stored flags.
        swSavePaymentInformation.setChecked(results.isSave_payment_information());
        swPromoSubscription.setChecked(results.isPromo_subscription());
        swBuyLoad.setChecked(results.isBuy_load());
        tvHeader.setText(getString(R.string.multiple_accounts_parent_add_branch_owner_set_access_header));
        btnAdd.setText(getString(R.string.multiple_accounts_parent_add_branch_owner_set_access_save));
        // fm and loading are created here, so they exist only after the presenter has called
        // instantiateUI.
        initFragment();
    }

    void initFragment(){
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
    public void goToActivity(int i) {

        // Only GO_TO_DONE (2300) navigates. With CLEAR_TOP also set, Android ignores
        // REORDER_TO_FRONT, and this method itself never calls finish.
        if (i == GO_TO_DONE) {
            Intent intent = new Intent(getApplicationContext(), LandingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }


    }


}
