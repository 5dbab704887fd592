/*
 * Shows each usage-remaining alert as a list row with a numeric field and MB/GB toggles, and
 * writes the user's edits back to the alert and the account. getView reuses one ViewHolder per row
 * view. setItem loads an alert into the widgets while the shared enablePassChecked flag is false,
 * so the listeners fired by its own setChecked and setText calls write nothing. Entered numbers
 * are stored in MB, multiplied by 1024 when the unit is GB. The adapter-wide isEnabled flag, set
 * from the activity's switch, gates both widget enabling and writes, and readjustFocus hands focus
 * to the next bound row after enabling.
 */
package ph.com.talribex.mybusiness;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.UsageRemainingAlert;
import ph.com.talribex.mybusiness.utils.DecimalDigitsInputFilter;

public class DataAlertSettingsAdapter extends ArrayAdapter<UsageRemainingAlert> {

    public static final String TAG = DataAlertSettingsAdapter.class.getSimpleName();

    private Context context;
    /**
     * Shared by every row and set from the activity's master switch through setEnabled.
     */
    private boolean isEnabled = true;
    /**
     * Set on enabling and cleared by the first row bound afterwards, so only that row takes focus.
     */
    private boolean readjustFocus = false;
    private Account account;
    /**
     * One flag for all holders, not one per holder; it is false only while setItem runs, which
     * silences the text and toggle callbacks that setItem itself triggers.
     */
    private boolean enablePassChecked = false;

    /**
     * The number of MB in one GB, used both to store GB input and to display GB values.
     */
    private static final int GB_MULTIPLIER = 1024;

    public DataAlertSettingsAdapter(Context context, Account account) {
        // The resource is 0 because getView inflates its own row layout.
        super(context, 0);
        this.context = context;
        this.account = account;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UsageRemainingAlert ura = getItem(position);
        ViewHolder viewHolder = null;

        // A new row view is inflated and bound once, with its holder stored in the tag; a recycled
        // view reuses that holder, and setItem rebinds it to the new position's alert.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_data_usage_setting, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.setItem(ura, position);
        return convertView;
    }

    /**
     * Only sets flags; the caller must call notifyDataSetChanged, as the activity does, for rows
     * to redraw.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;

        if (enabled) {
            readjustFocus = true;
        }
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * On focus, a lone "0" is cleared for typing; on losing focus, an empty field is set back to
     * "0". Both setText calls pass through the text watcher, so, with editing enabled, each stores
     * 0 MB.
     */
    private void setOnFocusChangeListener(TextView textView) {
        textView.setOnFocusChangeListener(
                (view, hasFocus) -> {
                    EditText et = (EditText) view;
                    String text = et.getText().toString();
                    if (hasFocus) {
                        if (text.equals("0")) {
                            et.setText("");
                        }
                    } else {
                        if (text.equals("")) {
                            et.setText("0");
                        }

                    }
                }
        );
    }

    /**
     * Float.toString of a whole number ends in ".0", which is stripped, for example 2.0f becomes
     * "2". Other values go to formatDouble, for example 0.48828125f becomes "0.49", and scientific
     * forms such as 1.0E-4f become "0".
     */
    private String cleanNumber(final float number) {
        String result;

        String data = String.valueOf(number);
        if (data.contains("E")) {
            Log.e("data", "data is double");
        }

        if (String.valueOf(number).endsWith(".0")) {
            result = String.valueOf(number).replace(".0", "");
        } else if (String.valueOf(number).endsWith(".00")) {
            result = String.valueOf(number).replace(".00", "");
        } else {
            result = String.valueOf(formatDouble(number));
        }
        return result;
    }

    /**
     * Locale.US symbols keep '.' as the decimal separator on every device, so Float.parseFloat in
     * the text watcher can read the text back. The "#.##" pattern allows at most two fraction
     * digits and no trailing zeros.
     */
    private String formatDouble(float d) {
        return new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US)).format(formatFloat(d));
    }

    private float formatFloat(float f) {

        return Float.valueOf(String.valueOf(f));
    }

    /**
     * Non-static, so it reads the adapter's flags, context and account directly.
     */
    class ViewHolder {

        EditText etSettingValue;
        ToggleButton tbMb;
        ToggleButton tbGb;
        TextView tvRemainingLabel;

        /**
         * The alert shown by this row; setItem replaces it whenever the row view is recycled.
         */
        private UsageRemainingAlert ura;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

            setOnFocusChangeListener(etSettingValue);

            etSettingValue.setOnLongClickListener(null);

            etSettingValue.setFilters(new InputFilter[]{ new DecimalDigitsInputFilter(2) });

            // Added once per holder but reads the current ura field, so after recycling it writes
            // to the alert last bound. setItem's own setText is ignored while enablePassChecked
            // is false.
            etSettingValue.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }

                @Override public void onTextChanged(CharSequence s, int i, int i1, int i2) { }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Example: with the unit GB, text "1.5" stores 1536 MB. Text that does not
                    // parse, such as "" or ".", stores 0. Every accepted keystroke marks the
                    // account as edited and saves it.
                    if(isEnabled && enablePassChecked) {
                        int multiplier = 1;

                        if (ura.getUom().equals(DataAlertSettingsActivity.UOM_GB)) {
                            multiplier = GB_MULTIPLIER;
                        }
                        try {
                            float size = Float.parseFloat(editable.toString());
                            Log.i(TAG, "NUMBER :: " + size);
                            size = size * multiplier;
                            Log.i(TAG, "NUMBER :: " + size);
                            ura.setValueByMb(size);
                        } catch (Exception ex) {
                            ura.setValueByMb(0);
                        }
                        account.setDataUsageAlertEdited(true);
                        account.save();
                    }
                }
            });
        }

        /**
         * When GB is turned on, MB is unchecked first; that callback does nothing because
         * isChecked is false. The field's number is then read as GB, so "2" stores 2048 MB, and
         * the alert is saved. GB is then disabled so it cannot be tapped off, and MB is enabled.
         * If parsing fails, only a log entry is written, and the old MB value is saved with the
         * new unit.
         */
        void onCheckChangeGigaByte(CompoundButton button, boolean isChecked) {
            Log.i(TAG, "onCheckChangeGigaByte");
            if(enablePassChecked) {
                if (isChecked) {
                    tbMb.setChecked(false);
                    ura.setUom(DataAlertSettingsActivity.UOM_GB);

                    account.setDataUsageAlertEdited(true);
                    account.save();

                    try {
                        float toDisplayVal = Float.parseFloat(etSettingValue.getText().toString());
                        toDisplayVal = toDisplayVal * GB_MULTIPLIER;
                        ura.setValueByMb(toDisplayVal);
                    } catch (Exception ex) {
                        Log.e(TAG, ex.getLocalizedMessage());
                    }
                    ura.save();
                    tbGb.setEnabled(false);
                    tbMb.setEnabled(true);
                }
            }
        }

        /**
         * Mirrors the GB handler, but the field's number is taken as MB directly, so "2" stores 2
         * MB.
         */
        void onCheckChangeMegaByte(CompoundButton button, boolean isChecked) {
            if(enablePassChecked) {
                if (isChecked) {
                    tbGb.setChecked(false);
                    ura.setUom(DataAlertSettingsActivity.UOM_MB);

                    account.setDataUsageAlertEdited(true);
                    account.save();

                    try {
                    float toDisplayVal = Float.parseFloat(etSettingValue.getText().toString());
                    ura.setValueByMb(toDisplayVal);
                    } catch (Exception ex) {
                        Log.e(TAG, ex.getLocalizedMessage());
                    }
                    ura.save();
                    tbMb.setEnabled(false);
                    tbGb.setEnabled(true);
                }
            }
        }

        /**
         * The value is shown in the alert's own unit: for example, 1536 MB with unit GB displays
         * as "1.5", and 512 MB with unit MB displays as "512".
         */
        public void setItem(UsageRemainingAlert ura, int position) {
            enablePassChecked = false;

            this.ura = ura;
            double size = ura.getValueByMb();
            int multiplier = 1;

            if (ura.getUom().equals(DataAlertSettingsActivity.UOM_GB)) {
                tbGb.setChecked(true);
                tbMb.setChecked(false);
                multiplier = GB_MULTIPLIER;
            } else {
                tbGb.setChecked(false);
                tbMb.setChecked(true);
            }

            // Labels count from 1, so position 0 shows "Alarm #1".
            tvRemainingLabel.setText("Alarm #" + String.valueOf(position + 1));

            // A toggle is enabled only when the master switch is on and it is not the current
            // unit, so the selected unit cannot be unchecked by tapping it. A disabled, unchecked
            // toggle gets the gray background; every other state gets the toggle drawable.
            tbGb.setEnabled(isEnabled);

            if (tbGb.isChecked()) {
                tbGb.setEnabled(false);
            }

            if (!tbGb.isEnabled()) {
                if (tbGb.isChecked()) {
                    tbGb.setBackground(ContextCompat.getDrawable(context, R.drawable.toggle_alert_settings));
                } else {
                    tbGb.setBackground(ContextCompat.getDrawable(context, R.drawable.background_solid_gray));
                }
            } else {
                tbGb.setBackground(ContextCompat.getDrawable(context, R.drawable.toggle_alert_settings));
            }

            tbMb.setEnabled(isEnabled);
            if (tbMb.isChecked()) {
                tbMb.setEnabled(false);
            }
            if (!tbMb.isEnabled()) {
                if (tbMb.isChecked()) {
                    tbMb.setBackground(ContextCompat.getDrawable(context, R.drawable.toggle_alert_settings));
                } else {
                    tbMb.setBackground(ContextCompat.getDrawable(context, R.drawable.background_solid_gray));
                }
            } else {
                tbMb.setBackground(ContextCompat.getDrawable(context, R.drawable.toggle_alert_settings));
            }

            etSettingValue.setText(cleanNumber((float) size / (float) multiplier));
            etSettingValue.setEnabled(isEnabled);

            // Only the first row bound after enabling takes focus, with the cursor placed after
            // its text.
            if (readjustFocus) {
                etSettingValue.requestFocus();
                etSettingValue.setSelection(etSettingValue.getText().length());
                readjustFocus = false;
            }


            // Turned on only after every widget holds the new alert's values, so that later user
            // edits are saved.
            enablePassChecked = true;
        }

    }


}
