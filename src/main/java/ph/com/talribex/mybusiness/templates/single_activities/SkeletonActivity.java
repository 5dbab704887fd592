/*
 * Screen template built on an MVP split. onCreate binds the views, attaches itself to a
 * SkeletonPresenter and calls init, which calls back instantiateUI to create the fragment manager
 * and progress dialog. The nickname field enables the next button only while it holds text.
 * goToActivity maps navigation codes to target activities and finishes this screen after
 * launching. onDestroy dismisses the dialog and detaches the presenter.
 */
package ph.com.talribex.mybusiness.templates.single_activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;

public class SkeletonActivity extends AppCompatActivity implements SkeletonPresenter.View {

    SkeletonPresenter presenter = new SkeletonPresenter();

    private RippleProgressDialog loading;

    Button btn_next;

    ImageButton iv_back;

    TextView tv_header;

    EditText et_nickname;

    FragmentManager fm;
    FragmentTransaction ft;


    /**
     * Navigation codes accepted by goToActivity; any other value leaves the intent without a
     * target.
     */
    private static final int GO_TO_HOME = 32301;
    private static final int GO_TO_BACK = 32302;
    private static final int GO_TO_NEXT = 42303;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skeleton);
        // Must follow setContentView so the bound views exist; attachView must come before
        // presenter.init, which calls back into this view.
        ButterKnife.bind(this);
        presenter.attachView(this);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        presenter.init();

    }

    /**
     * Reached only through instantiateUI; until then fm and loading are null, which
     * showHideLoading guards against.
     */
    private void initFragment() {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();

        loading = new RippleProgressDialog();

    }

    public void changeEditText(CharSequence textchanged) {
        // An empty nickname disables the next button; one character or more enables it.
        if(textchanged.toString().length() > 0){
            btn_next.setEnabled(true);
        }else{
            btn_next.setEnabled(false);
        }
    }

    public void clickNext(){
        // 42303 equals GO_TO_NEXT.
        goToActivity(42303);
    }

    @Override
    public void instantiateUI() {
        initFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loading is still null if init never reached instantiateUI.
        if (loading != null) loading.dismiss();
        presenter.dettach();
    }

    @Override
    public void goToActivity(int to) {
        Intent intent = new Intent();

        if(to == GO_TO_BACK){
            intent = new Intent(getApplicationContext(), SkeletonActivity.class);
        }else if(to == GO_TO_HOME){
            intent = new Intent(getApplicationContext(), SkeletonActivity.class);
        }else if(to == GO_TO_NEXT){
            intent = new Intent(getApplicationContext(), SkeletonActivity.class);
        }

        // If startActivity throws, the error is logged and finish is skipped, so this screen stays
        // open.
        try {
            startActivity(intent);
            finish();
        }catch (Exception e){
            Log.e("error",""+e.getStackTrace());
        }
    }

    @Override
    public void showHideLoading(boolean isShow) {
        if (loading == null) return;
        // Toggles on the dialog's current state: a showing dialog is dismissed, otherwise it is
        // shown through fm.
        if (loading.isShowing()) {
            loading.dismiss();
        } else if (!loading.isShowing()){
            loading.show(fm);
        }
    }

}
