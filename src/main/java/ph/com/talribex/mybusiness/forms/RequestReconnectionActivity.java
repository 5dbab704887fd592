/*
 * Shows the logged-in user's outstanding balance with a message about restoring service, and
 * offers three ways on: back, a confirmation dialog that opens an online payment page, and a form
 * for users who have already paid. The balance is read once in onCreate from the payment details
 * DAO, keyed by the current user id. Clicks reach the handlers below through the ButterKnife
 * binding class.
 */
package ph.com.talribex.mybusiness.forms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogOnClickListener;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.dao.PaymentDetailsDao;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.LinkingUtil;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class RequestReconnectionActivity extends AppCompatActivity {

    @BindView(R.id.overdue_balance_spiel)
    TextView overdueBalanceSpiel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_reconnection);
        ButterKnife.bind(this);

        double balance = PaymentDetailsDao.createPaymentDetailsDaoInstance().getPaymentDetails(LoginStatePrefs.getCurrentUserId()).getOutstandingBalance();
        // The balance is formatted as currency with the "PhP" label, then substituted into the
        // string resource's format placeholder.
        overdueBalanceSpiel.setText(String.format(getResources().getString(R.string.overdue_balance_spiel), TextUtils.formatAsCurrency(balance, "PhP")));
    }

    @OnClick(R.id.imgbtn_back)
    void onClickBack() {
        // Calls the framework back handling directly. This class has no onBackPressed override, so
        // this acts the same as the system back key.
        super.onBackPressed();
    }

    @OnClick(R.id.pay_now)
    void onClickPayNow() {
        // Only the proceed button gets a listener. Cancel is passed null, so choosing it runs
        // nothing here.
        DialogUtils.showOKCancel(this, getSupportFragmentManager(), null, getResources().getString(R.string.settle_unpaid_balance_spiel), getResources().getString(R.string.proceed), new DialogOnClickListener() {
            @Override
            public void onClick() {
                // Hands the bill payment web address to LinkingUtil to open as a view action.
                LinkingUtil.openActionView(RequestReconnectionActivity.this, "https://www.talribex.com.ph/paybill");
            }
        }, getResources().getString(R.string.cancel), null);
    }

    @OnClick(R.id.already_paid)
    void onClickAlreadyPaid() {
        // This screen is not finished, so it stays on the back stack and returning from the form
        // lands here again.
        startActivity(new Intent(this, ReconnectionFormActivity.class));
    }

}
