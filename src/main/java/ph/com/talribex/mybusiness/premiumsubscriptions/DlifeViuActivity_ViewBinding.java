/*
 * Links DlifeViuActivity's toolbar field and its help and back click handlers to views found under
 * the given root, and undoes each link in unbind. Each clickable view is kept in a field so that
 * unbind can detach its listener. The field names are numeric and are used as they stand.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DlifeViuActivity_ViewBinding implements Unbinder {
  private DlifeViuActivity target;

  private View view2131296368;

  private View view2131296302;

  public DlifeViuActivity_ViewBinding(DlifeViuActivity target) {
    // The one-argument form searches the window's decor view, so it only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public DlifeViuActivity_ViewBinding(final DlifeViuActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_question_mark, "method 'onClickBtnQuestiomMarkListener'");
    view2131296368 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, which keeps quick double taps from starting the help browser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnQuestiomMarkListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    DlifeViuActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Detaching the listeners keeps these views from holding a reference to the activity after
    // unbind.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
  }
}
