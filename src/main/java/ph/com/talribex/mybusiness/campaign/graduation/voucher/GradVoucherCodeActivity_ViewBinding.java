/*
 * Binds GradVoucherCodeActivity's recycler, header text, title and header image fields by layout
 * id. It attaches debounced click listeners to the back, learn-how-to-activate and terms buttons,
 * which call onClickBack, onClickHowToUse and onClickShowTerms. Each clicked view is kept in its
 * own field so that unbind can detach its listener, and unbind then clears every field the
 * constructor set.
 */
package ph.com.talribex.mybusiness.campaign.graduation.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GradVoucherCodeActivity_ViewBinding implements Unbinder {
  private GradVoucherCodeActivity target;

  private View view2131361924;

  private View view2131361965;

  private View view2131361995;

  @UiThread
  public GradVoucherCodeActivity_ViewBinding(GradVoucherCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradVoucherCodeActivity_ViewBinding(final GradVoucherCodeActivity target, View source) {
    this.target = target;

    // One local view variable is reused for each clickable lookup. The field assignment right
    // after each lookup keeps the reference before the next lookup overwrites it.
    View view;
    target.rvVoucherCodes = Utils.findRequiredViewAsType(source, R.id.rv_voucher_codes, "field 'rvVoucherCodes'", RecyclerView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_voucher_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgVoucherHeader = Utils.findRequiredViewAsType(source, R.id.img_voucher_header, "field 'imgVoucherHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    view2131361924 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until its posted
    // re-enable runs. As a result, a quick double tap on one of the details buttons opens only one
    // details screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_learn_how_to_activate, "method 'onClickHowToUse'");
    view2131361965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHowToUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_terms, "method 'onClickShowTerms'");
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowTerms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradVoucherCodeActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVoucherCodes = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.imgVoucherHeader = null;

    view2131361924.setOnClickListener(null);
    view2131361924 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
  }
}
