/*
 * Shows a confirmation screen after a reward is redeemed, filling its message, sub content and
 * icon from intent extras whose keys are the EXTRA_ constants. The back key is disabled, so the
 * only way out is the home button, which restarts LandingActivity in a fresh task.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.LandingActivity;
import ph.com.talribex.mybusiness.landing.fragment.LandingFragment;

public class SuccessRedeemRewardActivity extends AppCompatActivity {

    public static final String EXTRA_REWARD_TITLE = "extra_reward_title";
    public static final String EXTRA_DESCRIPTION = "extra_description";
    public static final String EXTRA_SUB_CONTENT = "extra_sub_content";
    public static final String EXTRA_REWARD_VALIDITY = "extra_reward_validity";
    public static final String EXTRA_DIALOG_ICON = "extra_dialog_icon";


    TextView tvSuccessMsg;

    TextView tvSubContent;

    ImageView ivDialogIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_redeem_reward);

        // Fills tvSuccessMsg, tvSubContent and ivDialogIcon through
        // SuccessRedeemRewardActivity_ViewBinding, and they stay null before this call.
        ButterKnife.bind(this);

        String rewardDesc = getIntent().getStringExtra(EXTRA_DESCRIPTION);
        String rewardSubConent = getIntent().getStringExtra(EXTRA_SUB_CONTENT);
        String rewardTitle = getIntent().getStringExtra(EXTRA_REWARD_TITLE);
        String rewardValidity = getIntent().getStringExtra(EXTRA_REWARD_VALIDITY);
        int icon = getIntent().getIntExtra(EXTRA_DIALOG_ICON,0);

        // Description plus sub content win when both are non-empty. Otherwise title plus validity
        // are formatted into one message, and the sub content keeps its layout text. If neither
        // pair is complete, both views keep the layout text.
        if (!TextUtils.isEmpty(rewardDesc) && !TextUtils.isEmpty(rewardSubConent)) {
            tvSuccessMsg.setText(rewardDesc);
            tvSubContent.setText(rewardSubConent);
        } else if (!TextUtils.isEmpty(rewardTitle) && !TextUtils.isEmpty(rewardValidity)){
            tvSuccessMsg.setText(getString(R.string.text_success_redeem_content_x, rewardTitle, rewardValidity) );
        }

        // 0 is the default when the extra is absent, and in that case the layout's own image
        // stays.
        if(icon != 0){
            ivDialogIcon.setImageResource(icon);
        }

    }

    @Override
    public void onBackPressed() {

    }

    void onClickGotoHome(){
        LandingFragment.setNeedsRefresh(true);
        Intent intent = new Intent(this, LandingActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, this one included, leaving
        // LandingActivity as the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
