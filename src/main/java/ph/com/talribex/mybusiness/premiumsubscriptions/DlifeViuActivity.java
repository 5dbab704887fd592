/*
 * Hosts one of two subscription fragments in the flcontent container, chosen by the
 * SUBSCRIPTION_TYPE intent extra. The toolbar's help and back buttons reach the two click methods
 * through this activity's ButterKnife binding.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.BrowserIntent;

public class DlifeViuActivity extends AppCompatActivity {

  public static final String SUBSCRIPTION_TYPE = "SUBSCRIPTION_TYPE";

  RelativeLayout toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dlife_viu);
    ButterKnife.bind(this);

    String promoName = getIntent().getStringExtra(SUBSCRIPTION_TYPE);

    // Promo name selects which subscription page is shown
    Map<String, Fragment> map= new HashMap<>();
    map.put("DLIFE_BB_PREPAID_FREE", DlifeFragment.createInstance());
    map.put("VIU_FREEBIE", ViuFragment.createInstance());

    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    // Only the two keys above map to a fragment; any other or missing promo name gets null from
    // the map. Both fragments are built, but only one is attached.
    fragmentTransaction.replace(R.id.flcontent, map.get(promoName));
    fragmentTransaction.commit();
  }

  void onClickBtnQuestiomMarkListener() {
    // Called from the question-mark button; it opens the help page outside the app through
    // BrowserIntent.
    startActivity(new BrowserIntent("http://help.example/prepaid-wifi-freebie"));
  }

  void onClickBack() {
    onBackPressed();
  }
}
