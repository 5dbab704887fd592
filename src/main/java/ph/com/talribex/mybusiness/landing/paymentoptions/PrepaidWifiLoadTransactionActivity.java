/*
 * Shows a confirmation screen for a prepaid wifi load promo and subscribes the logged-in user to
 * it when the subscribe button is clicked. onCreate binds the views, parses the PromoData JSON
 * from the "PROMO_DATA" intent extra and fills the text views. The subscribe click shows the
 * progress dialog and asks the presenter to subscribe. The presenter reports back through
 * onSuccessLoadActivation or onFailedLoadActivation, and each of these hides the dialog before
 * showing a success or error dialog. The progress dialog helper and the lazily created
 * CompositeDisposable are the state that the lifecycle methods share.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.helper.ProgressDialogHelper;
import ph.com.talribex.mybusiness.http.util.ResponseUtil;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.StringFormatUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class PrepaidWifiLoadTransactionActivity extends MvpActivity<PWLTransactionView, PWLTransactionPresenter>
        implements PWLTransactionView {

    @BindView(R.id.tv_promo_name)
    TextView mTvPromoName;

    @BindView(R.id.tv_validity)
    TextView mTvValidity;

    @BindView(R.id.tv_prepaid_wifi_number)
    TextView mTvPrepaidWifiNumber;

    @BindView(R.id.tv_promo_price)
    TextView mTvPromoPrice;

    /**
     * One Gson instance both parses the incoming extra and re-serializes the promo for the success
     * dialog.
     */
    private Gson mGson = new Gson();

    /**
     * Stays null when the "PROMO_DATA" extra is absent.
     */
    private PromoData mPromoData;
    private ProgressDialogHelper mProgressDialog;
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepaid_wifi_load_transaction);
        // Must follow setContentView so the @BindView lookups and the subscribe click binding find
        // views in the inflated layout.
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialogHelper(this);
        String promoData = this.getIntent().getStringExtra("PROMO_DATA");
        if (promoData != null) {
            mPromoData = mGson.fromJson(promoData, PromoData.class);
        }
        updateScreen();
        onBackPressedListener();
    }

    @NonNull
    @Override
    public PWLTransactionPresenter createPresenter() {
        // The presenter is given this activity, which it reports back to through the
        // PWLTransactionView callbacks.
        return new PWLTransactionPresenter(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is released on every stop. Disposables collected through
        // getCompositeDisposable are disposed only when the activity is finishing, so a temporary
        // stop such as switching apps keeps them alive.
        mProgressDialog.onDestroy();
        if (isFinishing()) {
            getCompositeDisposable().dispose();
        }
    }

    private void updateScreen() {
        String alloc = mPromoData.getAlloc() + mPromoData.getAllocUom();
        mTvPromoName.setText(StringFormatUtils.removeNewLine(mPromoData.getName()));
        // Formatted once with the "PhP" label and applied to the price view at the end of this
        // method.
        String priceString = TextUtils.formatAsCurrency(mPromoData.getPrice(), "PhP");
        mTvValidity.setText(TextUtils.getHtmlSpannedText(this.getString(
                R.string.x_for_x_valid_x,
                "<b>" + mPromoData.getAlloc() + mPromoData.getAllocUom() +
                        "</b>",
                "<b>" + mPromoData.getDescription() + "</b>",
                "valid for " + mPromoData.getValidity() +
                        " " + mPromoData.getValidityUom())));

        // x_for_x_valid_x takes three arguments: the bold allocation with its unit, the bold
        // description, and "valid for" plus validity, its unit and the payment option note. For
        // example, alloc 1 with unit "GB" and validity 7 with unit "days" give "<b>1GB</b>" and
        // "valid for 7 days" followed by the note. The markup is handed to
        // TextUtils.getHtmlSpannedText.
        mTvValidity.setText(TextUtils.getHtmlSpannedText(this.getString(
                R.string.x_for_x_valid_x,
                "<b>" + mPromoData.getAlloc() + mPromoData.getAllocUom() +
                        "</b>",
                "<b>" + mPromoData.getDescription() + "</b>",
                "valid for " + mPromoData.getValidity() +
                        " " + mPromoData.getValidityUom() + mPromoData.getPaymentOptionNote()
                )
                )
        );

        // The number shown is the logged-in user's id formatted as a mobile number, and the same
        // id is sent with the subscribe request.
        String prepaidWifiNumber = TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId());
        mTvPrepaidWifiNumber.setText(prepaidWifiNumber);
        mTvPromoPrice.setText(priceString);
    }

    private void onBackPressedListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.btn_subscribe_now)
    public void onSubscribeNowListener() {
        // The dialog stays up until the presenter calls one of the two callbacks below, and both
        // of them hide it.
        mProgressDialog.show();
        getPresenter().subcribeToPrepaidPromo(LoginStatePrefs.getCurrentUserId(), mPromoData);
    }

    @Override
    public void onSuccessLoadActivation() {
        mProgressDialog.hide();
        showLoadTransactionSuccessDialog();
    }

    @Override
    public void onFailedLoadActivation(Throwable error) {
        mProgressDialog.hide();
        // Network failures get their own dialog, and any other error shows the generic request
        // error.
        if (ResponseUtil.isNetworkError(error)) {
            DialogUtils.showNetworkError(PrepaidWifiLoadTransactionActivity.this,
                    getSupportFragmentManager());
        } else {
            DialogUtils.showRequestError(PrepaidWifiLoadTransactionActivity.this,
                    getSupportFragmentManager());
        }
    }

    private void showLoadTransactionSuccessDialog() {
        // The success dialog receives the promo as JSON, the same form in which this activity
        // received it.
        String promoData = mGson.toJson(mPromoData);
        DialogUtils.showLoadTransactionSuccessDialog(PrepaidWifiLoadTransactionActivity.this, getSupportFragmentManager(), promoData);
    }

    private void showLoadSuccessActivity() {
        // NEW_TASK together with CLEAR_TASK starts SuccessLoadActivity in a fresh task, so back
        // cannot return here. The transaction type and the subscribed message travel as extras.
        Intent intent = new Intent(this, SuccessLoadActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_trans_type", "prepaid_wifi_load");
        intent.putExtra("extra_msg", this.getString(
                R.string.you_are_now_subscribed_to_x, mPromoData.getName()));
        startActivity(intent);
        finish();
    }

    /**
     * Creates a container on first use and again after a dispose, so a caller after onStop's
     * dispose still gets a usable one.
     */
    public CompositeDisposable getCompositeDisposable() {
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable;
    }
}
