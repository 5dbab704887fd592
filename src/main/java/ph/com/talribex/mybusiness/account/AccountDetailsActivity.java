package ph.com.talribex.mybusiness.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingPagePresenter;
import ph.com.talribex.mybusiness.landing.fragment.AccountDetailsFragment;

/**
 * Account details (nickname, avatar and the postpaid or prepaid details) as a screen of its own,
 * opened from the dashboard's plan card. The intent extras, "from_dashboard" among them, become
 * the fragment's arguments, so a postpaid account opens on its plan.
 */
public class AccountDetailsActivity extends AppCompatActivity implements LandingPagePresenter.HideShowIconInterface {

    private static final String BACK = "back";

    private View ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);

        ivBack = findViewById(R.id.imgbtn_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (savedInstanceState == null) {
            showAccountDetails();
        }
    }

    /**
     * A details page opened inside the fragment (showBackIcon) goes back to the account details
     * first; otherwise back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (BACK.equals(ivBack.getTag())) {
            showHamburgerIcon();
            showAccountDetails();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showBackIcon() {
        ivBack.setTag(BACK);
    }

    @Override
    public void showHamburgerIcon() {
        ivBack.setTag(null);
    }

    private void showAccountDetails() {
        AccountDetailsFragment fragment = new AccountDetailsFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit();
    }
}
