/*
 * Wires a DataUsageUnliView to its layout. The constructor finds four required widgets under the
 * source view and stores them in the target's fields. It also sends taps on the fup_link view to
 * target.onClickLearnMore through a debouncing listener. unbind undoes this once, nulling the
 * fields and removing the click listener; a second call throws.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class DataUsageUnliView_ViewBinding implements Unbinder {
  private DataUsageUnliView target;

  /**
   * Holds the tapped view so that unbind can remove its listener.
   */
  private View view2131296628;

  @UiThread
  public DataUsageUnliView_ViewBinding(DataUsageUnliView target) {
    // The target is also the search root, so its layout must already be inflated when this runs.
    this(target, target);
  }

  @UiThread
  public DataUsageUnliView_ViewBinding(final DataUsageUnliView target, View source) {
    this.target = target;

    View view;
    target.dataUsageTV = Utils.findRequiredViewAsType(source, R.id.data_usage, "field 'dataUsageTV'", TextView.class);
    target.dataUsageSinceTV = Utils.findRequiredViewAsType(source, R.id.data_usage_used_since, "field 'dataUsageSinceTV'", TextView.class);
    // This view is both a field and a click source, so it is found untyped and then cast. A
    // missing id or a view that is not a TextView throws.
    view = Utils.findRequiredView(source, R.id.fup_link, "field 'fupLinkView' and method 'onClickLearnMore'");
    target.fupLinkView = Utils.castView(view, R.id.fup_link, "field 'fupLinkView'", TextView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLearnMore();
      }
    });
    target.ivUnli = Utils.findRequiredViewAsType(source, R.id.iv_unli, "field 'ivUnli'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataUsageUnliView target = this.target;
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataUsageTV = null;
    target.dataUsageSinceTV = null;
    target.fupLinkView = null;
    target.ivUnli = null;

    view2131296628.setOnClickListener(null);
    view2131296628 = null;
  }
}
