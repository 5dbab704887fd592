// Stand-in for the Adyen Checkout SDK, written for this project: no real payment is made.
package com.adyen.checkout.ui.internal.common.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Shows an error's message with an OK button.
 */
public class ErrorDialogFragment extends DialogFragment {

    private static final String TAG = "ErrorDialogFragment";
    private static final String ARG_MESSAGE = "message";

    public static ErrorDialogFragment newInstance(Context context, Throwable error) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_MESSAGE, error.getLocalizedMessage());
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Does nothing while another error dialog is showing.
     */
    public void showIfNotShown(FragmentManager fragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
