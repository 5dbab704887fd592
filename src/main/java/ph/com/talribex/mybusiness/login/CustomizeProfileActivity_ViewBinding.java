/*
 * Connects a CustomizeProfileActivity to its layout by looking up each required view under a
 * source view. Five of those views are stored into the activity's fields, and clicks on five views
 * are routed to the activity's handler methods. References to the clickable views are kept so that
 * unbind can detach their listeners. Unbind may run once, and afterwards the activity's bound
 * fields are null.
 */
package ph.com.talribex.mybusiness.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import ph.com.talribex.mybusiness.R;

public class CustomizeProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the binding as cleared, so a second unbind
   * fails.
   */
  private CustomizeProfileActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can remove their
   * listeners even for skip and back, which have no field on the activity.
   */
  private View viewCimgProfile;

  private View viewBtnSubmit;

  private View viewImgClear;

  private View viewSkip;

  private View viewBack;

  public CustomizeProfileActivity_ViewBinding(CustomizeProfileActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CustomizeProfileActivity_ViewBinding(final CustomizeProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the hierarchy; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cimg_customize_profile_image, "field 'cimgProfile' and method 'onClickCustomizeProfile'");
    target.cimgProfile = Utils.castView(view, R.id.cimg_customize_profile_image, "field 'cimgProfile'", CircularImageView.class);
    viewCimgProfile = view;
    // A debouncing listener drops a tap that arrives before the previous tap has finished
    // dispatching, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCustomizeProfile();
      }
    });
    // Views without a click handler are found and cast in one step, and no extra reference is kept
    // for them.
    target.sptxtMsg = Utils.findRequiredViewAsType(source, R.id.sptxt_customize_msg, "field 'sptxtMsg'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.spet_customize_profile_nickname, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pbtn_customize_profile_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.pbtn_customize_profile_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_customize_profile_clear, "field 'imgClear' and method 'onClickClear'");
    target.imgClear = Utils.castView(view, R.id.imgbtn_customize_profile_clear, "field 'imgClear'", ImageView.class);
    viewImgClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClear();
      }
    });
    // skip and back are click targets only; nothing is assigned to the activity for them.
    view = Utils.findRequiredView(source, R.id.skip, "method 'onClickSkip'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    CustomizeProfileActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cimgProfile = null;
    target.sptxtMsg = null;
    target.etNickName = null;
    target.btnSubmit = null;
    target.imgClear = null;

    // Each anonymous listener holds the target activity, so listeners are removed before the
    // references are dropped.
    viewCimgProfile.setOnClickListener(null);
    viewCimgProfile = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewImgClear.setOnClickListener(null);
    viewImgClear = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
