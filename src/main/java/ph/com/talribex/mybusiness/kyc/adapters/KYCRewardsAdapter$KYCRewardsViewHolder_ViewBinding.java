/*
 * Connects a KYCRewardsViewHolder to its item row, which happens when ButterKnife.bind runs in the
 * holder's constructor. The constructor stores the row's radio button and two text views in the
 * holder's fields, and unbind sets those fields back to null.
 */
package ph.com.talribex.mybusiness.kyc.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class KYCRewardsAdapter$KYCRewardsViewHolder_ViewBinding implements Unbinder {
  private KYCRewardsAdapter.KYCRewardsViewHolder target;

  public KYCRewardsAdapter$KYCRewardsViewHolder_ViewBinding(
      KYCRewardsAdapter.KYCRewardsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the row
    // has no such id or the view has another type.
    target.rbKYCReward = Utils.findRequiredViewAsType(source, R.id.rb_kyc_reward, "field 'rbKYCReward'", RadioButton.class);
    target.tvKYCRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_kyc_reward_title, "field 'tvKYCRewardTitle'", TextView.class);
    target.tvKYCRewardSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_kyc_reward_subtitle, "field 'tvKYCRewardSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    KYCRewardsAdapter.KYCRewardsViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbKYCReward = null;
    target.tvKYCRewardTitle = null;
    target.tvKYCRewardSubtitle = null;
  }
}
