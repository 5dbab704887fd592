/*
 * Binds views from the supply-missing-details layout onto a SupplyMissingDetailsActivity and
 * routes their clicks to its handler methods. The two-argument constructor looks up each required
 * view in the given root and assigns it to an activity field. For each clickable view it also
 * keeps a private reference and installs a debouncing listener that calls one activity method.
 * unbind reverses this: it clears the target, nulls every bound field, detaches each listener and
 * drops the kept references, so it can succeed only once after construction.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;

public class SupplyMissingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which also marks the binding
   * as already cleared.
   */
  private SupplyMissingDetailsActivity target;

  /**
   * Kept only so unbind can remove the submit listener; the other view fields below do the same
   * for their own click targets.
   */
  private View view2131296949;

  private View view2131296690;

  private View view2131296689;

  private View view2131297178;

  private View view2131296685;

  /**
   * Searches the window's decor view, so the activity's layout must already be set, or the
   * required lookups fail.
   */
  public SupplyMissingDetailsActivity_ViewBinding(SupplyMissingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyMissingDetailsActivity_ViewBinding(final SupplyMissingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent from
    // source, so a layout that drops a view fails here instead of leaving a null field.
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txt_supply_missing_details_field_label, "field 'txtLabel'", TextView.class);
    target.txtSpiel = Utils.findRequiredViewAsType(source, R.id.txt_supply_missing_details_spiel, "field 'txtSpiel'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_supply_missing_details_email, "field 'etEmail'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_supply_missing_details_mobile, "field 'etMobile'", EditText.class);
    // This view is both a field and a click target, so it is found once, cast to PrimaryButton,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.pbtn_submit, "field 'pbtnSubmit' and method 'onClickSubmit'");
    target.pbtnSubmit = Utils.castView(view, R.id.pbtn_submit, "field 'pbtnSubmit'", PrimaryButton.class);
    view2131296949 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not call onClickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_supply_missing_details_mobile_clear, "field 'imgMobileClear' and method 'onClickClearMobile'");
    target.imgMobileClear = Utils.castView(view, R.id.imgbtn_supply_missing_details_mobile_clear, "field 'imgMobileClear'", ImageView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_supply_missing_details_email_clear, "field 'imgEmailClear' and method 'onClickClearEmail'");
    target.imgEmailClear = Utils.castView(view, R.id.imgbtn_supply_missing_details_email_clear, "field 'imgEmailClear'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearEmail();
      }
    });
    target.rlEmailFieldContainer = Utils.findRequiredViewAsType(source, R.id.rl_supply_missing_details_email_container, "field 'rlEmailFieldContainer'", RelativeLayout.class);
    target.rlMobileFieldContainer = Utils.findRequiredViewAsType(source, R.id.rl_supply_missing_details_mobile_container, "field 'rlMobileFieldContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sptxt_skip, "field 'txtSkip' and method 'onClickSkip'");
    target.txtSkip = Utils.castView(view, R.id.sptxt_skip, "field 'txtSkip'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "field 'imgbtnBack' and method 'onClickBack'");
    target.imgbtnBack = Utils.castView(view, R.id.imgbtn_back, "field 'imgbtnBack'", ImageButton.class);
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
    SupplyMissingDetailsActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views of a layout it has unbound.
    target.txtLabel = null;
    target.txtSpiel = null;
    target.etEmail = null;
    target.etMobile = null;
    target.pbtnSubmit = null;
    target.imgMobileClear = null;
    target.imgEmailClear = null;
    target.rlEmailFieldContainer = null;
    target.rlMobileFieldContainer = null;
    target.txtSkip = null;
    target.imgbtnBack = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from these views.
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
