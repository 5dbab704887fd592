/*
 * Binds VoucherInstructionsActivity's parentContainer and tvTitle to the views with ids
 * fl_container and tv_title. It also makes taps on imgbtn_back call the activity's onClickBack.
 * unbind clears both fields, detaches that listener and may be called only once.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VoucherInstructionsActivity_ViewBinding implements Unbinder {
  private VoucherInstructionsActivity target;

  private View view2131296685;

  public VoucherInstructionsActivity_ViewBinding(VoucherInstructionsActivity target) {
    // The one-argument form searches the activity's whole window by using its decor view as
    // source.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherInstructionsActivity_ViewBinding(final VoucherInstructionsActivity target,
      View source) {
    this.target = target;

    View view;
    target.parentContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'parentContainer'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button is not stored on the activity; view2131296685 keeps it so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    view2131296685 = view;
    // Debounced, so a rapid second tap is dropped rather than calling onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherInstructionsActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentContainer = null;
    target.tvTitle = null;

    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
