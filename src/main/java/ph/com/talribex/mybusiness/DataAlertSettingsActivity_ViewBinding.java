/*
 * Butter Knife binder for DataAlertSettingsActivity. The constructor finds each required view
 * under a root view, stores it in the activity's fields, and attaches listeners that forward to
 * the activity's handlers. The switch goes to onToggleSwitch, the reset view to
 * onClickResetDefaults, the back button to onClickBack, and three containers to onClickOutsideKb.
 * Every view with a listener is also kept here, so unbind can detach the listener. unbind can
 * succeed only once.
 */
package ph.com.talribex.mybusiness;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DataAlertSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private DataAlertSettingsActivity target;

    /**
     * Views that carry listeners, held only so unbind can remove those listeners.
     */
    private View view2131296290;
    private View view2131297495;
    private View view2131296685;
    private View view2131297281;
    private View view2131296315;
    private View view2131296884;

    public DataAlertSettingsActivity_ViewBinding(DataAlertSettingsActivity dataAlertSettingsActivity) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(dataAlertSettingsActivity, dataAlertSettingsActivity.getWindow().getDecorView());
    }

    public DataAlertSettingsActivity_ViewBinding(final DataAlertSettingsActivity target, View view) {
        this.target = target;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error.
        View alert_switch = Utils.findRequiredView(view, R.id.alert_switch, "field 'alertSwitch' and method 'onToggleSwitch'");
        target.alertSwitch = Utils.castView(alert_switch, R.id.alert_switch, "field 'alertSwitch'", SwitchCompat.class);
        this.view2131296290 = alert_switch;
        ((CompoundButton) alert_switch).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                target.onToggleSwitch(z);
            }
        });
        target.settingsListView = Utils.findRequiredViewAsType(view, R.id.settings_listview, "field 'settingsListView'", ListView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_reset_default, "field 'btnResetDefault' and method 'onClickResetDefaults'");
        target.btnResetDefault = Utils.castView(findRequiredView, R.id.tv_reset_default, "field 'btnResetDefault'", TextView.class);
        this.view2131297495 = findRequiredView;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // double tap cannot reset twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickResetDefaults();
            }
        });
        // The back button is bound only for its click handler; no field is assigned.
        findRequiredView = Utils.findRequiredView(view, R.id.imgbtn_back, "method 'onClickBack'");
        this.view2131296685 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickBack();
            }
        });
        // The top, bottom and main containers all route to the same keyboard-hiding handler.
        findRequiredView = Utils.findRequiredView(view, R.id.top_container, "method 'onClickOutsideKb'");
        this.view2131297281 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOutsideKb();
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.bottom_container, "method 'onClickOutsideKb'");
        this.view2131296315 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOutsideKb();
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.main_layout, "method 'onClickOutsideKb'");
        this.view2131296884 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickOutsideKb();
            }
        });
    }

    @Override
    public void unbind() {
        DataAlertSettingsActivity dataAlertSettingsActivity = this.target;
        // A second unbind fails fast here instead of dereferencing the null views below.
        if (dataAlertSettingsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls the activity's fields so it no longer holds the views after unbinding.
        dataAlertSettingsActivity.alertSwitch = null;
        dataAlertSettingsActivity.settingsListView = null;
        dataAlertSettingsActivity.btnResetDefault = null;
        ((CompoundButton) this.view2131296290).setOnCheckedChangeListener(null);
        this.view2131296290 = null;
        this.view2131297495.setOnClickListener(null);
        this.view2131297495 = null;
        this.view2131296685.setOnClickListener(null);
        this.view2131296685 = null;
        this.view2131297281.setOnClickListener(null);
        this.view2131297281 = null;
        this.view2131296315.setOnClickListener(null);
        this.view2131296315 = null;
        this.view2131296884.setOnClickListener(null);
        this.view2131296884 = null;
    }
}
