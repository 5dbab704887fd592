/*
 * Binds the icon and title views of one survey choice row to the fields of SurveyItemViewHolder,
 * and clears them in unbind. Both views are required, so a row layout missing either id fails at
 * bind time. A second unbind throws IllegalStateException.
 */
package ph.com.talribex.mybusiness.campaign.graduation.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GradSurveyListAdapter$SurveyItemViewHolder_ViewBinding implements Unbinder {
  private GradSurveyListAdapter.SurveyItemViewHolder target;

  public GradSurveyListAdapter$SurveyItemViewHolder_ViewBinding(
      GradSurveyListAdapter.SurveyItemViewHolder target, View source) {
    this.target = target;

    target.ivSurveyItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_survey_item_icon, "field 'ivSurveyItemIcon'", ImageView.class);
    target.tvSurveyItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_survey_item_title, "field 'tvSurveyItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GradSurveyListAdapter.SurveyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, and that is what makes a repeated unbind fail.
    this.target = null;

    target.ivSurveyItemIcon = null;
    target.tvSurveyItemTitle = null;
  }
}
