/*
 * Wires GradVoucherAdditionalDetailsActivity to its layout. The constructor looks up the title,
 * header and description TextViews by id and stores them in the activity's fields. It also
 * attaches a debounced click listener to the back button that calls onClickBack, and unbind undoes
 * each of these assignments.
 */
package ph.com.talribex.mybusiness.campaign.graduation.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GradVoucherAdditionalDetailsActivity_ViewBinding implements Unbinder {
  private GradVoucherAdditionalDetailsActivity target;

  private View view2131361924;

  @UiThread
  public GradVoucherAdditionalDetailsActivity_ViewBinding(GradVoucherAdditionalDetailsActivity target) {
    // The single-argument form searches the activity's whole window decor view. setContentView
    // must therefore have run first, and onCreate calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradVoucherAdditionalDetailsActivity_ViewBinding(final GradVoucherAdditionalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_voucher_desc_header, "field 'tvHeader'", TextView.class);
    target.tvVoucherDescriptionList = Utils.findRequiredViewAsType(source, R.id.tv_voucher_desc_list, "field 'tvVoucherDescriptionList'", TextView.class);
    // findRequiredView fails with an error if the id is not in the layout, and the message string
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    view2131361924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradVoucherAdditionalDetailsActivity target = this.target;
    // unbind works only once, because the first call sets target to null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHeader = null;
    target.tvVoucherDescriptionList = null;

    view2131361924.setOnClickListener(null);
    view2131361924 = null;
  }
}
