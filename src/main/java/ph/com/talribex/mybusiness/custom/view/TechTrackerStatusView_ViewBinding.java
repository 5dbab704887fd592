/*
 * Fills the bound fields of TechTrackerStatusView with views looked up by id, then clears them
 * again on unbind. ButterKnife.bind in the view's init creates an instance of this class.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import ph.com.talribex.mybusiness.R;

// Generated code from Butter Knife. Do not modify!
public class TechTrackerStatusView_ViewBinding implements Unbinder {
  private TechTrackerStatusView target;

  @UiThread
  public TechTrackerStatusView_ViewBinding(TechTrackerStatusView target) {
    // Uses the view itself as the search root, which fits the layout having been inflated into it.
    this(target, target);
  }

  @UiThread
  public TechTrackerStatusView_ViewBinding(TechTrackerStatusView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted field name appears in that error message.
    target.tvTtTitle = Utils.findRequiredViewAsType(source, R.id.tv_tt_title, "field 'tvTtTitle'", TextView.class);
    target.tvTtMsg = Utils.findRequiredViewAsType(source, R.id.tv_tt_msg, "field 'tvTtMsg'", TextView.class);
    target.tvTtBtn = Utils.findRequiredViewAsType(source, R.id.tv_tt_btn, "field 'tvTtBtn'", TextView.class);
    target.tvTtBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_tt_btn2, "field 'tvTtBtn2'", TextView.class);
    target.tvTtBtnDivider = Utils.findRequiredViewAsType(source, R.id.tv_tt_btn_divider, "field 'tvTtBtnDivider'", TextView.class);
    target.circularImageView = Utils.findRequiredViewAsType(source, R.id.iv_technician_pic, "field 'circularImageView'", CircularImageView.class);
    target.ivSmallIcn = Utils.findRequiredViewAsType(source, R.id.iv_small_icn, "field 'ivSmallIcn'", ImageView.class);
  }

  /**
   * Can run only once per instance. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TechTrackerStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a repeated call fails fast instead of nulling
    // the fields a second time.
    this.target = null;

    target.tvTtTitle = null;
    target.tvTtMsg = null;
    target.tvTtBtn = null;
    target.tvTtBtn2 = null;
    target.tvTtBtnDivider = null;
    target.circularImageView = null;
    target.ivSmallIcn = null;
  }
}
