/*
 * Shows a swipeable set of pages from WalkthroughAdapter in a ViewPager bound by ButterKnife. The
 * start button records in LoginStatePrefs that the walkthrough is done, opens
 * NominateAccountActivity and closes this screen.
 */
package ph.com.talribex.mybusiness.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.NominateAccountActivity;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.walkthrough.adapter.WalkthroughAdapter;

public class WalkthroughActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private WalkthroughAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);
        // Binding must come after setContentView, because the views it looks up live in that
        // layout; mViewPager stays null until this call.
        ButterKnife.bind(this);

        // The activity is passed twice, as the Context the adapter reads its strings from and as
        // its View.OnClickListener argument.
        mAdapter = new WalkthroughAdapter(this, this);

        renderViews();
    }

    private void renderViews() {
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
    }

    @OnClick(R.id.btn_walkthrough_start)
    void onClickGetStarted() {
        Intent intent = new Intent(this, NominateAccountActivity.class);
        startActivity(intent);
        LoginStatePrefs.setKeyIsDoneWalkthrough(true);
        // finish removes this screen from the back stack, so Back from NominateAccountActivity
        // does not come back here.
        finish();
    }
}
