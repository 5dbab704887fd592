/*
 * Static helpers that build and immediately show an AlertDialog on a given Activity: either a
 * plain dialog with an OK button, or one with caller-supplied positive and negative buttons.
 */
package ph.com.talribex.mybusiness.push.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class ViewHelper {

    private ViewHelper() {
        // Utility class for Views
    }

    public static void showDialog(Activity activity, String title, String message) {
        // A null activity makes this a no-op; the OK button has no listener, so tapping it just
        // dismisses the dialog.
        if (activity == null) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNeutralButton(android.R.string.ok, null);
        dialogBuilder.show();
    }

    public static void showDialog(Activity activity, String title, String message, String posTitle,
            DialogInterface.OnClickListener posListener, String negTitle,
            DialogInterface.OnClickListener negListener) {
        // Same null guard as the plain version; a null listener leaves its button only dismissing
        // the dialog.
        if (activity == null) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(posTitle, posListener);
        dialogBuilder.setNegativeButton(negTitle, negListener);
        dialogBuilder.show();
    }

}
