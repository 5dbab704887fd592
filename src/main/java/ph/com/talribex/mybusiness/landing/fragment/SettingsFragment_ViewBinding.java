/*
 * ButterKnife binding for SettingsFragment. The constructor finds the version label and the two
 * clickable rows in the inflated view, assigns the label to the fragment, and routes debounced
 * clicks to its handlers; unbind reverses all of it.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Both rows are kept so unbind can remove their listeners.
   */
  private View dataUsageSettingsView;
  private View changePinView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is absent from the layout, naming the field or
    // method in the message.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.version, "field 'tvVersionName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.data_usage_settings, "method 'onClickDataUsageSettings'");
    dataUsageSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDataUsageSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pin, "method 'onClickChangePIN'");
    changePinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePIN();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws instead of running on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;

    // Removing the listeners stops the anonymous listeners from holding the fragment after unbind.
    dataUsageSettingsView.setOnClickListener(null);
    dataUsageSettingsView = null;
    changePinView.setOnClickListener(null);
    changePinView = null;
  }
}
