/*
 * Runs a two-step rating flow inside one container. onCreate puts the rating fragment into
 * fl_container. When that fragment reports a submit, onSubmit swaps the success fragment into the
 * same container, and that fragment's close callback finishes the activity. The activity
 * implements both fragments' listener interfaces, which the success fragment checks for in
 * onAttach.
 */
package ph.com.talribex.mybusiness.tracker;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class RateRepairActivity extends AppCompatActivity implements RateRepairFragment.OnSubmitClickListener, RateRepairSuccessFragment.OnCloseClickListener {

    /**
     * Set by RateRepairActivity_ViewBinding from fl_container; the fragment transactions address
     * the same container by id rather than through this field.
     */
    FrameLayout container;

    private RateRepairFragment rateRepairFragment;
    private RateRepairSuccessFragment rateSuccessFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_repair);
        ButterKnife.bind(this);

        // Both fragments are created once per activity instance, and onSubmit reuses this success
        // instance instead of making a new one.
        rateRepairFragment = new RateRepairFragment();
        rateSuccessFragment = new RateRepairSuccessFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This runs on every onCreate, including recreation, so the rating fragment takes the
        // container again then. Using replace means only one fragment occupies the container.
        fragmentTransaction.replace(R.id.fl_container, rateRepairFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClose() {
        // Closing from the success screen ends the activity without setting a result.
        finish();
    }

    @Override
    public void onSubmit() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // No back stack entry is added, so Back after submitting leaves the activity rather than
        // returning to the rating fragment.
        fragmentTransaction.replace(R.id.fl_container, rateSuccessFragment);
        fragmentTransaction.commit();
    }
}
