/*
 * Shows the activity_repair_started layout; this class declares no fields or click handlers for
 * ButterKnife.bind to attach.
 */
package ph.com.talribex.mybusiness.tracker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class RepairStartedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_started);
        ButterKnife.bind(this);
    }
}
