/*
 * Connects PinFragment's fields to the views of its inflated layout and routes clicks on the
 * submit button and the forgot-PIN link to the fragment's handler methods. The constructor does
 * all lookups at once; unbind reverses them and may be called only once.
 */
package ph.com.talribex.mybusiness.login.secure;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.NumberKeyboard;
import ph.com.talribex.mybusiness.custom.view.PinEditText;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;

public class PinFragment_ViewBinding implements Unbinder {
  private PinFragment target;

  /**
   * The two clickable views are kept so unbind can detach their click listeners.
   */
  private View view2131296948;

  private View view2131297151;

  public PinFragment_ViewBinding(final PinFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, so a layout
    // change shows up as soon as the fragment's view is created.
    target.pkbPin = Utils.findRequiredViewAsType(source, R.id.pkb_pin, "field 'pkbPin'", NumberKeyboard.class);
    target.pin = Utils.findRequiredViewAsType(source, R.id.pet_pin, "field 'pin'", PinEditText.class);
    view = Utils.findRequiredView(source, R.id.pbtn_pin_submit, "field 'pbSubmit' and method 'onClickSubmit'");
    target.pbSubmit = Utils.castView(view, R.id.pbtn_pin_submit, "field 'pbSubmit'", PrimaryButton.class);
    view2131296948 = view;
    // Debounced listener, so a fast double tap does not submit the PIN twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.sptxt_forgot_pin, "field 'forgotPassword' and method 'onClickForgotPin'");
    target.forgotPassword = Utils.castView(view, R.id.sptxt_forgot_pin, "field 'forgotPassword'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPin();
      }
    });
    target.sptxtErrorSpiel = Utils.findRequiredViewAsType(source, R.id.sptxt_pin_error_spiel, "field 'sptxtErrorSpiel'", TextView.class);
    target.llForgotSwitchContainer = Utils.findRequiredViewAsType(source, R.id.ll_forgot_switch_container, "field 'llForgotSwitchContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PinFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pkbPin = null;
    target.pin = null;
    target.pbSubmit = null;
    target.forgotPassword = null;
    target.sptxtErrorSpiel = null;
    target.llForgotSwitchContainer = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment.
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
  }
}
