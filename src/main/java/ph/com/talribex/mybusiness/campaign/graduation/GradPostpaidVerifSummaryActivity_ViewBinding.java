/*
 * Binds the postpaid summary screen's views to the activity's fields and sends their click and
 * check events to the activity's handler methods. The constructor finds each required view under
 * the source root and casts it to the field's widget type. For each view that gets a listener, it
 * also keeps the raw view in a private field so the listener can be removed later. Binding has to
 * happen before the activity touches those fields. unbind clears both the fields and the
 * listeners, and calling it a second time throws.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GradPostpaidVerifSummaryActivity_ViewBinding implements Unbinder {
  /**
   * This activity gets its fields assigned and its handlers called. unbind sets it to null, and a
   * null value is also how a repeated unbind is detected.
   */
  private GradPostpaidVerifSummaryActivity target;

  /**
   * Each private View field like this one holds a view that got a listener, only so unbind can
   * detach that listener afterwards.
   */
  private View view2131297347;

  private View view2131297421;

  private View view2131296383;

  private View view2131296384;

  private View view2131296360;

  private View view2131296423;

  private View view2131296685;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have called
   * setContentView or the required lookups find nothing and fail.
   */
  public GradPostpaidVerifSummaryActivity_ViewBinding(GradPostpaidVerifSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GradPostpaidVerifSummaryActivity_ViewBinding(GradPostpaidVerifSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up and casts it in one step. The quoted field name is
    // used in the error raised when the id is absent or the view has the wrong type.
    target.tvEmailStatus = Utils.findRequiredViewAsType(source, R.id.tv_email_status, "field 'tvEmailStatus'", TextView.class);
    target.tvMobileStatus = Utils.findRequiredViewAsType(source, R.id.tv_mobile_status, "field 'tvMobileStatus'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Views that need both a field and a handler are looked up once as a plain View. Then they are
    // cast into the field and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.tv_email_edit, "field 'tvEmailEdit' and method 'onClickEditEmail'");
    target.tvEmailEdit = Utils.castView(view, R.id.tv_email_edit, "field 'tvEmailEdit'", TextView.class);
    view2131297347 = view;
    // The debouncing listener filters out rapid repeat taps, so onClickEditEmail is not run
    // several times for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_edit, "field 'tvMobileEdit' and method 'onClickEditMobile'");
    target.tvMobileEdit = Utils.castView(view, R.id.tv_mobile_edit, "field 'tvMobileEdit'", TextView.class);
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_email, "field 'btnVerifyEmail' and method 'onClickVerifyEmail'");
    target.btnVerifyEmail = Utils.castView(view, R.id.btn_verify_email, "field 'btnVerifyEmail'", Button.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerifyEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify_mobile, "field 'btnVerifyMobile' and method 'onClickVerifyMobile'");
    target.btnVerifyMobile = Utils.castView(view, R.id.btn_verify_mobile, "field 'btnVerifyMobile'", Button.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerifyMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    // The checkbox uses a check-changed listener instead of a click listener, so the handler runs
    // on every toggle.
    view = Utils.findRequiredView(source, R.id.cb_tnc, "field 'cbTnc' and method 'onTnCCheckChanged'");
    target.cbTnc = Utils.castView(view, R.id.cb_tnc, "field 'cbTnc'", CheckBox.class);
    // The new checked state p1 is thrown away, so onTnCCheckChanged has to read cbTnc itself to
    // learn the current value.
    view2131296423 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTnCCheckChanged();
      }
    });
    // The container is bound as a plain View with no cast and no listener.
    target.tncContainer = Utils.findRequiredView(source, R.id.ll_tnc_container, "field 'tncContainer'");
    // The back button gets only a handler and no activity field, so the private reference is the
    // only place it is kept.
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
    GradPostpaidVerifSummaryActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.tvEmailStatus = null;
    target.tvMobileStatus = null;
    target.tvEmail = null;
    target.tvMobile = null;
    target.tvEmailEdit = null;
    target.tvMobileEdit = null;
    target.btnVerifyEmail = null;
    target.btnVerifyMobile = null;
    target.btnNext = null;
    target.tvPrivacy = null;
    target.cbTnc = null;
    target.tncContainer = null;

    // The listeners capture the activity, so removing them stops the views from holding it. The
    // checkbox reference has to be cast back to CompoundButton because the field is typed as View
    // and only CompoundButton has setOnCheckedChangeListener.
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    ((CompoundButton) view2131296423).setOnCheckedChangeListener(null);
    view2131296423 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
