package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.premiumsubscriptions.VoucherListActivity;

/**
 * Confirmation screen. The intent extras choose which section is shown and what message appears.
 */
public class SuccessLoadActivity extends AppCompatActivity {

    private String transType, msg;

    public static final String EXTRA_TRANS_TYPE = "extra_trans_type";

    public static final String EXTRA_MSG = "extra_msg";

    public static final String SHARE_A_PROMO = "share_promo";

    public static final String PREPAID_WIFI_LOAD = "prepaid_wifi_load";

    @BindView(R.id.ll_sap_section)
    LinearLayout llShareAPromoSection;

    @BindView(R.id.ll_pwl_section)
    LinearLayout llPrepaidWifiLoadSection;

    @BindView(R.id.tv_load_success_msg)
    TextView tvMsg;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_load);
        ButterKnife.bind(this);

        // Both extras are optional, and a missing one reads as null, which is handled below.
        transType = getIntent().getStringExtra(EXTRA_TRANS_TYPE);
        msg = getIntent().getStringExtra(EXTRA_MSG);

        // A missing or unrecognised type leaves both sections at the visibility set in the layout.
        if (transType != null) {
            if (transType.equals(SHARE_A_PROMO)) {
                llPrepaidWifiLoadSection.setVisibility(View.GONE);
                llShareAPromoSection.setVisibility(View.VISIBLE);
            } else if (transType.equals(PREPAID_WIFI_LOAD)) {
                llPrepaidWifiLoadSection.setVisibility(View.VISIBLE);
                llShareAPromoSection.setVisibility(View.GONE);
            }
        }

        // A null message clears the text instead of leaving the layout's text in place.
        if (msg != null) {
            tvMsg.setText(msg);
        } else {
            tvMsg.setText("");
        }
    }

    @OnClick(R.id.btn_success_go_to_home)
    void onClickGotoHome() {
        Intent intent = new Intent(this, LandingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Finishing removes this screen, so going back from the next screen does not return here.
        finish();
    }

    @OnClick(R.id.btn_view_vouchers)
    void onClickViewVouchers() {
        Intent intent = new Intent(this, VoucherListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
