/*
 * Connects VoucherCodeActivity to its layout. The constructor looks up nine views by id and stores
 * eight of them in the activity's fields. It also attaches debounced click listeners that pass
 * taps on the how-to, terms and back buttons to the activity's handler methods. The three view
 * fields here keep those clicked views so unbind can detach their listeners later. unbind reverses
 * the binding, clearing the activity's view fields and the listeners, and may run only once per
 * binding.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VoucherCodeActivity_ViewBinding implements Unbinder {
  private VoucherCodeActivity target;

  private View view2131296352;

  private View view2131296381;

  private View view2131296685;

  public VoucherCodeActivity_ViewBinding(VoucherCodeActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherCodeActivity_ViewBinding(final VoucherCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view has
    // another type. The quoted text names the field in that error.
    target.rvVoucherCodes = Utils.findRequiredViewAsType(source, R.id.rv_voucher_codes, "field 'rvVoucherCodes'", RecyclerView.class);
    target.llNoVoucherContainer = Utils.findRequiredViewAsType(source, R.id.ll_no_voucher_container, "field 'llNoVoucherContainer'", LinearLayout.class);
    target.tvNoVoucherMsg = Utils.findRequiredViewAsType(source, R.id.no_voucher_msg, "field 'tvNoVoucherMsg'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_voucher_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgVoucherHeader = Utils.findRequiredViewAsType(source, R.id.img_voucher_header, "field 'imgVoucherHeader'", ImageView.class);
    // The button is fetched once as a plain View. That one reference is then both cast into
    // btnHowTo and kept in view2131296352 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_learn_how_to_activate, "field 'btnHowTo' and method 'onClickHowToRedeemListener'");
    target.btnHowTo = Utils.castView(view, R.id.btn_learn_how_to_activate, "field 'btnHowTo'", Button.class);
    view2131296352 = view;
    // DebouncingOnClickListener drops a second click arriving in quick succession, so a double tap
    // runs onClickHowToRedeemListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHowToRedeemListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_terms, "field 'btnTerms' and method 'onClickTermsAndConditions'");
    target.btnTerms = Utils.castView(view, R.id.btn_terms, "field 'btnTerms'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTermsAndConditions();
      }
    });
    // The back button is not stored on the activity because only its listener is needed.
    // view2131296685 keeps it so unbind can reach it.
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
    VoucherCodeActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVoucherCodes = null;
    target.llNoVoucherContainer = null;
    target.tvNoVoucherMsg = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.imgVoucherHeader = null;
    target.btnHowTo = null;
    target.btnTerms = null;

    // Removing the listeners means the anonymous classes, which hold target, can no longer be
    // reached through the views after unbinding.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
