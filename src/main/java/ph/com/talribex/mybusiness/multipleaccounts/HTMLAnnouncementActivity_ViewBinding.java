/*
 * Connects HTMLAnnouncementActivity's view fields to its layout and sends taps on the next and
 * back views to clickNext and clickBack. The one-argument constructor binds against the window's
 * decor view, so the content view must already be set. unbind nulls every field and removes both
 * click handlers, using the two saved clickable views. It works once, and a second call throws
 * IllegalStateException.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class HTMLAnnouncementActivity_ViewBinding implements Unbinder {
  private HTMLAnnouncementActivity target;

  private View btnNextView;
  private View ivBackView;

  @UiThread
  public HTMLAnnouncementActivity_ViewBinding(HTMLAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HTMLAnnouncementActivity_ViewBinding(final HTMLAnnouncementActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting in two steps keeps the raw view, which is stored for removing its click
    // handler in unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'clickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener ignores rapid repeat taps, so clickNext is not run twice from one
    // double tap.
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
    // These views have no click handlers, so only the typed field is set and no view reference is
    // kept.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.wvHelpsupport = Utils.findRequiredViewAsType(source, R.id.wv_helpsupport, "field 'wvHelpsupport'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HTMLAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.ivBack = null;
    target.tvHeader = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.wvHelpsupport = null;

    // Removing the handler drops the listener's hold on the activity, since the anonymous listener
    // captures target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
