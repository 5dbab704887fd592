/*
 * Shows a dialog that cannot be cancelled, built from a fixed layout with a positive and a
 * negative button. Each button forwards to a caller-supplied listener stored by initDialog.
 * onStart dims the screen behind the dialog, onCreateDialog wraps the inflated layout in an
 * AlertDialog, and onClick either calls a listener or dismisses. The listeners are plain fields
 * rather than arguments, so initDialog has to be called on the same instance that is shown.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import ph.com.talribex.mybusiness.R;

public class NewSkuDialog extends DialogFragment implements View.OnClickListener {

    private Button positiveBtn, negativeBtn;
    private ImageView imageIconIv;
    private DialogOnClickListener positiveListener, negativeListener;
    private boolean shouldRemoveAvatarPadding = false;

    public static NewSkuDialog newInstance() {
        // An empty Bundle is attached, and the dialog reads nothing from its arguments.
        Bundle args = new Bundle();

        NewSkuDialog fragment = new NewSkuDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Either listener may be null. In that case a tap on its button simply dismisses the dialog.
     */
    public void initDialog(DialogOnClickListener positiveListener, DialogOnClickListener negativeListener) {
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();

        // Done in onStart, after the dialog window exists. dimAmount runs from 0 (no dim) to 1
        // (opaque), so 0.3 is a light shade.
        windowParams.dimAmount = 0.3f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent, so the root layout params from the XML are not applied and
        // the AlertDialog decides the size.
        View view = inflater.inflate(R.layout.dialog_new_sku, null);

        positiveBtn = view.findViewById(R.id.btn_positive);
        positiveBtn.setOnClickListener(this);
        negativeBtn = view.findViewById(R.id.btn_negative);
        negativeBtn.setOnClickListener(this);
        imageIconIv = view.findViewById(R.id.img_icon);
        if (shouldRemoveAvatarPadding) {
            imageIconIv.setPadding(0, 0, 0, 0);
        }

        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame. A missing window is logged and does not stop creation.
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            Log.e("BBAPP", e.toString());
        }
        // Set on the fragment as well as the builder, because the fragment's own cancelable flag
        // governs the dialog it shows.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Any view other than the positive button counts as the negative one. A listener that
        // exists is called and the method returns without dismissing, so that listener must close
        // the dialog itself. With no listener, the dialog dismisses.
        if (view == positiveBtn) {
            if (positiveListener != null) {
                positiveListener.onClick();
                return;
            }
        } else {
            if (negativeListener != null) {
                negativeListener.onClick();
                return;
            }
        }
        dismiss();
    }
}
