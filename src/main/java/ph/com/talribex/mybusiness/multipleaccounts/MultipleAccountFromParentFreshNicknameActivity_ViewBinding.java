/*
 * Connects the nickname screen's layout views to the activity's fields and methods, and undoes
 * that in unbind. The constructor looks up each required view by id under the given root and
 * stores it on the activity. It then attaches listeners: taps on the next and back views call
 * clickNext and clickBack, and every edit of the nickname field calls changeNickname. The views
 * and listener objects are kept in fields so that unbind can detach exactly those listeners.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class MultipleAccountFromParentFreshNicknameActivity_ViewBinding implements Unbinder {
  private MultipleAccountFromParentFreshNicknameActivity target;

  private View btnNextView;

  private View ivBackView;

  private View etNicknameView;

  private TextWatcher etNicknameTextWatcher;

  public MultipleAccountFromParentFreshNicknameActivity_ViewBinding(
      MultipleAccountFromParentFreshNicknameActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MultipleAccountFromParentFreshNicknameActivity_ViewBinding(
      final MultipleAccountFromParentFreshNicknameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, and castView
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a double tap on Next does not start two invites.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'etNickname' and method 'changeNickname'");
    target.etNickname = Utils.castView(view, R.id.et_nickname, "field 'etNickname'", EditText.class);
    etNicknameView = view;
    etNicknameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // afterTextChanged fires after each edit with the whole Editable, which is passed on as a
        // CharSequence.
        target.changeNickname(
          Utils.castParam(p0, "afterTextChanged", 0, "changeNickname", 0, CharSequence.class)
        );
      }
    };
    ((TextView) view).addTextChangedListener(etNicknameTextWatcher);
  }

  @Override
  public void unbind() {
    MultipleAccountFromParentFreshNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.btnNext = null;
    target.ivBack = null;
    target.etNickname = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((TextView) etNicknameView).removeTextChangedListener(etNicknameTextWatcher);
    etNicknameTextWatcher = null;
    etNicknameView = null;
  }
}
