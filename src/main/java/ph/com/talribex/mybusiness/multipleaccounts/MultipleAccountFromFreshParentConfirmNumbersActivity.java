/*
 * Confirmation screen that shows the target number stored in MultipleAccountsPrefs in its header.
 * On next, it asks the presenter to send an invitation to that number. The order matches the
 * accept screen: attachView, then init, then instantiateUI, which creates fm and loading and fills
 * the header. The presenter ends each request with showHideLoading(false) followed by
 * goToActivity(GO_TO_REQUEST_SENT) or showInvalidNumberDialog. Unlike the accept screen, this one
 * does not finish after navigating, so it remains in the back stack.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;

public class MultipleAccountFromFreshParentConfirmNumbersActivity extends AppCompatActivity implements MultipleAccountFromFreshParentConfirmNumbersPresenter.View {
    Button btnNext;

    Button btnNoThanks;

    TextView tvHeader;


    FragmentManager fm;
    FragmentTransaction ft;

    private RippleProgressDialog loading;

    /**
     * The only code that goToActivity maps to a destination.
     */
    public static final int GO_TO_REQUEST_SENT = 2301;

    MultipleAccountFromFreshParentConfirmNumbersPresenter presenter = new MultipleAccountFromFreshParentConfirmNumbersPresenter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_acccounts_add_modem_confirm_numbers);
        ButterKnife.bind(this);
        // Attached before init, because init calls back into this view.
        presenter.attachView(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        presenter.init();


    }


    private void initFragment(){
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        loading = new RippleProgressDialog();
    }


    /**
     * Reads the target number from prefs at click time and passes it to the invite request.
     */
    public void clickNext(){
        showHideLoading(true);
        presenter.invite(
                getApplicationContext(),
                MultipleAccountsPrefs.getTargetMSISDIN()
        );

    }

    /**
     * The "no thanks" button behaves like the system back button.
     */
    public void clicKNo(){
        super.onBackPressed();
    }

    @Override
    public void instantiateUI() {
        initFragment();

        // The header is the string resource, a space, the stored number, and the suffix "'s
        // account."
        tvHeader.setText(
                getText(R.string.multiple_accounts_fresh_add_request_header) +" "+
                        MultipleAccountsPrefs.getTargetMSISDIN()
                        +"'s account."
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    /**
     * For GO_TO_REQUEST_SENT, it opens the request-sent screen with CLEAR_TOP and leaves this
     * screen open. Any other code starts the initial empty Intent. An exception from startActivity
     * is caught and ignored.
     */
    @Override
    public void goToActivity(int requestCode) {
        Intent nextIntent = new Intent();
        if(requestCode == GO_TO_REQUEST_SENT){
            nextIntent = new Intent(getApplicationContext(), MultipleAccountFromParentFreshRequestSentActivity.class);
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        try {
            startActivity(nextIntent);
        }
        catch(Exception e){

        }
    }

    @Override
    public void showHideLoading(boolean showHide) {
        // Shows the dialog only when asked to and when it is not already visible; every other case
        // calls dismiss.
        if(!loading.isShowing() && showHide){
            loading.show(fm);
        }
        else{
            loading.dismiss();
        }
    }

    @Override
    public void showInvalidNumberDialog(String msisdn) {

        // Concatenating msisdn onto a string literal turns a null argument into the text "null"
        // rather than throwing.
        DialogUtils.showDialogInvalidModemNumber(
                getApplicationContext(),
                fm,
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        goToActivity(7885);
                    }
                },
                ""+msisdn
        );
    }
}
