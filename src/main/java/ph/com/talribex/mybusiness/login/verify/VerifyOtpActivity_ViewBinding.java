/*
 * Binds the OTP screen layout onto a VerifyOtpActivity. It assigns the keypad, OTP input, timer,
 * spiel, header, container and scroll views to fields. Through debounced listeners it wires the
 * resend, skip, modem-dashboard, back and show-instructions clicks to the matching activity
 * methods, and keeps each clicked view so its listener can be detached later. unbind nulls the
 * target, every assigned field and those references, and throws if called again. Every looked-up
 * id must exist in the layout, or construction throws an exception naming the missing field or
 * method.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.NumberKeyboard;
import ph.com.talribex.mybusiness.custom.view.OtpEdittext;

public class VerifyOtpActivity_ViewBinding implements Unbinder {
  private VerifyOtpActivity target;

  /**
   * Reference to the resend view, kept only so unbind can detach its listener; the other view
   * fields below do the same for their own targets.
   */
  private View view2131297161;

  private View view2131297178;

  private View view2131297589;

  private View view2131296685;

  private View view2131297162;

  public VerifyOtpActivity_ViewBinding(VerifyOtpActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyOtpActivity_ViewBinding(final VerifyOtpActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup also fails if the view at this id is not of the requested class, such as
    // NumberKeyboard or OtpEdittext.
    target.nkbOtp = Utils.findRequiredViewAsType(source, R.id.nkb_otp, "field 'nkbOtp'", NumberKeyboard.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'otp'", OtpEdittext.class);
    target.sptxtTimer = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_timer, "field 'sptxtTimer'", TextView.class);
    // The resend view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.sptxt_otp_resend, "field 'sptxtResend' and method 'onClickResend'");
    target.sptxtResend = Utils.castView(view, R.id.sptxt_otp_resend, "field 'sptxtResend'", TextView.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
    target.sptxtErrorSpiel = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_error_spiel, "field 'sptxtErrorSpiel'", TextView.class);
    target.llPostpaidContainer = Utils.findRequiredViewAsType(source, R.id.ll_otp_postpaid_spiel_container, "field 'llPostpaidContainer'", LinearLayout.class);
    target.llPrepaidContainer = Utils.findRequiredViewAsType(source, R.id.ll_otp_prepaid_spiel_container, "field 'llPrepaidContainer'", LinearLayout.class);
    target.sptxtPrepaidSpiel = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_prepaid_spiel, "field 'sptxtPrepaidSpiel'", TextView.class);
    target.sptxtOtpHeader = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_header, "field 'sptxtOtpHeader'", TextView.class);
    target.sptxtPrepaidOtpHeader = Utils.findRequiredViewAsType(source, R.id.sptxt_prepaid_otp_header, "field 'sptxtPrepaidOtpHeader'", TextView.class);
    target.sptxtMobileNo = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_mobile_no, "field 'sptxtMobileNo'", TextView.class);
    target.sptxtPrompt = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_prompt, "field 'sptxtPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sptxt_skip, "field 'sptxtSkip' and method 'onClickSkip'");
    target.sptxtSkip = Utils.castView(view, R.id.sptxt_skip, "field 'sptxtSkip'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    // Clicks on this text call onClickPrepaidModemDashboard on the activity, with the same
    // debouncing as the other links.
    view = Utils.findRequiredView(source, R.id.txt_open_modem_dashboard, "field 'txtOpenModemDashboard' and method 'onClickPrepaidModemDashboard'");
    target.txtOpenModemDashboard = Utils.castView(view, R.id.txt_open_modem_dashboard, "field 'txtOpenModemDashboard'", TextView.class);
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrepaidModemDashboard();
      }
    });
    target.svContents = Utils.findRequiredViewAsType(source, R.id.sv_otp_contents, "field 'svContents'", ScrollView.class);
    // Back and show-instructions are click targets only; the activity gets no field for them, so
    // unbind has none to clear.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.sptxt_otp_show_instructions, "method 'onClickShowInstructions'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowInstructions();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyOtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so none keeps a view of the unbound
    // layout.
    target.nkbOtp = null;
    target.otp = null;
    target.sptxtTimer = null;
    target.sptxtResend = null;
    target.sptxtErrorSpiel = null;
    target.llPostpaidContainer = null;
    target.llPrepaidContainer = null;
    target.sptxtPrepaidSpiel = null;
    target.sptxtOtpHeader = null;
    target.sptxtPrepaidOtpHeader = null;
    target.sptxtMobileNo = null;
    target.sptxtPrompt = null;
    target.sptxtSkip = null;
    target.txtOpenModemDashboard = null;
    target.svContents = null;

    // Five listeners are detached, one for each kept reference, matching the five
    // setOnClickListener calls in the constructor.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
  }
}
