/*
 * Collects a nickname for the target account and sends the invite. Each edit of the nickname field
 * goes through changeNickname, which enables Next and stores the text in MultipleAccountsPrefs.
 * Next shows the loading dialog and asks the presenter to invite the target number held in those
 * prefs. The presenter answers through the View methods: on success it calls goToActivity with
 * GO_TO_REQUEST_SENT, and on error it hides loading and shows an invalid-number dialog. The
 * fragment manager and loading dialog exist only after the presenter calls instantiateUI during
 * onCreate, so showHideLoading must not run before that.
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
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;

public class MultipleAccountFromParentFreshNicknameActivity extends AppCompatActivity implements MultipleAccountFromParentFreshNicknamePresenter.View {
    Button btnNext;
    ImageButton ivBack;
    EditText etNickname;
    MultipleAccountFromParentFreshNicknamePresenter presenter = new MultipleAccountFromParentFreshNicknamePresenter();
    FragmentManager fm;
    FragmentTransaction ft;
    private RippleProgressDialog loading;

    public static final int GO_TO_REQUEST_SENT = 2301;

    /**
     * Called on every text change. A non-empty value such as "Shop 1" enables Next and is saved,
     * while an empty field only disables Next and leaves the last saved nickname in prefs.
     */
    public void changeNickname(CharSequence cs){
        if (cs.toString().length()>0){
            btnNext.setEnabled(true);
            MultipleAccountsPrefs.saveTargetNickname(cs.toString());
        } else {
            btnNext.setEnabled(false);
        }
    }

    public void clickNext(){
        showHideLoading(true);
        presenter.inviteBranchManagers(getApplicationContext(), MultipleAccountsPrefs.getTargetMSISDIN());
    }

    public void clickBack(){
        super.onBackPressed();
    }

    @Override
    public void instantiateUI() {
        initFragment();
    }

    private void initFragment(){
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        loading = new RippleProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_add_modem_nickname);
        ButterKnife.bind(this);
        presenter.attachView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }
        // Runs after attachView because init calls back into instantiateUI through the attached
        // view.
        presenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    @Override
    public void goToActivity(int i) {

        Intent intent = new Intent();
        // Matches the literal 2301 the presenter passes on success; any other code starts the bare
        // Intent created above.
        if (i == GO_TO_REQUEST_SENT) {
            intent = new Intent(getApplicationContext(), MultipleAccountFromParentFreshRequestSentActivity.class);
        }
        try {
            startActivity(intent);
            finish();
        } catch (Exception ex){

        }

    }

    @Override
    public void showInvalidNumberDialog(String mobileNumber) {
        // Concatenating with "" turns a null number into the text "null" instead of passing null.
        DialogUtils.showDialogInvalidModemNumber(getApplicationContext(), fm, () -> goToActivity(7885), mobileNumber+"");
    }

    @Override
    public void showHideLoading(boolean b) {
        // Shows only when asked to show while not already showing; every other call dismisses.
        if (!loading.isShowing() && b) {
            loading.show(fm);
        } else {
            loading.dismiss();
        }
    }
}
