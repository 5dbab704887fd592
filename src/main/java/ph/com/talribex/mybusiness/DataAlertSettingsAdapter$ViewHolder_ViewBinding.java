/*
 * Butter Knife binder for one list row. It fills a DataAlertSettingsAdapter.ViewHolder's value
 * field, MB and GB toggles and label from the row view. It also routes toggle changes to the
 * holder's onCheckChangeMegaByte and onCheckChangeGigaByte. The two toggle views are kept so
 * unbind can remove their listeners and clear the holder's fields; unbind works only once.
 */
package ph.com.talribex.mybusiness;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DataAlertSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DataAlertSettingsAdapter.ViewHolder target;

    private View view2131296355;
    private View view2131296345;

    /**
     * The ViewHolder constructor reaches this through ButterKnife.bind(this, view) with the
     * inflated row as the root; a missing id throws.
     */
    public DataAlertSettingsAdapter$ViewHolder_ViewBinding(final DataAlertSettingsAdapter.ViewHolder target, View view) {
        this.target = target;
        target.etSettingValue = Utils.findRequiredViewAsType(view, R.id.et_setting_value, "field 'etSettingValue'", EditText.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_mb, "field 'tbMb' and method 'onCheckChangeMegaByte'");
        target.tbMb = Utils.castView(findRequiredView, R.id.btn_mb, "field 'tbMb'", ToggleButton.class);
        this.view2131296355 = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                target.onCheckChangeMegaByte(compoundButton, z);
            }
        });
        findRequiredView = Utils.findRequiredView(view, R.id.btn_gb, "field 'tbGb' and method 'onCheckChangeGigaByte'");
        target.tbGb = Utils.castView(findRequiredView, R.id.btn_gb, "field 'tbGb'", ToggleButton.class);
        this.view2131296345 = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                target.onCheckChangeGigaByte(compoundButton, z);
            }
        });
        target.tvRemainingLabel = Utils.findRequiredViewAsType(view, R.id.tv_remaining_label, "field 'tvRemainingLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        DataAlertSettingsAdapter.ViewHolder viewHolder = this.target;
        // The null target marks an earlier unbind, so a repeat call throws instead of clearing
        // listeners twice.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.etSettingValue = null;
        viewHolder.tbMb = null;
        viewHolder.tbGb = null;
        viewHolder.tvRemainingLabel = null;
        ((CompoundButton) this.view2131296355).setOnCheckedChangeListener(null);
        this.view2131296355 = null;
        ((CompoundButton) this.view2131296345).setOnCheckedChangeListener(null);
        this.view2131296345 = null;
    }
}
