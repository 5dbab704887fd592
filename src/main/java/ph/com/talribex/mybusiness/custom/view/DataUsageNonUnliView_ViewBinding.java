/*
 * Binds a DataUsageNonUnliView to its layout. Ten required views under the source root are
 * assigned to the target's fields, using the same ids as the multi-account binding. The
 * view-details and get-more-data views get debounced handlers that call the target's
 * onClickViewDetails and onClickMoreData. unbind nulls every field, detaches both handlers and
 * clears the target, so it works only once.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DataUsageNonUnliView_ViewBinding implements Unbinder {
  private DataUsageNonUnliView target;

  /**
   * Held only so unbind can detach the click listener from these two views.
   */
  private View view2131296796;

  private View view2131296629;

  public DataUsageNonUnliView_ViewBinding(DataUsageNonUnliView target) {
    // Using the target as the source works when the target is itself the root of the inflated
    // layout.
    this(target, target);
  }

  public DataUsageNonUnliView_ViewBinding(final DataUsageNonUnliView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent from source, so
    // the layout must contain every id listed here.
    target.sptxtConsumption = Utils.findRequiredViewAsType(source, R.id.sptxt_data_usage_consumption, "field 'sptxtConsumption'", TextView.class);
    target.sptxtQuota = Utils.findRequiredViewAsType(source, R.id.sptxt_data_usage_quota, "field 'sptxtQuota'", TextView.class);
    target.sptxtRefresh = Utils.findRequiredViewAsType(source, R.id.sptxt_data_usage_refresh_notif, "field 'sptxtRefresh'", TextView.class);
    target.dataUsageExpiryView = Utils.findRequiredViewAsType(source, R.id.data_usage_expiry, "field 'dataUsageExpiryView'", TextView.class);
    target.imgUsageDataBucket = Utils.findRequiredViewAsType(source, R.id.bucket, "field 'imgUsageDataBucket'", ImageView.class);
    target.mDataUsageRemainingNoteTV = Utils.findRequiredViewAsType(source, R.id.data_usage_percentage_remaining_note, "field 'mDataUsageRemainingNoteTV'", TextView.class);
    target.fupLinkView = Utils.findRequiredViewAsType(source, R.id.fup_link, "field 'fupLinkView'", TextView.class);
    target.dataUsageContentTitleView = Utils.findRequiredViewAsType(source, R.id.data_usage_content_title, "field 'dataUsageContentTitleView'", TextView.class);
    target.ivDataUsagePercNoteI = Utils.findRequiredViewAsType(source, R.id.iv_datausage_percentage_note_i, "field 'ivDataUsagePercNoteI'", ImageView.class);
    target.tvNoPromo = Utils.findRequiredViewAsType(source, R.id.tv_no_promo, "field 'tvNoPromo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_view_details, "method 'onClickViewDetails'");
    view2131296796 = view;
    // The debounce filters out a click arriving right after one just handled, so
    // onClickViewDetails is not triggered twice by one quick double tap.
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
    DataUsageNonUnliView target = this.target;
    // Throws on repeated unbind because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are reset so the target no longer holds views after unbinding.
    target.sptxtConsumption = null;
    target.sptxtQuota = null;
    target.sptxtRefresh = null;
    target.dataUsageExpiryView = null;
    target.imgUsageDataBucket = null;
    target.mDataUsageRemainingNoteTV = null;
    target.fupLinkView = null;
    target.dataUsageContentTitleView = null;
    target.ivDataUsagePercNoteI = null;
    target.tvNoPromo = null;

    // Clearing the listeners removes the handlers' hold on the target.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
