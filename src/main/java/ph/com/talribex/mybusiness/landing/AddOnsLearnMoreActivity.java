/*
 * Inflates activity_addons_learnmore and then runs ButterKnife.bind, which needs the views to
 * exist; no further behavior is defined.
 */
package ph.com.talribex.mybusiness.landing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

/**
 * Shows the learn more page for add-ons.
 */

public class AddOnsLearnMoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addons_learnmore);
        ButterKnife.bind(this);
    }
}
