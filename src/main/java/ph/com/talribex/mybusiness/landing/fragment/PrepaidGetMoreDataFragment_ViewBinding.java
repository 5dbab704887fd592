/*
 * Finds each required view of the prepaid fragment's layout by id, casts it and assigns it to the
 * fragment's matching field. The two tab labels also get debouncing click listeners that call
 * showPromo and showTackON. Those two views are kept here as well, so unbind can remove their
 * listeners after the fragment's fields are nulled. unbind may run once only; a second call
 * throws.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.FailedLoadView;

public class PrepaidGetMoreDataFragment_ViewBinding implements Unbinder {
  private PrepaidGetMoreDataFragment target;

  /**
   * Kept only so unbind can detach the listener, because the fragment's own field is nulled before
   * that step.
   */
  private View promosNormalView;

  private View promosTackOnView;

  public PrepaidGetMoreDataFragment_ViewBinding(final PrepaidGetMoreDataFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable label: it is found once, cast into the field, remembered, and
    // given its listener.
    View view;
    target.rvPrepaidDataList = Utils.findRequiredViewAsType(source, R.id.rv_prepaid_data_list, "field 'rvPrepaidDataList'", RecyclerView.class);
    target.rvPrepaidListTackons = Utils.findRequiredViewAsType(source, R.id.rv_prepaid_data_list_tackons, "field 'rvPrepaidListTackons'", RecyclerView.class);
    target.tvGetMoreDataWebLoading = Utils.findRequiredViewAsType(source, R.id.tv_get_more_data_web_loading, "field 'tvGetMoreDataWebLoading'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvHeaderTackOns = Utils.findRequiredViewAsType(source, R.id.tv_header_tackons, "field 'tvHeaderTackOns'", TextView.class);
    target.vFailedToLoadView = Utils.findRequiredViewAsType(source, R.id.v_failed_to_load, "field 'vFailedToLoadView'", FailedLoadView.class);
    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tv_learnmore, "field 'tvLearnMore'", TextView.class);
    target.include_tackons = Utils.findRequiredView(source, R.id.include_tackons, "field 'include_tackons'");
    target.llPromos = Utils.findRequiredViewAsType(source, R.id.ll_promos, "field 'llPromos'", LinearLayout.class);
    // The description names both the field and the click method, so the error for a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_promos_normal, "field 'tvPromosNormal' and method 'showPromo'");
    target.tvPromosNormal = Utils.castView(view, R.id.tv_promos_normal, "field 'tvPromosNormal'", TextView.class);
    promosNormalView = view;
    // The debouncing listener drops a click that comes before the previous debounced click has
    // been handled, so a quick double tap calls showPromo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPromo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promos_tackon, "field 'tvPromosTackON' and method 'showTackON'");
    target.tvPromosTackON = Utils.castView(view, R.id.tv_promos_tackon, "field 'tvPromosTackON'", TextView.class);
    promosTackOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTackON();
      }
    });
  }

  @Override
  public void unbind() {
    PrepaidGetMoreDataFragment target = this.target;
    // Clearing target first makes any repeat call fail at this check instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrepaidDataList = null;
    target.rvPrepaidListTackons = null;
    target.tvGetMoreDataWebLoading = null;
    target.tvHeader = null;
    target.tvHeaderTackOns = null;
    target.vFailedToLoadView = null;
    target.tvLearnMore = null;
    target.include_tackons = null;
    target.llPromos = null;
    target.tvPromosNormal = null;
    target.tvPromosTackON = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the fragment.
    promosNormalView.setOnClickListener(null);
    promosNormalView = null;
    promosTackOnView.setOnClickListener(null);
    promosTackOnView = null;
  }
}
