/*
 * Binds the nickname activity's views by id from a root view. The next and back buttons call
 * clickNext and clickBack through debounced click listeners, and the nickname field calls
 * changeNickname through a TextWatcher. Each bound view and the watcher are kept in fields so that
 * unbind can remove exactly those listeners and null the activity's fields. unbind may be called
 * only once.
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

public class MultipleAccountFromAcceptNicknameActivity_ViewBinding implements Unbinder {
  private MultipleAccountFromAcceptNicknameActivity target;

  /**
   * Bound views kept only so that unbind can detach their listeners.
   */
  private View view2131296360;

  private View view2131296715;

  private View view2131296582;

  private TextWatcher view2131296582TextWatcher;

  public MultipleAccountFromAcceptNicknameActivity_ViewBinding(
      MultipleAccountFromAcceptNicknameActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MultipleAccountFromAcceptNicknameActivity_ViewBinding(
      final MultipleAccountFromAcceptNicknameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296360 = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has been handled. A quick double tap therefore does not send the accept request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBack'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'et_nickname' and method 'changeNickname'");
    target.et_nickname = Utils.castView(view, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    view2131296582 = view;
    // Only afterTextChanged does work. It passes the Editable as a CharSequence, so changeNickname
    // sees the whole text after each edit.
    view2131296582TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.changeNickname(
          Utils.castParam(p0, "afterTextChanged", 0, "changeNickname", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view2131296582TextWatcher);
  }

  @Override
  public void unbind() {
    MultipleAccountFromAcceptNicknameActivity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.iv_back = null;
    target.et_nickname = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    ((TextView) view2131296582).removeTextChangedListener(view2131296582TextWatcher);
    // The watcher is removed before its reference is dropped, because removal needs the same
    // instance that was added.
    view2131296582TextWatcher = null;
    view2131296582 = null;
  }
}
