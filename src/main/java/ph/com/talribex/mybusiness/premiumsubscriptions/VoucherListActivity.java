/*
 * Hosts the voucher list screen. onCreate sets the layout, binds views and puts a new
 * VoucherListFragment into the fl_voucher_container frame, replacing any fragment already there.
 * VoucherListActivity_ViewBinding wires the back button to onClickBack.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;

public class VoucherListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);
        ButterKnife.bind(this);

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.replace(R.id.fl_voucher_container, VoucherListFragment.newInstance())
                .commit();
    }

    /**
     * Together, NEW_TASK and CLEAR_TASK clear the current task before the landing activity starts.
     * The landing screen becomes the new root, and this screen is not left underneath it.
     */
    void onClickBack() {
        Intent i = new Intent(this, LandingActivity.class);
        i.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
