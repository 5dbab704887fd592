/*
 * Assigns the view with id pager in the given root to the fragment's viewPager field, and unbind
 * sets that field back to null so the view can be released. A second unbind throws, because target
 * is already null by then.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class PostpaidGetMoreDataFragment_ViewBinding implements Unbinder {
  private PostpaidGetMoreDataFragment target;

  public PostpaidGetMoreDataFragment_ViewBinding(PostpaidGetMoreDataFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PostpaidGetMoreDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
