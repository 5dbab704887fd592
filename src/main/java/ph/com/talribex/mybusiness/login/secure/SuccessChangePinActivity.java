package ph.com.talribex.mybusiness.login.secure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.LoginActivity;

/**
 * Confirms that a forgotten PIN was replaced. Done (or back) leads to the PIN screen, which asks
 * for the new PIN while the app is locked and opens the dashboard otherwise.
 */
public class SuccessChangePinActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        ((TextView) findViewById(R.id.sptxt_success_msg)).setText(R.string.change_pin_success_message);
        findViewById(R.id.spbtn_success_done).setOnClickListener(view -> onClickDone());
    }

    @Override
    public void onBackPressed() {
        onClickDone();
    }

    private void onClickDone() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The PIN screens below are cleared, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
