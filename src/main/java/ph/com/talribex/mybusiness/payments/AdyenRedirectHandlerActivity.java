package ph.com.talribex.mybusiness.payments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.adyen.checkout.core.PaymentReference;
import com.adyen.checkout.core.RedirectDetails;

/**
 * Opens a payment's redirect page (for example a bank's 3-D Secure page) in the browser. When the
 * browser comes back through the payment's return URL, the screen closes with RESULT_OK and that
 * address as the result data, for the payment named by EXTRA_PAYMENT_REFERENCE. Coming back any
 * other way closes it with RESULT_CANCELED.
 */
public class AdyenRedirectHandlerActivity extends AppCompatActivity {

    public static final String TAG = AdyenRedirectHandlerActivity.class.getSimpleName();
    public static final String EXTRA_PAYMENT_REFERENCE = "EXTRA_PAYMENT_REFERENCE";
    private static final String EXTRA_REDIRECT_URI = "EXTRA_REDIRECT_URI";
    private static final String STATE_REDIRECTED = "STATE_REDIRECTED";

    private PaymentReference paymentReference;
    private boolean redirected;
    private boolean leftForBrowser;

    public static Intent newIntent(Context context, PaymentReference paymentReference, RedirectDetails redirectDetails) {
        Intent intent = new Intent(context, AdyenRedirectHandlerActivity.class);
        intent.putExtra(EXTRA_PAYMENT_REFERENCE, paymentReference);
        intent.putExtra(EXTRA_REDIRECT_URI, redirectDetails.getUri());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentReference = getIntent().getParcelableExtra(EXTRA_PAYMENT_REFERENCE);
        redirected = savedInstanceState != null && savedInstanceState.getBoolean(STATE_REDIRECTED);
        leftForBrowser = redirected;

        if (!redirected) {
            Uri redirectUri = getIntent().getParcelableExtra(EXTRA_REDIRECT_URI);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, redirectUri));
                redirected = true;
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "" + e.getMessage());
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /**
     * The return URL arrives here because the activity is already running.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri result = intent.getData();
        if (result != null) {
            Intent data = new Intent();
            data.setData(result);
            data.putExtra(EXTRA_PAYMENT_REFERENCE, paymentReference);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        leftForBrowser = redirected;
    }

    /**
     * Resuming after the browser without a return URL means the shopper came back by hand. A
     * return URL arrives in onNewIntent first, which has already finished the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (leftForBrowser && !isFinishing()) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_REDIRECTED, redirected);
    }
}
