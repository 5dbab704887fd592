package ph.com.talribex.mybusiness.payments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.payments.presenters.PaymentsFailedPresenter;

/**
 * Result screen for a payment that did not go through. An Adyen failure ("CODE" ADYEN_FAIL)
 * shows the error text passed in "data"; every other failure shows the generic message. The next
 * button and back both return to the landing screen.
 */
public class PaymentsFailedActivity extends AppCompatActivity implements PaymentsFailedPresenter.View {

    PaymentsFailedPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_failed);
        presenter = new PaymentsFailedPresenter();
        presenter.attachView(this);

        // colored status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_solid));
        }

        String message = getString(R.string.somethings_went_wrong);
        String data = getIntent().getStringExtra("data");
        if (getIntent().getSerializableExtra("CODE") == PaymentsFormsActivity.codes.ADYEN_FAIL
                && data != null && !data.isEmpty()) {
            message = data;
        }
        ((TextView) findViewById(R.id.tv_payment_error)).setText(message);

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToLanding();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goToLanding();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dettach();
    }

    private void goToLanding() {
        startActivity(new Intent(this, LandingActivity.class));
        // Finishing removes this screen from the back stack once the landing screen opens.
        finish();
    }
}
