/*
 * Connects AccountDetailsFragment to its inflated layout. The constructor finds each required
 * view, assigns the fragment's view fields, and routes clicks and text changes to the fragment's
 * handler methods; unbind() reverses all of this. Both the avatar and the camera icon call
 * onClickCamera. References to each clickable or watched view are kept here so their listeners can
 * be removed later.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  private AccountDetailsFragment target;

  /**
   * These view references are kept only for unbind(), and they include views that have no field on
   * the fragment.
   */
  private View pbDoneView;

  /**
   * The watcher is held so unbind() can remove it, because removal needs the same instance that
   * was added.
   */
  private TextWatcher etNickNameTextWatcher;

  private View cimgAvatarView;

  private View etNickNameView;

  private View nicknameClearView;

  private View editNicknameView;

  private View cameraView;

  @UiThread
  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
    this.target = target;

    // This variable is reused for each view that needs a field, a listener, or both.
    View view;
    target.sptxtNickname = Utils.findRequiredViewAsType(source, R.id.sptxt_account_details_nickname, "field 'sptxtNickname'", TextView.class);
    target.llNicknameContainer = Utils.findRequiredViewAsType(source, R.id.ll_account_details_nickname_container, "field 'llNicknameContainer'", LinearLayout.class);
    target.rlEditNicknameContainer = Utils.findRequiredViewAsType(source, R.id.rl_account_details_edit_nickname_container, "field 'rlEditNicknameContainer'", RelativeLayout.class);
    // findRequiredView throws when the id is absent, and the description names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.pb_account_details_done, "field 'pbDone' and method 'onClickDone'");
    target.pbDone = Utils.castView(view, R.id.pb_account_details_done, "field 'pbDone'", PrimaryButton.class);
    pbDoneView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a quick double tap runs onClickDone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_account_details_nickname, "field 'etNickName' and method 'afterNicknameInput'");
    target.etNickName = Utils.castView(view, R.id.et_account_details_nickname, "field 'etNickName'", EditText.class);
    etNickNameView = view;
    // Only afterTextChanged forwards anything. It passes the live Editable, so afterNicknameInput
    // sees the text after every edit, including the ones it makes itself.
    etNickNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterNicknameInput(s);
      }
    };
    ((TextView) view).addTextChangedListener(etNickNameTextWatcher);
    target.tvNickNameSpiel = Utils.findRequiredViewAsType(source, R.id.sptxt_nickname_spiel, "field 'tvNickNameSpiel'", TextView.class);
    // The avatar gets both a field and a click handler. The camera icon below gets only the
    // handler, and both open the same picture dialog.
    view = Utils.findRequiredView(source, R.id.cimg_account_details_image, "field 'cimgAvatar' and method 'onClickCamera'");
    target.cimgAvatar = Utils.castView(view, R.id.cimg_account_details_image, "field 'cimgAvatar'", CircularImageView.class);
    cimgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
    // The clear icon gets only a listener and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.img_account_details_nickname_clear, "method 'onClickNicknameClear'");
    nicknameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNicknameClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.sptxt_account_details_edit_nickname, "method 'onClickEditNickname'");
    editNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_account_details_camera, "method 'onClickCamera'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailsFragment target = this.target;
    // Unbinding twice throws, because target is cleared before any views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are set to null so it does not keep the destroyed views.
    target.sptxtNickname = null;
    target.llNicknameContainer = null;
    target.rlEditNicknameContainer = null;
    target.pbDone = null;
    target.etNickName = null;
    target.tvNickNameSpiel = null;
    target.cimgAvatar = null;

    // Each listener is detached before its reference is dropped, so the released views no longer
    // call into the fragment.
    pbDoneView.setOnClickListener(null);
    pbDoneView = null;
    ((TextView) etNickNameView).removeTextChangedListener(etNickNameTextWatcher);
    etNickNameTextWatcher = null;
    etNickNameView = null;
    cimgAvatarView.setOnClickListener(null);
    cimgAvatarView = null;
    nicknameClearView.setOnClickListener(null);
    nicknameClearView = null;
    editNicknameView.setOnClickListener(null);
    editNicknameView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
