/*
 * Tells the user that a free volume boost is already active. When stored account details carry
 * galaxy data, the reward's valid-until date is filled into the message. Back is ignored, so the
 * home button, which finishes this screen, is the way out.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.model.GalaxyData;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class RewardsExistActivity extends AppCompatActivity {

    private GalaxyData mGalaxyData;

    @BindView(R.id.tv_content)
    public TextView contentTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exist_free_volume_boost);
        ButterKnife.bind(this);
        // Any exception while loading or formatting leaves the layout's default message in place.
        try{
            AccountDetailsData accountDetailsData = AccountDetailsDao.createAccountDetailsDaoInstance().getAccountDetails(LoginStatePrefs.getCurrentUserId());
            mGalaxyData = accountDetailsData.getGalaxyData();
            if(mGalaxyData != null){
                // The stored timestamp text, in the pattern shown, is turned into epoch time and
                // then reformatted as month name, two-digit day and year.
                String validUntil = DateUtils.getDate(DateUtils.getEpochTime(mGalaxyData.getValidUntil(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "MMMM dd, yyyy");
                contentTV.setText(getString(R.string.free_volumeboost_already_exist_message_x, validUntil));
            }

        } catch (Exception e) {

        }


    }
    @OnClick(R.id.btn_go_to_home)
    void onClickGotoHome() {
        finish();
    }



    @Override
    public void onBackPressed() {
        //do nothing
    }
}
