/*
 * Shows a confirmation screen that finishes with RESULT_OK, either when the user taps the done
 * button or automatically after a delay passed in the intent. The caller supplies the message and
 * the delay in milliseconds under the two extra keys.
 */
package ph.com.talribex.mybusiness.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.RippleProgressDialog;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class SuccessActivity extends AppCompatActivity {
    public static final String EXTRA_MESSAGE = "extra_message";
    public static final String EXTRA_DELAY_MILLIS = "extra_delay_millis";

    private String message;
    private int delay = 0;

    /**
     * Views:
     */
    @BindView(R.id.spbtn_success_done)
    Button spOk;
    @BindView(R.id.sptxt_success_msg)
    TextView spMsg;

    private RippleProgressDialog rippleProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);

        message = getIntent().getStringExtra(EXTRA_MESSAGE);
        // The extra defaults to 0 when it is absent, which means the screen waits for a tap.
        delay = getIntent().getIntExtra(EXTRA_DELAY_MILLIS, 0);

        // Example: a delay extra of 2000 hides the button and calls onClickDone about two seconds
        // later on the main thread. A delay of 0 keeps the button visible and never closes on its
        // own.
        if (delay == 0) {
            spOk.setVisibility(View.VISIBLE);
        } else {
            spOk.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onClickDone();
                }
            }, delay);
        }

        // When the message is empty or missing, the layout's own text stays.
        if (!ValidationUtils.isEmpty(message)) {
            spMsg.setText(message);
        }
    }

    @OnClick(R.id.spbtn_success_done)
    void onClickDone() {
        // The result must be set before finish() for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
