package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.text.Editable;

/**
 * Callback with the same arguments as a TextWatcher, passed on from a dialog's text field.
 */
public interface DialogOnTextChangeListener {

    void beforeTextChanged(CharSequence s, int start, int count, int after);

    void onTextChanged(CharSequence s, int start, int before, int count);

    void afterTextChanged(Editable s);
}
