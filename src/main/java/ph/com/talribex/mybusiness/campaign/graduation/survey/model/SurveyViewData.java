/*
 * Holds one survey question as built by GradSurveyDataFakeObject: its id, question and instruction
 * texts, answer choices, selection mode and whether an others option is shown. Unlike its
 * SurveyAnswer items, it is not Parcelable.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey.model;

import java.util.List;

import ph.com.talribex.mybusiness.campaign.graduation.survey.GradSurveyListAdapter;

public class SurveyViewData {

    private int id;
    private String question;
    private String instruction;
    private List<SurveyAnswer> choices;
    private GradSurveyListAdapter.SelectionType selectionType;
    private boolean othersVisible;

    public SurveyViewData(int id, String question, String instruction,
                          List<SurveyAnswer> choices,
                          GradSurveyListAdapter.SelectionType selectionType, boolean othersVisible) {

        this.id = id;
        this.question = question;
        this.instruction = instruction;
        // Stores the caller's list itself rather than a copy, and getChoices returns it as is, so
        // selection changes on the answers are seen by every holder of this question.
        this.choices = choices;
        this.selectionType = selectionType;
        this.othersVisible = othersVisible;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<SurveyAnswer> getChoices() {
        return choices;
    }

    public boolean isOthersVisible() {
        return othersVisible;
    }

    public GradSurveyListAdapter.SelectionType getSelectionType() {
        return selectionType;
    }
}
