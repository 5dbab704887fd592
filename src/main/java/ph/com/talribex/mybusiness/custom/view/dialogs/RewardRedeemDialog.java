/*
 * Shows a dimmed reward dialog that cannot be cancelled. Its title, description, button labels,
 * icon, icon padding and listeners are stored by one of four initDialog overloads and applied when
 * onCreateDialog builds the AlertDialog. Values left empty keep the layout's own content, and the
 * negative button appears only when negative text is given. onClick passes taps to the stored
 * listeners or dismisses. Because the settings are plain fields read in onCreateDialog, initDialog
 * must run on this instance before it is shown.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class RewardRedeemDialog extends DialogFragment implements View.OnClickListener {

    private String title, description;
    private int dialogIcon = -1;
    private String positiveText, negativeText;
    private Button positiveBtn, negativeBtn;
    private DialogOnClickListener positiveListener, negativeListener;
    private ImageView imageIconIv;

    private TextView titleTv, descriptionTv;
    private boolean shouldRemoveAvatarPadding = false;

    /**
     * The arguments Bundle stays empty, and all settings come through initDialog instead.
     */
    public static RewardRedeemDialog newInstance() {
        Bundle args = new Bundle();

        RewardRedeemDialog fragment = new RewardRedeemDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overloads without negative text leave negativeText and negativeListener as they were, null
     * on a fresh instance, so the negative button is hidden.
     */
    public void initDialog(String title, String description, String positiveText, DialogOnClickListener positiveListener, int dialogIcon) {
        this.title = title;
        this.description = description;
        this.positiveListener = positiveListener;
        this.positiveText = positiveText;
        this.dialogIcon = dialogIcon;
    }

    /**
     * Same as the previous overload, but shouldRemoveAvatarPadding set to true zeroes the icon's
     * padding in onCreateDialog.
     */
    public void initDialog(String title, String description, String positiveText, DialogOnClickListener positiveListener, int dialogIcon, boolean shouldRemoveAvatarPadding) {
        this.title = title;
        this.description = description;
        this.positiveListener = positiveListener;
        this.positiveText = positiveText;
        this.dialogIcon = dialogIcon;
        this.shouldRemoveAvatarPadding = shouldRemoveAvatarPadding;
    }

    /**
     * Passing non-empty negativeText here is what makes the negative button visible.
     */
    public void initDialog(String title, String description, String positiveText, String negativeText, DialogOnClickListener positiveListener, DialogOnClickListener negativeListener, int dialogIcon) {
        this.title = title;
        this.description = description;
        this.positiveListener = positiveListener;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.dialogIcon = dialogIcon;
    }

    /**
     * The fullest overload, combining two buttons with the icon-padding choice.
     */
    public void initDialog(String title, String description, String positiveText, String negativeText, DialogOnClickListener positiveListener, DialogOnClickListener negativeListener, int dialogIcon, boolean shouldRemoveAvatarPadding) {
        this.title = title;
        this.description = description;
        this.positiveListener = positiveListener;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.negativeListener = negativeListener;
        this.dialogIcon = dialogIcon;
        this.shouldRemoveAvatarPadding = shouldRemoveAvatarPadding;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();

        // Runs in onStart, once the dialog window exists. This gives a 0.3 dim on the 0 to 1 scale
        // behind the dialog.
        windowParams.dimAmount = 0.3f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A null parent means the XML root's layout params are dropped, and the AlertDialog sizes
        // the view.
        View view = inflater.inflate(R.layout.dialog_reward_redeem, null);

        positiveBtn = view.findViewById(R.id.btn_positive);
        positiveBtn.setOnClickListener(this);
        negativeBtn = view.findViewById(R.id.btn_negative);
        negativeBtn.setOnClickListener(this);
        titleTv = view.findViewById(R.id.reward_redeem_title_tv);
        descriptionTv = view.findViewById(R.id.reward_redeem_desc_tv);
        imageIconIv = view.findViewById(R.id.img_icon);

        // When ValidationUtils.isEmpty reports a value empty, the view keeps its layout text
        // instead of being blanked.
        if (!ValidationUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!ValidationUtils.isEmpty(description)) {
            descriptionTv.setText(description);
        }
        // TextUtils.isEmpty is true for both null and zero-length text, so the layout's default
        // label stays in those cases.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveBtn.setText(positiveText);
        }
        // Visibility is set in both branches. Given text shows the button, while null or empty
        // text hides it with GONE so it takes no space.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeBtn.setText(negativeText);
            negativeBtn.setVisibility(View.VISIBLE);
        } else {
            negativeBtn.setVisibility(View.GONE);
        }

        // An icon value of 0 leaves the layout's image as it is, and any other value is passed to
        // setImageResource.
        if (dialogIcon != 0) {
            this.imageIconIv.setImageResource(this.dialogIcon);
        }
        // Applied after the icon is set, so the zero padding affects whichever image is showing.
        if (shouldRemoveAvatarPadding) {
            imageIconIv.setPadding(0, 0, 0, 0);
        }

        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        try {
            // The transparent background lets the layout's own shape show through. A missing
            // window is logged rather than failing dialog creation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            Log.e("BBAPP", e.getLocalizedMessage());
        }
        // The fragment's cancelable flag governs the dialog it shows, so it is set here as well as
        // on the builder.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // The positive listener runs only for a tap on the positive button when that listener is
        // set. Otherwise the negative listener runs if set, and the dialog dismisses itself only
        // when that listener is null too. Any listener that runs must dismiss the dialog itself.
        if (view == positiveBtn && positiveListener != null) {
            positiveListener.onClick();
        } else if (negativeListener != null) {
            negativeListener.onClick();
        } else {
            dismiss();
        }
    }
}
