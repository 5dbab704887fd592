/*
 * Binds the confirm-numbers activity's views by id. The next and no-thanks buttons call clickNext
 * and clicKNo through debounced click listeners, and the header TextView is bound as a plain
 * field. The two buttons are kept in fields so that unbind can remove their listeners; unbind may
 * be called only once.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class MultipleAccountFromFreshParentConfirmNumbersActivity_ViewBinding implements Unbinder {
  private MultipleAccountFromFreshParentConfirmNumbersActivity target;

  private View view2131296360;

  private View view2131296361;

  public MultipleAccountFromFreshParentConfirmNumbersActivity_ViewBinding(
      MultipleAccountFromFreshParentConfirmNumbersActivity target) {
    // Uses the decor view as the root, so ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MultipleAccountFromFreshParentConfirmNumbersActivity_ViewBinding(
      final MultipleAccountFromFreshParentConfirmNumbersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    // The method name clicKNo must match the activity's method exactly, because the listener calls
    // it directly.
    view = Utils.findRequiredView(source, R.id.btn_no_thanks, "field 'btnNoThanks' and method 'clicKNo'");
    target.btnNoThanks = Utils.castView(view, R.id.btn_no_thanks, "field 'btnNoThanks'", Button.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicKNo();
      }
    });
    // Looks up and casts in one call. The header has no listener, so unbind only nulls the field.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleAccountFromFreshParentConfirmNumbersActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.btnNoThanks = null;
    target.tvHeader = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
