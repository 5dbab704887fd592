/*
 * Lists survey answers as selectable rows, and keeps the selection on the SurveyAnswer objects
 * themselves. In SINGLE mode a click clears every flag and marks one row, which selectedPosition
 * tracks. In MULTIPLE mode each click toggles that row. Every click redraws all rows and notifies
 * the listener, and getSelectedAnswers reads the flags back.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.SurveyAnswer;

public class GradSurveyListAdapter extends RecyclerView.Adapter<GradSurveyListAdapter.SurveyItemViewHolder> {
    private final OnItemClickListener onItemClickListener;
    /**
     * The list is kept as passed, not copied, so its answer flags are shared with the caller that
     * supplied it.
     */
    private List<SurveyAnswer> mSurveyAnswers;
    /**
     * -1 means no row has been chosen. While it holds, SINGLE mode binds every answer as
     * unselected, which clears any flag set beforehand.
     */
    private int selectedPosition = -1;
    private SelectionType selectionType;

    GradSurveyListAdapter(List<SurveyAnswer> surveyAnswers, SelectionType selectionType, OnItemClickListener onItemClickListener) {
        this.mSurveyAnswers = surveyAnswers;
        this.onItemClickListener = onItemClickListener;
        this.selectionType = selectionType;
    }

    @Override
    public SurveyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_survey_choice, parent, false);
        return new SurveyItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyItemViewHolder holder, int position) {
        SurveyAnswer surveyAnswer = mSurveyAnswers.get(position);

        holder.ivSurveyItemIcon.setImageResource(surveyAnswer.getImageId());
        holder.tvSurveyItemTitle.setText(surveyAnswer.getTitle());

        if (selectionType == SelectionType.SINGLE) {
            selectionTypeSingle(holder, position, surveyAnswer);
        } else {
            selectionMultiple(holder, surveyAnswer);
        }

        // This runs after the mode helpers so that the row's selected state matches the flag they
        // may have just changed.
        holder.itemView.setSelected(surveyAnswer.isSelected());
    }

    private void selectionTypeSingle(@NonNull SurveyItemViewHolder holder
            , int position, @NonNull SurveyAnswer surveyAnswer) {
        // Rebinding is what enforces a single selection: after notifyDataSetChanged, every row's
        // flag is recomputed from selectedPosition.
        surveyAnswer.setSelected(selectedPosition == position);
        holder.itemView.setOnClickListener(v -> {
            // The model flags are moved at once, so only the clicked answer stays marked.
            for (SurveyAnswer answer : mSurveyAnswers) {
                answer.setSelected(false);
            }
            surveyAnswer.setSelected(true);
            selectedPosition = position;
            // The rebind redraws every row from the model flags.
            notifyDataSetChanged();

            // This runs before the rebind, but the model flags already reflect the new choice.
            onItemClickListener.onItemClick(surveyAnswer);
        });
    }

    private void selectionMultiple(SurveyItemViewHolder holder, @NonNull SurveyAnswer surveyAnswer) {
        holder.itemView.setOnClickListener(v -> {
            // Example: an answer clicked twice is selected and then cleared again. No limit is
            // placed on how many answers can be selected.
            surveyAnswer.setSelected(!surveyAnswer.isSelected());
            notifyDataSetChanged();

            onItemClickListener.onItemClick(surveyAnswer);
        });
    }

    @Override
    public int getItemCount() {
        return mSurveyAnswers.size();
    }

    /**
     * Returns a new list in display order. It is empty when nothing is selected, which
     * enableContinue treats as no choice made.
     */
    List<SurveyAnswer> getSelectedAnswers() {
        List<SurveyAnswer> selectedAnswers = new ArrayList<>();
        for (SurveyAnswer surveyAnswer : mSurveyAnswers) {
            if (surveyAnswer.isSelected()) {
                selectedAnswers.add(surveyAnswer);
            }
        }
        return selectedAnswers;
    }

    public interface OnItemClickListener {
        void onItemClick(SurveyAnswer surveyAnswer);
    }

    public enum SelectionType {
        SINGLE,
        MULTIPLE,
    }

    /**
     * Holds the icon and title of one row; ButterKnife fills both fields when the holder is
     * created.
     */
    class SurveyItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_survey_item_icon)
        ImageView ivSurveyItemIcon;

        @BindView(R.id.tv_survey_item_title)
        TextView tvSurveyItemTitle;

        SurveyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
