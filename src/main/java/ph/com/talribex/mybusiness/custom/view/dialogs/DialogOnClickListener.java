/*
 * Click callback with no arguments, for handlers that need no view or state.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

public interface DialogOnClickListener {
    void onClick();
}
