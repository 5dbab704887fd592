/*
 * Shows a confirmation screen for sharing a promo. It reads PromoData JSON from the "PROMO_DATA"
 * extra and shows the promo name, allocation and validity, the recipient number and the price.
 * Pressing subscribe finishes the screen with RESULT_OK, so a caller that started it for a result,
 * such as ShareAPromoPayment, goes on to send the SMS. Pressing back finishes without setting a
 * result, which the caller receives as RESULT_CANCELED. The class uses the PWL presenter and view
 * interface but never calls its presenter, and both presenter callbacks are empty.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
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
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class ShareAPromoTransactionActivity extends MvpActivity<PWLTransactionView, PWLTransactionPresenter>
        implements PWLTransactionView {

    public static final String TAG = ShareAPromoTransactionActivity.class.getSimpleName();

    @BindView(R.id.tv_promo_name)
    TextView mTvPromoName;

    @BindView(R.id.tv_validity)
    TextView mTvValidity;

    @BindView(R.id.tv_prepaid_wifi_number)
    TextView mTvPrepaidWifiNumber;

    @BindView(R.id.tv_promo_price_shared)
    TextView mTvPromoPriceShared;

    @BindView(R.id.tv_promo_price)
    TextView mTvPromoPrice;

    private Gson mGson = new Gson();

    private PromoData mPromoData;
    private ProgressDialogHelper mProgressDialog;
    private CompositeDisposable mCompositeDisposable;
    private OnActivityResultListener mOnActivityResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        setContentView(R.layout.activity_share_a_promo_transaction);
        // Must follow setContentView so the five @BindView fields and the subscribe click binding
        // find views in the inflated layout.
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialogHelper(this);
        String promoData = this.getIntent().getStringExtra("PROMO_DATA");
        // A missing extra leaves mPromoData null.
        if (promoData != null) {
            mPromoData = mGson.fromJson(promoData, PromoData.class);
        }
        updateScreen();
        onBackPressedListener();
    }

    @NonNull
    @Override
    public PWLTransactionPresenter createPresenter() {
        return new PWLTransactionPresenter(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mProgressDialog.onDestroy();
        // The dialog is released on every stop, and disposables are dropped only when the activity
        // is finishing.
        if (isFinishing()) {
            getCompositeDisposable().dispose();
        }
    }

    private void updateScreen() {
        String alloc = mPromoData.getAlloc() + mPromoData.getAllocUom();
        mTvPromoName.setText(mPromoData.getName());
        String priceString = TextUtils.formatAsCurrency(mPromoData.getPrice(), "PhP");
        mTvValidity.setText(TextUtils.makeSectionOfTextBold(
                this.getString(mPromoData.getValidity() > 1 ? R.string.xgb_valid_for_xdays
                        : R.string.xgb_valid_for_xday, mPromoData.getAlloc(), mPromoData
                        .getValidity()), alloc));

        // Uses the same three-argument x_for_x_valid_x format as the prepaid wifi screen: bold
        // allocation with unit, bold description, then "valid for" with validity, its unit and the
        // payment option note.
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

        String prepaidWifiNumber = TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId());
        // The logged-in user's formatted number is wrapped in the recipient_number string.
        mTvPrepaidWifiNumber.setText(this.getString(R.string.recipient_number, prepaidWifiNumber));
        // Both price views show the same "PhP" formatted price.
        mTvPromoPriceShared.setText(priceString);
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
       // No data intent is attached, since the caller acts on the result code and the promo it
       // already holds.
       setResult(Activity.RESULT_OK);
       finish();
    }

    private void showLoadTransactionSuccessDialog() {
        String promoData = mGson.toJson(mPromoData);
        DialogUtils.showLoadTransactionSuccessDialog(ShareAPromoTransactionActivity.this, getSupportFragmentManager(), promoData);
    }

    private void showLoadSuccessActivity() {
        // NEW_TASK together with CLEAR_TASK opens SuccessLoadActivity in a fresh task. The message
        // names the promo and the user's formatted number.
        Intent intent = new Intent(this, SuccessLoadActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_trans_type", "prepaid_wifi_load");
        intent.putExtra("extra_msg", this.getString(
                R.string.you_have_requested_to_share, mPromoData.getName(), TextUtils.getFormattedMobileNumber(LoginStatePrefs.getCurrentUserId())));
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

    /**
     * Left empty, as is onFailedLoadActivation below, because this screen makes no presenter
     * request.
     */
    @Override
    public void onSuccessLoadActivation() {
    }

    @Override
    public void onFailedLoadActivation(Throwable t) {
    }
}
