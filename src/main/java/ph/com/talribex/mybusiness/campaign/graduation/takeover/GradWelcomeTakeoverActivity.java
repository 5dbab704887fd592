/*
 * Shows the graduation welcome takeover that the user cannot leave with back; they must pick Take
 * Survey or Dismiss. Both buttons set the current user's graduation takeover flag in
 * LoginStatePrefs to dismissed. Continue also initialises the survey steps, starts the survey
 * activity and closes this screen. Dismiss only closes the screen. Each time the screen is
 * created, stored "other" answers are cleared through SurveyPrefs.
 */
package ph.com.talribex.mybusiness.campaign.graduation.takeover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.survey.GradSurveyActivity;
import ph.com.talribex.mybusiness.campaign.graduation.survey.SurveyPrefs;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.GradSurveyDataFakeObject;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.layout.GradTakeoverLayout;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.layout.GradTakeoverLayoutData;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.layout.GradTakeoverLayoutOnClickListener;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class GradWelcomeTakeoverActivity extends AppCompatActivity implements GradTakeoverLayoutOnClickListener {
    GradTakeoverLayout viewGradTakeover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_grad_takeover);
        ButterKnife.bind(this);

        //Set data to view
        GradTakeoverLayoutData model = new GradTakeoverLayoutData(
                R.drawable.img_grad,
                getString(R.string.grad_welcome_title),
                getString(R.string.grad_welcome_desc),
                getString(R.string.grad_take_survey),
                getString(R.string.dismiss));
        viewGradTakeover.updateView(model);
        viewGradTakeover.setGradTakeoverLayoutListener(this);

        // Runs each time the screen is created, before either button can be pressed.
        new SurveyPrefs(this).clearOthersAnswer(this);
    }

    @Override
    public void onBackPressed() {
        // Locked disable back button
    }

    @Override
    public void onClickContinue() {
        String userId = LoginStatePrefs.getCurrentUserId();
        // The flag is written only when it is not already set, so the end state is the same either
        // way.
        if(!LoginStatePrefs.isGraduationTakeoverDismissed(userId)){
            LoginStatePrefs.setGraduationTakeoverDismissed(userId,true);
        }

        Intent intent = new Intent(this, GradSurveyActivity.class);
        // Survey steps are initialised before the survey activity is launched.
        GradSurveyDataFakeObject.initSteps(this);
        startActivity(intent);
        // Finishing stops back from the survey returning to this screen, whose own back button
        // does nothing.
        finish();
    }

    @Override
    public void onClickDismiss() {
        // Sets the flag without checking it first, and closes without opening the survey.
        LoginStatePrefs.setGraduationTakeoverDismissed(LoginStatePrefs.getCurrentUserId(),true);
        finish();
    }
}
