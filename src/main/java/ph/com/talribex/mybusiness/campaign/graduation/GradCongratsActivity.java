/*
 * Screen opened after the graduation survey is posted, offering a way home, a way to the voucher
 * list and an external page. Both navigation buttons set LandingFragment's refresh flag, then
 * start their target in a new task that replaces the current one, so the landing screen reloads
 * when it next appears.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;
import ph.com.talribex.mybusiness.premiumsubscriptions.VoucherListActivity;
import ph.com.talribex.mybusiness.utils.LinkingUtil;

public class GradCongratsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grad_congrats);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_go_to_home)
    void onClickGotoHome() {
        Intent intent = new Intent(this, LandingActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the old task, so going back from the
        // landing screen does not return here; finish() ends this instance as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LandingFragment.setNeedsRefresh(true);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_my_vouchers)
    void onClickViewVouchers() {
        Intent intent = new Intent(this, VoucherListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LandingFragment.setNeedsRefresh(true);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.tv_learn_more)
    public void onClickLearnMore() {
        LinkingUtil.openActionView(this, "https://www.telco.example/broadband/summer-getaway.html");
    }
}
