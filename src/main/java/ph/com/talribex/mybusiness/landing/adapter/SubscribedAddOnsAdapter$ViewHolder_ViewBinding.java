/*
 * Binds the icon, name and expiration views of a SubscribedAddOnsAdapter.ViewHolder and routes
 * taps on the learn-more view to its onClickLearnMore. unbind clears the fields and the tap
 * handler.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import ph.com.talribex.mybusiness.R;

public class SubscribedAddOnsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscribedAddOnsAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewLearnMore;

  public SubscribedAddOnsAdapter$ViewHolder_ViewBinding(final SubscribedAddOnsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvExpiration = Utils.findRequiredViewAsType(source, R.id.tv_exipration, "field 'tvExpiration'", TextView.class);
    // Looked up without a cast because only its click is used; a missing id throws.
    view = Utils.findRequiredView(source, R.id.tv_learnmore, "method 'onClickLearnMore'");
    viewLearnMore = view;
    // The debouncing listener ignores further taps until the first has been handled, so quick
    // repeated taps do not start the learn-more screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLearnMore();
      }
    });
  }

  @Override
  public void unbind() {
    SubscribedAddOnsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civIcon = null;
    target.tvName = null;
    target.tvExpiration = null;

    // Removing the listener drops its hold on the holder, along with the view reference.
    viewLearnMore.setOnClickListener(null);
    viewLearnMore = null;
  }
}
