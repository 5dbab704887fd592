/*
 * Shows a thank-you takeover screen with only a Continue button and, when it is pressed, builds a
 * SurveyRequest from the stored answers to three survey questions. It then opens the prepaid or
 * the postpaid follow-up screen based on the current user's account type, passing the request as
 * an intent extra. The toolbar and takeover view fields are filled by ButterKnife.bind in
 * onCreate, so they are null before that call. The up arrow closes the screen.
 */
package ph.com.talribex.mybusiness.campaign.graduation.takeover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.GradPostpaidVerifSummaryActivity;
import ph.com.talribex.mybusiness.campaign.graduation.GradPrepaidActivity;
import ph.com.talribex.mybusiness.campaign.graduation.survey.SurveyPrefs;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.GradSurveyDataFakeObject;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.layout.GradTakeoverLayout;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.layout.GradTakeoverLayoutData;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.layout.GradTakeoverLayoutOnClickListener;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.http.model.SurveyRequest;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class GradThankYouTakeoverActivity extends AppCompatActivity implements GradTakeoverLayoutOnClickListener {
    /**
     * Key under which the built SurveyRequest is put on the intent; both follow-up activities must
     * read it with this same key.
     */
    public static final String EXTRA_SURVEY_DATA = "extra_survey_data";

    Toolbar actionBar;
    GradTakeoverLayout viewGradTakeover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_grad_takeover);
        // Must run after setContentView, because binding looks up the toolbar and takeover view in
        // the layout just set.
        ButterKnife.bind(this);

        setSupportActionBar(actionBar);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and back arrow are set only when a bar
        // exists.
        if(supportActionBar!=null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle("");
            supportActionBar.setHomeAsUpIndicator(R.drawable.back);
        }

        //Set data to view
        GradTakeoverLayoutData model = new GradTakeoverLayoutData(
                R.drawable.img_grad_thank_you,
                "Thank you!",
                "Before we give you your gift, we want to verify your contact information so we can communicate with you better.",
                "Continue",
                null);
        // The null fifth argument above makes updateView hide the dismiss button, so Continue is
        // the only action on this screen.
        viewGradTakeover.updateView(model);
        viewGradTakeover.setGradTakeoverLayoutListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity, and the item is still passed on to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickContinue() {

        SurveyPrefs prefs = new SurveyPrefs(this);
        SurveyRequest.Survey survey = new SurveyRequest.Survey();
        survey.setCampaignType("GRADUATION_2019");

        SurveyRequest.SurveyAnswerData data1 = new SurveyRequest.SurveyAnswerData();
        int id1 = GradSurveyDataFakeObject.getQuestion1(this).getId();
        data1.setId(id1);
        // The stored answer's toString has its square brackets removed, so a value that prints as
        // "[2, 5]" is sent as "2, 5".
        data1.setAnswer(prefs.getAnswer(id1).toString().replace("[","").replace("]",""));

        SurveyRequest.SurveyAnswerData data2 = new SurveyRequest.SurveyAnswerData();
        int id2 = GradSurveyDataFakeObject.getQuestion2(this).getId();
        data2.setId(id2);
        data2.setAnswer(prefs.getAnswer(id2).toString().replace("[","").replace("]",""));
        // Questions 2 and 3 also send the free-text "other" answer, while question 1 sends none.
        data2.setOthers(prefs.getOtherAnswer(id2));

        SurveyRequest.SurveyAnswerData data3 = new SurveyRequest.SurveyAnswerData();
        int id3 = GradSurveyDataFakeObject.getQuestion3(this).getId();
        data3.setId(id3);
        data3.setAnswer(prefs.getAnswer(id3).toString().replace("[","").replace("]",""));
        data3.setOthers(prefs.getOtherAnswer(id3));

        List<SurveyRequest.SurveyAnswerData> surveyDataList = new ArrayList<SurveyRequest.SurveyAnswerData>();
        surveyDataList.add(data1);
        surveyDataList.add(data2);
        surveyDataList.add(data3);

        survey.setData(surveyDataList);
        SurveyRequest surveyRequest = new SurveyRequest();
        surveyRequest.setSurvey(survey);

        // Only an exact, case-sensitive "PREPAID" goes to the prepaid screen; any other account
        // type goes to the postpaid verification summary.
        String accountType = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountType();
        if(accountType.equals("PREPAID")){
            Intent intent = new Intent(this, GradPrepaidActivity.class);
            intent.putExtra(EXTRA_SURVEY_DATA,surveyRequest);
            // This activity is not finished, so pressing back on the next screen returns here.
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, GradPostpaidVerifSummaryActivity.class);
            intent.putExtra(EXTRA_SURVEY_DATA,surveyRequest);
            startActivity(intent);
        }
    }

    /**
     * onCreate hides the dismiss button by giving it a null title, so this callback has no button
     * that calls it.
     */
    @Override
    public void onClickDismiss() {
        // Do nothing
    }
}
