/*
 * Links the five display views of GarenaDetailsActivity and its copy-code and back buttons to
 * views found under the given root, then undoes each link in unbind. Each required lookup throws
 * an exception naming the field or method when its id is not in the layout, so the layout must
 * keep these ids.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GarenaDetailsActivity_ViewBinding implements Unbinder {
  private GarenaDetailsActivity target;

  private View view2131296339;

  private View view2131296685;

  public GarenaDetailsActivity_ViewBinding(GarenaDetailsActivity target) {
    // Searches the window's decor view, so it only finds the views once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public GarenaDetailsActivity_ViewBinding(final GarenaDetailsActivity target, View source) {
    this.target = target;

    target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvRewardTitle'", TextView.class);
    target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_voucher_code, "field 'tvVoucherCode'", TextView.class);
    target.tvExpiresOn = Utils.findRequiredViewAsType(source, R.id.tv_voucher_expires_on, "field 'tvExpiresOn'", TextView.class);
    target.tvVoucherDetails = Utils.findRequiredViewAsType(source, R.id.tv_voucher_details, "field 'tvVoucherDetails'", TextView.class);
    target.ivBackdrop = Utils.findRequiredViewAsType(source, R.id.iv_voucher_backdrop, "field 'ivBackdrop'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_copy_code, "method 'onClickCopyCode'");
    // The clickable views are stored so that unbind can remove their listeners later.
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    GarenaDetailsActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardTitle = null;
    target.tvVoucherCode = null;
    target.tvExpiresOn = null;
    target.tvVoucherDetails = null;
    target.ivBackdrop = null;

    // Removing the listeners lets the buttons stop referring to the activity once it is unbound.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
