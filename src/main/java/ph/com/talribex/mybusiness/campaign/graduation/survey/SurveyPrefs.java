/*
 * Stores graduation survey progress in a private preferences file: each question's chosen answers
 * and free-text answer, the current step id, and the next and previous step links. Per-question
 * and per-step values share a key prefix with the id appended. Writes use apply, so reads see them
 * at once while the disk write happens later. Missing ints read as -1 and missing text reads as
 * empty.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ph.com.talribex.mybusiness.campaign.graduation.survey.model.GradSurveyDataFakeObject;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.SurveyAnswer;

public class SurveyPrefs {
    private static final String KEY_GRAD_SURVEY_CURRENT_STEP_QUESTION_ID = "prefs_grad_survey_current_step_question_id";
    private static final String KEY_GRAD_SURVEY_NEXT_STEP_QUESTION_ID = "prefs_grad_survey_next_step_question_id";
    private static final String KEY_GRAD_SURVEY_PREV_STEP_QUESTION_ID = "prefs_grad_survey_prev_step_question_id";
    private static final String KEY_QUESTION_OTHER_ANSWER = "pref_question_other_answer";
    private static final String KEY_QUESTION_ANSWERS = "pref_question_answers";

    protected final SharedPreferences sharedPrefs;

    public SurveyPrefs(Context context) {
        this.sharedPrefs = context.getSharedPreferences("com.campaign.grad.survey", Context.MODE_PRIVATE);
    }

    /**
     * Only each answer's title is stored, as a set, so two answers with the same title count once
     * and their order is lost. An empty list stores an empty set.
     */
    void setQuestionAnswer(int questionId, List<SurveyAnswer> answers){
        Set<String> answerStrs = new HashSet<>();
        for (SurveyAnswer surveyAnswer : answers) {
            answerStrs.add(surveyAnswer.getTitle());
        }

        // Example: question id 4 is written under "pref_question_answers4".
        sharedPrefs.edit().putStringSet(KEY_QUESTION_ANSWERS + questionId, answerStrs).apply();
    }

    void setOtherAnswer(int questionId, String answer){
        sharedPrefs.edit().putString(KEY_QUESTION_OTHER_ANSWER + questionId, answer).apply();
    }

    public Set<String> getAnswer(int questionId){
        return sharedPrefs.getStringSet(KEY_QUESTION_ANSWERS + questionId, new HashSet<>());
    }

    public String getOtherAnswer(int questionId){
        return sharedPrefs.getString(KEY_QUESTION_OTHER_ANSWER + questionId, "");
    }

    public int getCurrentStepQuestionId() {
        return sharedPrefs.getInt(KEY_GRAD_SURVEY_CURRENT_STEP_QUESTION_ID, -1);
    }

    public void setCurrentStepQuestionId(int currentStep) {
        sharedPrefs.edit().putInt(KEY_GRAD_SURVEY_CURRENT_STEP_QUESTION_ID, currentStep).apply();
    }

    /**
     * key is a step id. Its link is read from the next-step prefix plus that id, and is -1 when
     * setNextStep never stored one.
     */
    public int getNextStep(int key) {
        return sharedPrefs.getInt(KEY_GRAD_SURVEY_NEXT_STEP_QUESTION_ID + key, -1);
    }

    public void setNextStep(int key, int nextStep) {
        sharedPrefs.edit().putInt(KEY_GRAD_SURVEY_NEXT_STEP_QUESTION_ID + key, nextStep).apply();
    }

    public void setPreviousStep(int key, int preStep) {
        sharedPrefs.edit().putInt(KEY_GRAD_SURVEY_PREV_STEP_QUESTION_ID + key, preStep).apply();
    }

    public int getPreviousStep(int key) {
        return sharedPrefs.getInt(KEY_GRAD_SURVEY_PREV_STEP_QUESTION_ID + key, -1);
    }

    /**
     * Clears the "others" text answers of questions 2 and 3.
     */
    public void clearOthersAnswer(Context context) {
        // Empty strings are written rather than the keys removed, so getOtherAnswer returns "" in
        // either case.
        int keyQuestionStep2 = GradSurveyDataFakeObject.getQuestion2(context).getId();
        int keyQuestionStep3 = GradSurveyDataFakeObject.getQuestion3(context).getId();
        setOtherAnswer(keyQuestionStep2, "");
        setOtherAnswer(keyQuestionStep3, "");
    }
}
