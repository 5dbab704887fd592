/*
 * Screen where the user types a nickname while accepting a multiple-accounts request, then sends
 * the acceptance. Each text change saves the nickname to MultipleAccountsPrefs and enables or
 * disables the next button. Pressing next shows a loading dialog and hands off to the presenter.
 * The presenter drives the rest: init calls back instantiateUI, which creates fm and loading. When
 * the request ends, the presenter calls showHideLoading and then either goToActivity or
 * showInvalidNumberDialog. fm and loading are set only in initFragment, so every dialog method
 * relies on init having run first.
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
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationsInboxMasterActivity;

public class MultipleAccountFromAcceptNicknameActivity extends AppCompatActivity implements MultipleAccountFromAcceptNicknamePresenter.View {
    EditText et_nickname;

    ImageButton iv_back;

    Button btn_next;
    FragmentManager fm;
    FragmentTransaction ft;

    private RippleProgressDialog loading;

    /**
     * Request codes that goToActivity maps to a destination. GO_TO_REQUEST_SENT comes from the
     * presenter on success, and GO_TO_CLOSE comes from the error dialog's button.
     */
    public static final int GO_TO_REQUEST_SENT = 2301;
    public static final int GO_TO_CLOSE = 2302;

    MultipleAccountFromAcceptNicknamePresenter presenter = new MultipleAccountFromAcceptNicknamePresenter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_accounts_add_modem_nickname);
        ButterKnife.bind(this);
        // The view must be attached before presenter.init, because init calls
        // getView().instantiateUI().
        presenter.attachView(this);

        // On API 21 and up, the translucent status bar is replaced by a solid status bar in the
        // app's main colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        // Runs instantiateUI through the presenter, which creates fm and the loading dialog before
        // any click can reach showHideLoading.
        presenter.init();


    }


    private void initFragment(){
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        loading = new RippleProgressDialog();
    }



    /**
     * Called by the binding's afterTextChanged with the full current text. Typing "A" enables next
     * and saves "A". Clearing the field disables next, but the last saved nickname stays in prefs.
     */
    public void changeNickname(CharSequence cs){
        if(cs.toString().length()>0) {
            btn_next.setEnabled(true);
            MultipleAccountsPrefs.saveTargetNickname(cs.toString());
        }
        else{
            btn_next.setEnabled(false);
        }
    }

    /**
     * Shows the loading dialog first; the presenter hides it again on error or on completion.
     */
    public void clickNext(){
        showHideLoading(true);
        presenter.acceptRequestWithSettings(getApplicationContext());
    }

    public void clickBack(){
        super.onBackPressed();
    }

    @Override
    public void instantiateUI() {
        initFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending request so its callbacks no longer reach this destroyed view.
        presenter.dettach();
    }

    /**
     * Both known codes use CLEAR_TOP, so an existing instance of the target in the back stack is
     * reused and the activities above it are removed. This screen finishes only if startActivity
     * returns without throwing; a thrown exception is caught, and the screen stays open.
     */
    @Override
    public void goToActivity(int requestCode) {
        Intent nextIntent = new Intent();
        if(requestCode == GO_TO_REQUEST_SENT){
            nextIntent = new Intent(getApplicationContext(), MultipleAccountForParentSuccessModemAddedActivity.class);
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        else if(requestCode == GO_TO_CLOSE){
            nextIntent = new Intent(getApplicationContext(), NotificationsInboxMasterActivity.class);
            nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        try {
            startActivity(nextIntent);
            finish();
        }
        catch(Exception e){

        }
    }

    @Override
    public void showInvalidNumberDialog(String msisdn) {


        // Error dialog shown by the presenter after a failed request. Its button takes the user to
        // the notifications inbox through GO_TO_CLOSE.
        DialogUtils.showDialogMultipleAccountsError(
                getApplicationContext(),
                fm,
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        goToActivity(GO_TO_CLOSE);
                    }
                },
                "Error",
                "The specific request is already accepted/declined"
        );
    }

    @Override
    public void showHideLoading(boolean showHide) {
        // Shows the dialog only when asked to and when it is not already visible. Every other case
        // calls dismiss, including a show request while the dialog is already up.
        if(!loading.isShowing() && showHide){
            loading.show(fm);
        }
        else{
            loading.dismiss();
        }
    }
}
