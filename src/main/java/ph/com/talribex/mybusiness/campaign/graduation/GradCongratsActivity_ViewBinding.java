/*
 * Binds GradCongratsActivity's clickable views. The constructor finds each view by id and attaches
 * a debouncing listener that calls the matching activity method, and unbind detaches them. The
 * view references are kept only so that unbind can clear their listeners.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class GradCongratsActivity_ViewBinding implements Unbinder {
  private GradCongratsActivity target;

  private View btnGoToHome;
  private View btnMyVouchers;
  private View tvLearnMore;

  @UiThread
  public GradCongratsActivity_ViewBinding(GradCongratsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradCongratsActivity_ViewBinding(final GradCongratsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.btn_go_to_home, "method 'onClickGotoHome'");
    btnGoToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_vouchers, "method 'onClickViewVouchers'");
    btnMyVouchers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewVouchers();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn_more, "method 'onClickLearnMore'");
    tvLearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLearnMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because a null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnGoToHome.setOnClickListener(null);
    btnGoToHome = null;
    btnMyVouchers.setOnClickListener(null);
    btnMyVouchers = null;
    tvLearnMore.setOnClickListener(null);
    tvLearnMore = null;
  }
}
