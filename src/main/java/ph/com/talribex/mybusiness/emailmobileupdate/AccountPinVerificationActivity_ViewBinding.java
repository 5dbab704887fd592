/*
 * Wires an AccountPinVerificationActivity to its layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields. It then attaches click listeners
 * that forward taps on the resend text and on the back button to onClickResend and onClickBack.
 * The two views that carry listeners are also kept in this object's own fields, so that unbind can
 * later detach their listeners. unbind may run only once after binding, and it clears the
 * activity's view fields along with both listeners.
 */
package ph.com.talribex.mybusiness.emailmobileupdate;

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

public class AccountPinVerificationActivity_ViewBinding implements Unbinder {
  private AccountPinVerificationActivity target;

  private View sptxtResendView;

  private View imgbtnBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups fail.
   */
  public AccountPinVerificationActivity_ViewBinding(AccountPinVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountPinVerificationActivity_ViewBinding(final AccountPinVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.nkbOtp = Utils.findRequiredViewAsType(source, R.id.nkb_otp, "field 'nkbOtp'", NumberKeyboard.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'otp'", OtpEdittext.class);
    target.sptxtTimer = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_timer, "field 'sptxtTimer'", TextView.class);
    // This view is both a field and a click target, so it is fetched once without a type, then
    // cast for the field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.sptxt_otp_resend, "field 'sptxtResend' and method 'onClickResend'");
    target.sptxtResend = Utils.castView(view, R.id.sptxt_otp_resend, "field 'sptxtResend'", TextView.class);
    sptxtResendView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClickResend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
    target.sptxtErrorSpiel = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_error_spiel, "field 'sptxtErrorSpiel'", TextView.class);
    target.llPostpaidContainer = Utils.findRequiredViewAsType(source, R.id.ll_otp_postpaid_spiel_container, "field 'llPostpaidContainer'", LinearLayout.class);
    target.sptxtOtpHeader = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_header, "field 'sptxtOtpHeader'", TextView.class);
    target.sptxtMobileNo = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_mobile_no, "field 'sptxtMobileNo'", TextView.class);
    target.sptxtPrompt = Utils.findRequiredViewAsType(source, R.id.sptxt_otp_prompt, "field 'sptxtPrompt'", TextView.class);
    target.sptxtSkip = Utils.findRequiredViewAsType(source, R.id.sptxt_skip, "field 'sptxtSkip'", TextView.class);
    target.svContents = Utils.findRequiredViewAsType(source, R.id.sv_otp_contents, "field 'svContents'", ScrollView.class);
    // The activity keeps no field for the back button; only its listener is bound, and the view is
    // kept here so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    imgbtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    AccountPinVerificationActivity target = this.target;
    // A second call fails here with a clear message rather than later on the listener views, which
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nkbOtp = null;
    target.otp = null;
    target.sptxtTimer = null;
    target.sptxtResend = null;
    target.sptxtErrorSpiel = null;
    target.llPostpaidContainer = null;
    target.sptxtOtpHeader = null;
    target.sptxtMobileNo = null;
    target.sptxtPrompt = null;
    target.sptxtSkip = null;
    target.svContents = null;

    // Removing the listeners drops the activity reference that the anonymous listener classes hold
    // through the captured target.
    sptxtResendView.setOnClickListener(null);
    sptxtResendView = null;
    imgbtnBackView.setOnClickListener(null);
    imgbtnBackView = null;
  }
}
