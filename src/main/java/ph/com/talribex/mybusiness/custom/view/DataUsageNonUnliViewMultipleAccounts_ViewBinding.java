/*
 * Wires a DataUsageNonUnliViewMultipleAccounts to its inflated layout. The constructor finds each
 * required view under a source root and stores it in the matching package-private field of the
 * target. It also attaches debounced click handlers to the view-details and get-more-data views,
 * which call the target's onClickViewDetails and onClickMoreData. unbind reverses all of this and
 * can succeed only once per binding.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DataUsageNonUnliViewMultipleAccounts_ViewBinding implements Unbinder {
  private DataUsageNonUnliViewMultipleAccounts target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296796;

  private View view2131296629;

  public DataUsageNonUnliViewMultipleAccounts_ViewBinding(
      DataUsageNonUnliViewMultipleAccounts target) {
    // With one argument the target itself is the root searched for ids, which is the form
    // ButterKnife.bind(this) uses.
    this(target, target);
  }

  public DataUsageNonUnliViewMultipleAccounts_ViewBinding(
      final DataUsageNonUnliViewMultipleAccounts target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given class; the quoted text names
    // the field or method in the error raised when the view is missing.
    target.imgUsageDataBucket = Utils.findRequiredViewAsType(source, R.id.bucket, "field 'imgUsageDataBucket'", ImageView.class);
    target.spTxtConsumption = Utils.findRequiredViewAsType(source, R.id.sptxt_data_usage_consumption, "field 'spTxtConsumption'", TextView.class);
    target.spTxtQuota = Utils.findRequiredViewAsType(source, R.id.sptxt_data_usage_quota, "field 'spTxtQuota'", TextView.class);
    target.spTxtRefresh = Utils.findRequiredViewAsType(source, R.id.sptxt_data_usage_refresh_notif, "field 'spTxtRefresh'", TextView.class);
    target.ivDataUsagePercentageNoteI = Utils.findRequiredViewAsType(source, R.id.iv_datausage_percentage_note_i, "field 'ivDataUsagePercentageNoteI'", ImageView.class);
    target.tvNoPrm = Utils.findRequiredViewAsType(source, R.id.tv_no_promo, "field 'tvNoPrm'", TextView.class);
    target.mDataUsageRemainingNote = Utils.findRequiredViewAsType(source, R.id.data_usage_percentage_remaining_note, "field 'mDataUsageRemainingNote'", TextView.class);
    target.tvFupLink = Utils.findRequiredViewAsType(source, R.id.fup_link, "field 'tvFupLink'", TextView.class);
    target.tvDataUsageContentTitle = Utils.findRequiredViewAsType(source, R.id.data_usage_content_title, "field 'tvDataUsageContentTitle'", TextView.class);
    target.tvDataUsageExpiry = Utils.findRequiredViewAsType(source, R.id.data_usage_expiry, "field 'tvDataUsageExpiry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_view_details, "method 'onClickViewDetails'");
    view2131296796 = view;
    // DebouncingOnClickListener ignores a click that follows one it has just handled, so a fast
    // double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_more_data, "method 'onClickMoreData'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreData();
      }
    });
  }

  @Override
  public void unbind() {
    DataUsageNonUnliViewMultipleAccounts target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the target drop its references to the views.
    target.imgUsageDataBucket = null;
    target.spTxtConsumption = null;
    target.spTxtQuota = null;
    target.spTxtRefresh = null;
    target.ivDataUsagePercentageNoteI = null;
    target.tvNoPrm = null;
    target.mDataUsageRemainingNote = null;
    target.tvFupLink = null;
    target.tvDataUsageContentTitle = null;
    target.tvDataUsageExpiry = null;

    // Removing the listeners releases the anonymous handlers, which hold the target.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
