/*
 * Binds UpgradeBannerView's two image views and attaches click handlers that call its @OnClick
 * methods. It keeps references to the clicked views so unbind can remove those handlers.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

// Generated code from Butter Knife. Do not modify!
public class UpgradeBannerView_ViewBinding implements Unbinder {
  private UpgradeBannerView target;

  /**
   * Held only so unbind can detach the listener from the same view it was set on.
   */
  private View ivBannerClick;
  private View btnExitClick;

  @UiThread
  public UpgradeBannerView_ViewBinding(UpgradeBannerView target) {
    this(target, target);
  }

  @UiThread
  public UpgradeBannerView_ViewBinding(final UpgradeBannerView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error text names both if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner' and method 'onBannerImageClickListener'");
    target.ivBanner = Utils.castView(view, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    ivBannerClick = view;
    // DebouncingOnClickListener drops a rapid second click, so the handler runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBannerImageClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onBtnCloseClickListener'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", ImageView.class);
    btnExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnCloseClickListener();
      }
    });
  }

  /**
   * Throws if called twice. It clears the fields, then removes both click listeners so later taps
   * no longer reach the view's methods.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpgradeBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.btnExit = null;

    ivBannerClick.setOnClickListener(null);
    ivBannerClick = null;
    btnExitClick.setOnClickListener(null);
    btnExitClick = null;
  }
}
