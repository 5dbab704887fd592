/*
 * Supplies a fixed three-question survey and the order in which its steps are shown. initSteps
 * must run first: it writes the step links into SurveyPrefs and drops any cached questions.
 * getDataForNextStep then reads the current step from SurveyPrefs, looks up its next step and
 * returns the matching question. The getQuestion methods build each question lazily and keep it in
 * static fields shared by all callers until the next initSteps.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.survey.GradSurveyListAdapter;
import ph.com.talribex.mybusiness.campaign.graduation.survey.SurveyPrefs;

/**
 * Hardcoded survey questions and step flow for the graduation campaign.
 */

public final class GradSurveyDataFakeObject {

    public static final String CAMPAIGN_TYPE = "GRADUATION_2019";

    /**
     * Equals the id of the last question, 3, which gets no forward link in initSteps.
     */
    public static final int LAST_STEP = 3;

    /**
     * Lazily built caches. Because the same objects are returned on each call, they keep the
     * SurveyAnswer selection flags across calls.
     */
    private static SurveyViewData question1;
    private static SurveyViewData question2;
    private static SurveyViewData question3;

    /**
     * Throws, so the class cannot be instantiated even through reflection; all members are static.
     */
    private GradSurveyDataFakeObject() {
        throw new IllegalStateException("Utility class");
    }

    public static void initSteps(Context context) {
        /*
         * Question flow of the survey:
         *
         * Q1: Who do you live and stay with? single
         * - Q2: What apps do you use regularly? multiple
         *    - Q3: What are your top hobbies? multiple
         */

        SurveyPrefs surveyPrefs = new SurveyPrefs(context);

        // SET STEPS
        surveyPrefs.setCurrentStepQuestionId(0);

        // Step 0 is a start position before any question, so the first getDataForNextStep call
        // moves from 0 to question 1. Forward links run 0 to 1 to 2 to 3, backward links undo
        // them, and no forward link is set for 3.
        surveyPrefs.setNextStep(0, 1);
        surveyPrefs.setNextStep(1, 2);
        surveyPrefs.setNextStep(2, 3);
        surveyPrefs.setPreviousStep(3, 2);
        surveyPrefs.setPreviousStep(2, 1);
        surveyPrefs.setPreviousStep(1, 0);

        // Clearing forces the next getQuestion calls to rebuild with fresh, unselected answers and
        // with strings from the then-given context.
        clearQuestions();
    }

    /**
     * Builds question 1 on first use. Later calls return the cached object and ignore their
     * context, so its strings come from the first context until initSteps clears them.
     */
    public static SurveyViewData getQuestion1(Context context) {
        if (question1 == null) {
            List<SurveyAnswer> answers = new ArrayList<>();
            answers.add(new SurveyAnswer("Son or daughter", R.drawable.img_survey_son_daughter));
            answers.add(new SurveyAnswer("Parent", R.drawable.img_survey_parent));
            answers.add(new SurveyAnswer("Partner", R.drawable.img_survey_partner));
            answers.add(new SurveyAnswer("Grandparent", R.drawable.img_survey_grandparents));
            answers.add(new SurveyAnswer("Extended family", R.drawable.img_survey_extended_family));
            answers.add(new SurveyAnswer("I live alone", R.drawable.img_survey_single));

            // Single choice with the others option hidden, unlike questions 2 and 3.
            question1 = new SurveyViewData(1,
                    context.getString(R.string.grad_survey_question_household_role),
                    context.getString(R.string.grad_survey_instruction_single_selection), answers,
                    GradSurveyListAdapter.SelectionType.SINGLE, false);
        }
        return question1;
    }

    public static SurveyViewData getQuestion2(Context context) {
        if (question2 == null) {
            List<SurveyAnswer> answers = new ArrayList<>();
            answers.add(new SurveyAnswer("Facebook", R.drawable.img_survey_facebook));
            answers.add(new SurveyAnswer("Instagram", R.drawable.img_survey_instagram));
            answers.add(new SurveyAnswer("Twitter", R.drawable.img_survey_twitter));
            answers.add(new SurveyAnswer("Viber", R.drawable.img_survey_viber));
            answers.add(new SurveyAnswer("Youtube", R.drawable.img_survey_youtube));
            answers.add(new SurveyAnswer("Gaming apps", R.drawable.img_survey_games));

            question2 = new SurveyViewData(2,
                    context.getString(R.string.grad_survey_question_fave_app),
                    context.getString(R.string.grad_survey_instruction_multiple_selection), answers,
                    GradSurveyListAdapter.SelectionType.MULTIPLE, true);
        }

        return question2;
    }

    public static SurveyViewData getQuestion3(Context context) {
        if (question3 == null) {
            List<SurveyAnswer> answers = new ArrayList<>();
            answers.add(new SurveyAnswer("Social media", R.drawable.img_survey_social_media));
            answers.add(new SurveyAnswer("Streaming music and videos", R.drawable.img_survey_streaming));
            answers.add(new SurveyAnswer("Shopping online", R.drawable.img_survey_shopping));
            answers.add(new SurveyAnswer("Online gaming", R.drawable.img_survey_online_gaming));
            answers.add(new SurveyAnswer("Sports", R.drawable.img_survey_sports));
            answers.add(new SurveyAnswer("Travel", R.drawable.img_survey_travel));

            question3 = new SurveyViewData(3,
                    context.getString(R.string.grad_survey_question_hobby),
                    context.getString(R.string.grad_survey_instruction_multiple_selection), answers,
                    GradSurveyListAdapter.SelectionType.MULTIPLE, true);
        }
        return question3;
    }

    public static SurveyViewData getDataForNextStep(Context context) {

        SurveyPrefs surveyPrefs = new SurveyPrefs(context);
        // Example: right after initSteps the current step is 0, so the next step is 1 and question
        // 1 is returned. This method does not update the current step, so repeated calls return
        // the same question until that stored step changes.
        int nextQuestionId = surveyPrefs.getNextStep(surveyPrefs.getCurrentStepQuestionId());

        switch (nextQuestionId) {
            case 1:
                return getQuestion1(context);
            case 2:
                return getQuestion2(context);
            case 3:
                return getQuestion3(context);
        }

        // Any next id other than 1, 2 or 3 gives null.
        return null;
    }

    private static void clearQuestions() {
        question1 = null;
        question2 = null;
        question3 = null;
    }
}
