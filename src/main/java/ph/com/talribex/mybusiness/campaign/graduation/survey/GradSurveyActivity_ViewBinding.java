/*
 * Connects GradSurveyActivity's view fields to the views of its layout and routes Continue clicks
 * to onClickContinue; unbind undoes both. The one-argument constructor binds against the window's
 * decor view, so setContentView must already have run. unbind may be called only once, and a
 * second call throws.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GradSurveyActivity_ViewBinding implements Unbinder {
  private GradSurveyActivity target;

  private View continueButtonView;

  public GradSurveyActivity_ViewBinding(GradSurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GradSurveyActivity_ViewBinding(final GradSurveyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or belongs to a view
    // of another type, rather than leaving the field null.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.tb_grad_survey, "field 'actionBar'", Toolbar.class);
    target.tvSurveyQuestion = Utils.findRequiredViewAsType(source, R.id.tv_grad_survey_question, "field 'tvSurveyQuestion'", TextView.class);
    target.tvSurveyInstruction = Utils.findRequiredViewAsType(source, R.id.tv_grad_survey_instruction, "field 'tvSurveyInstruction'", TextView.class);
    target.rcSurveyChoice = Utils.findRequiredViewAsType(source, R.id.rc_grad_survey_choices, "field 'rcSurveyChoice'", RecyclerView.class);
    target.etSurveyOthers = Utils.findRequiredViewAsType(source, R.id.et_survey_others, "field 'etSurveyOthers'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onClickContinue'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    // The button view is kept separately so that unbind can remove its listener after the target's
    // field is cleared.
    continueButtonView = view;
    // DebouncingOnClickListener drops clicks that come too soon after the first, so a double tap
    // starts the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinue();
      }
    });
  }

  @Override
  public void unbind() {
    GradSurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvSurveyQuestion = null;
    target.tvSurveyInstruction = null;
    target.rcSurveyChoice = null;
    target.etSurveyOthers = null;
    target.btnContinue = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
