/*
 * Shows a full-screen prompt and ignores the Back key, leaving two ways out: btn_later closes the
 * screen, and btn_join_now passes a fixed URL to LinkingUtil.openActionView and then closes it.
 */
package ph.com.talribex.mybusiness.xmas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.LinkingUtil;

public class XMasTakeOverActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmastakeover);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_later)
    public void onClickLater() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is disabled; the user has to pick one of the buttons.
    }

    @OnClick(R.id.btn_join_now)
    public void onClickJoinNow() {
        LinkingUtil.openActionView(this, "https://portal.example/update-info");
        finish();
    }
}
