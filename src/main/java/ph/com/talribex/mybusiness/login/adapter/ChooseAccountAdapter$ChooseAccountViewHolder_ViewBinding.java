/*
 * Finds the avatar, name and number views inside one account row and assigns them to the holder's
 * fields. unbind clears them and may be called only once; a second call throws
 * IllegalStateException.
 */
package ph.com.talribex.mybusiness.login.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import ph.com.talribex.mybusiness.R;

public class ChooseAccountAdapter$ChooseAccountViewHolder_ViewBinding implements Unbinder {
  private ChooseAccountAdapter.ChooseAccountViewHolder target;

  @UiThread
  public ChooseAccountAdapter$ChooseAccountViewHolder_ViewBinding(
      ChooseAccountAdapter.ChooseAccountViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view found there has a different type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_profile_img, "field 'ivAvatar'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobtel = Utils.findRequiredViewAsType(source, R.id.tv_mobtel, "field 'tvMobtel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAccountAdapter.ChooseAccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvMobtel = null;
  }
}
