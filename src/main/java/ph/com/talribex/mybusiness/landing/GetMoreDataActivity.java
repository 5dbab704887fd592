package ph.com.talribex.mybusiness.landing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.landing.fragment.PostpaidGetMoreDataFragment;
import ph.com.talribex.mybusiness.landing.fragment.PrepaidGetMoreDataFragment;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

/**
 * "Get more data" screen opened from the dashboard cards, alerts, promo pages and the inbox. It
 * hosts the page for the current user's account type in fl_container: a "POSTPAID" account gets
 * the data and add-ons tabs, any other account the prepaid promos and tack-ons. Picking a prepaid
 * promo leads to payment, after an OTP when the account is not verified yet.
 */
public class GetMoreDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_more_data);

        findViewById(R.id.imgbtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A restored activity keeps the fragment the system brought back, so its state and any
        // pending OTP result still reach it.
        if (savedInstanceState == null) {
            Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
            Fragment fragment = account != null && "POSTPAID".equals(account.getAccountType())
                    ? new PostpaidGetMoreDataFragment()
                    : new PrepaidGetMoreDataFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, fragment)
                    .commit();
        }
    }
}
