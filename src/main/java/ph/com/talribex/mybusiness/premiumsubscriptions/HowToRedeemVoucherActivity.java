/*
 * Shows the voucher redemption guide: it reads a keyword and a JSON voucher payload from the
 * launching intent, sets a fixed title, and hosts a HowToRedeemVoucherFragment built from the
 * keyword in fl_container.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.VoucherCodesResponse;

public class HowToRedeemVoucherActivity extends AppCompatActivity {
    FrameLayout parentContainer;
    TextView tvTitle;
    private VoucherCodesResponse mVoucherCodesResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bballinone_started);
        // Must follow setContentView, since binding looks up fl_container, tv_title and
        // imgbtn_back in that layout.
        ButterKnife.bind(this);

        String keyword = getIntent().getStringExtra("extra_keyword");
        Gson gson = new Gson();
        mVoucherCodesResponse = gson.fromJson(getIntent().getStringExtra("extra_vouchers"), VoucherCodesResponse.class);

        tvTitle.setText("How to redeem your voucher");

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, HowToRedeemVoucherFragment.createInstance(keyword))
                .commit();
    }

    /**
     * Called by the debounced click listener that the binding attaches to imgbtn_back.
     */
    void onClickBack() {
        onBackPressed();
    }
}
