/*
 * Shows one step of the graduation survey: a question, its instruction, a two-column grid of
 * choices and an optional free-text field. Continue is enabled only once something is answered.
 * The step to show is tracked in SurveyPrefs as a current question id. createPresenter moves that
 * id forward when a screen is built, and the back path moves it back before closing. Continue
 * saves the answers through the presenter and then opens either a fresh instance of this screen
 * for the next step or the thank-you screen.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.GradSurveyDataFakeObject;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.SurveyAnswer;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.SurveyViewData;
import ph.com.talribex.mybusiness.campaign.graduation.takeover.GradThankYouTakeoverActivity;

public class GradSurveyActivity extends MvpActivity<GradSurveyView, GradSurveyPresenter> implements
        GradSurveyListAdapter.OnItemClickListener, GradSurveyView {
    @BindView(R.id.tb_grad_survey)
    Toolbar actionBar;

    @BindView(R.id.tv_grad_survey_question)
    TextView tvSurveyQuestion;

    @BindView(R.id.tv_grad_survey_instruction)
    TextView tvSurveyInstruction;

    @BindView(R.id.rc_grad_survey_choices)
    RecyclerView rcSurveyChoice;

    @BindView(R.id.et_survey_others)
    EditText etSurveyOthers;

    @BindView(R.id.btn_continue)
    Button btnContinue;

    private GradSurveyListAdapter surveyListAdapter;
    private SurveyPrefs surveyPrefs;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_grad_survey);
        ButterKnife.bind(this);

        setSupportActionBar(actionBar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.drawable.back);
        }

        tvSurveyQuestion.setText(getPresenter().getViewData().getQuestion());
        tvSurveyInstruction.setText(getPresenter().getViewData().getInstruction());
        etSurveyOthers.setVisibility(getPresenter().getViewData().isOthersVisible() ? View.VISIBLE : View.GONE);

        btnContinue.setText(R.string.continue_str);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        surveyListAdapter = new GradSurveyListAdapter(getPresenter().getViewData().getChoices(),
                getPresenter().getViewData().getSelectionType(), this);
        rcSurveyChoice.setLayoutManager(gridLayoutManager);
        rcSurveyChoice.setAdapter(surveyListAdapter);

        // surveyPrefs is assigned in createPresenter, which must have run before this point or
        // this line throws a NullPointerException. The id read here is the one createPresenter has
        // just stored.
        int currentStepQuestionId = surveyPrefs.getCurrentStepQuestionId();
        String otherAnswer = surveyPrefs.getOtherAnswer(currentStepQuestionId);
        etSurveyOthers.setText(otherAnswer);
        enableContinue(getPresenter().getViewData().isOthersVisible());
        etSurveyOthers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is re-checked on each keystroke, so clearing the text disables Continue
                // again when no choice is selected.
                enableContinue(getPresenter().getViewData().isOthersVisible());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Loads the view data before moving the stored step on. getNextStep returns -1 when no next id
     * was stored for the current one, and that -1 then becomes the current id.
     */
    @NonNull @Override public GradSurveyPresenter createPresenter() {
        surveyPrefs = new SurveyPrefs(this);
        int currentStepQuestionId = surveyPrefs.getCurrentStepQuestionId();
        SurveyViewData viewData = GradSurveyDataFakeObject.getDataForNextStep(this);
        surveyPrefs.setCurrentStepQuestionId(surveyPrefs.getNextStep(currentStepQuestionId));

        return new GradSurveyPresenter(surveyPrefs, viewData);
    }

    @OnClick(R.id.btn_continue)
    void onClickContinue() {
        // Answers are written before navigating, keyed by the view data id, with the selected
        // answers stored by title.
        getPresenter().saveAnswers(surveyListAdapter.getSelectedAnswers(), etSurveyOthers.getText().toString());

        Intent currentSurvey = new Intent(this, GradSurveyActivity.class);
        Intent nextStep;
        // Step id 3 is treated as the last question. Any other id opens another
        // GradSurveyActivity, whose createPresenter advances the stored step again. This screen is
        // not finished, so pressing Back on the new one returns here.
        boolean isLastQuestion = (surveyPrefs.getCurrentStepQuestionId() == 3);
        if (isLastQuestion) {
            nextStep = new Intent(this, GradThankYouTakeoverActivity.class);
        } else {
            nextStep = currentSurvey;
        }

        startActivity(nextStep);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBtnBackClickListener();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {
        // super.onBackPressed is not called; finishing happens in onBtnBackClickListener so that
        // the step is rewound first.
        onBtnBackClickListener();
    }

    private void onBtnBackClickListener() {
        int currentStepQuestionId = surveyPrefs.getCurrentStepQuestionId();
        // Sets the current id to the stored previous step, or -1 if none was stored, before
        // finishing, so the next createPresenter starts from the rewound id.
        surveyPrefs.setCurrentStepQuestionId(surveyPrefs.getPreviousStep(currentStepQuestionId));
        finish();
    }

    @Override
    public void onItemClick(SurveyAnswer surveyAnswer) {
        // Any tap on a choice re-evaluates the button. The clicked answer itself is not needed
        // because enableContinue reads the adapter's flags.
        enableContinue(getPresenter().getViewData().isOthersVisible());
    }

    @Override
    public void enableContinue(boolean isOthersVisible) {
        // Example: with others visible, a text of only spaces and nothing selected, the trimmed
        // length is 0, so Continue stays disabled. While the field is hidden, typed text never
        // counts.
        boolean othersAnswered = etSurveyOthers.getText().toString().trim().length() > 0;
        boolean validOthers = othersAnswered && isOthersVisible;
        boolean selectionMade = !surveyListAdapter.getSelectedAnswers().isEmpty() || validOthers;

        btnContinue.setEnabled(selectionMade);
    }
}
