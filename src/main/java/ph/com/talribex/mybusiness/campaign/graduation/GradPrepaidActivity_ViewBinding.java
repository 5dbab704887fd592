/*
 * Binds the prepaid screen's inputs and labels to the activity's package-private fields. It also
 * wires the terms checkbox, the submit button and the back button to the activity's handlers.
 * Binding must follow setContentView. unbind nulls the fields, detaches the three listeners, and
 * throws if it is called again.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GradPrepaidActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is also the marker used to reject a second unbind.
   */
  private GradPrepaidActivity target;

  private View view2131296423;

  private View view2131296374;

  private View view2131296685;

  public GradPrepaidActivity_ViewBinding(GradPrepaidActivity target) {
    // The decor view is the lookup root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GradPrepaidActivity_ViewBinding(GradPrepaidActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The checkbox is found once, cast into cbTnc and kept raw so its check listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.cb_tnc, "field 'cbTnc' and method 'onTnCCheckChanged'");
    target.cbTnc = Utils.castView(view, R.id.cb_tnc, "field 'cbTnc'", CheckBox.class);
    // Fires on every check change, and the handler reads cbTnc itself because p1 is ignored.
    view2131296423 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTnCCheckChanged();
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvErrorNote = Utils.findRequiredViewAsType(source, R.id.tv_error_note, "field 'tvErrorNote'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // Submit is both an activity field and a click target. The debouncing listener filters out
    // rapid repeat taps that would start duplicate nomination requests.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    // The back button has no field, so this private reference is the only one kept for unbind.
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
    GradPrepaidActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etEmail = null;
    target.cbTnc = null;
    target.tvPrivacy = null;
    target.tvErrorNote = null;
    target.tvNote = null;
    target.btnSubmit = null;

    ((CompoundButton) view2131296423).setOnCheckedChangeListener(null);
    view2131296423 = null;
    // The checkbox listener above needs a cast back to CompoundButton, because the field is typed
    // as View. The click listeners are removed so the views stop holding the activity through
    // their closures.
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
