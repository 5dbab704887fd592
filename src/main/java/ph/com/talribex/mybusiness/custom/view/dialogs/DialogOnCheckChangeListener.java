/*
 * Callback for a checkbox or switch state change, given the button and its new state.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.widget.CompoundButton;

public interface DialogOnCheckChangeListener {

    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
