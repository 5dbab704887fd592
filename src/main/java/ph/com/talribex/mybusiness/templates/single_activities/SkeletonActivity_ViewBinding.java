/*
 * Connects SkeletonActivity's view fields to its layout and wires their events. The constructor
 * looks up each view by id, stores it on the activity, and installs a debounced click listener on
 * btn_next and a text watcher on et_nickname. unbind reverses this by nulling the activity fields
 * and removing both listeners.
 */
package ph.com.talribex.mybusiness.templates.single_activities;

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

public class SkeletonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private SkeletonActivity target;

  private View btnNextView;
  private TextWatcher etNicknameTextWatcher;
  private View etNicknameView;

  public SkeletonActivity_ViewBinding(SkeletonActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SkeletonActivity_ViewBinding(final SkeletonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps reaches
    // clickNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickNext();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageButton.class);
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'et_nickname' and method 'changeEditText'");
    target.et_nickname = Utils.castView(view, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    etNicknameView = view;
    etNicknameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only afterTextChanged forwards to the activity, passing the whole Editable as a
        // CharSequence.
        target.changeEditText(Utils.castParam(editable, "afterTextChanged", 0, "changeEditText", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(etNicknameTextWatcher);
  }

  @Override
  public void unbind() {
    SkeletonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.iv_back = null;
    target.tv_header = null;
    target.et_nickname = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ((TextView) etNicknameView).removeTextChangedListener(etNicknameTextWatcher);
    etNicknameTextWatcher = null;
    etNicknameView = null;
  }
}
