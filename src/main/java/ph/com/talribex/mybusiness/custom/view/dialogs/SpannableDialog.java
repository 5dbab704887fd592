/*
 * A DialogFragment that shows a non-cancelable AlertDialog built from a caller-chosen layout,
 * filled with a title, a styled message and up to two buttons. Callers must call one of the
 * initDialog overloads before the dialog is created, because onCreateDialog only reads the fields
 * those overloads set. onCreateDialog fills the shared views first, then runs extra setup for
 * specific layouts: linked text, a mobile number, an avatar photo or a scrolling message. Button
 * clicks go to onClick, which runs the matching listener and dismisses the dialog unless
 * auto-dismiss was turned off for that button.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.MiscUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class SpannableDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Selects the inflated layout, and its value also decides which layout-specific blocks in
     * onCreateDialog run.
     */
    private int layoutResId;
    /**
     * A value of 0 means the message keeps the color defined in the layout.
     */
    private int messageColor;
    private String mobileNo;
    /**
     * Used for string resources, for Glide and for opening the link URL, so it must be set before
     * onCreateDialog runs.
     */
    private Context context;
    private String photoPath;
    private String title;
    private AlertDialog.Builder alert;

    private Button positiveBtn;
    private Button negativeBtn;

    private String positiveTxt;
    private String negativeTxt;
    /**
     * A null listener means the button only dismisses the dialog.
     */
    private DialogOnClickListener positiveDListener;
    private DialogOnClickListener negativeDListener;

    private SpannableStringBuilder message;

    private static final String IP_NUM = "192.168.1.1";
    /**
     * The URL that both clickable spans open through MiscUtils.openUrl.
     */
    private static final String IP_FULL = "http://" + IP_NUM;

    /**
     * When true and the button has a listener, a click runs the listener but leaves the dialog
     * open.
     */
    private boolean disablePosAutoDismiss = false;
    private boolean disableNegAutoDismiss = false;

    /**
     * The arguments bundle stays empty, and all content comes from initDialog.
     */
    public static SpannableDialog newInstance() {
        Bundle args = new Bundle();
        SpannableDialog fragment = new SpannableDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the title, message, button texts, listeners, color and layout that onCreateDialog
     * reads, and leaves photoPath and mobileNo unchanged.
     */
    public void initDialog(Context context, String title, SpannableStringBuilder message, String positiveTxt,
                           DialogOnClickListener posListener, String negativeTxt, DialogOnClickListener negativeDListener,
                           int messageColor, String positiveBtnBackground, String negativeBtnBackground, int layoutResId){
        this.context = context;
        this.title = title;
        this.message = message;

        this.positiveTxt = positiveTxt;
        this.positiveDListener = posListener;

        this.negativeTxt = negativeTxt;
        this.negativeDListener = negativeDListener;

        this.messageColor = messageColor;
        this.layoutResId = layoutResId;
    }

    /**
     * The only overload that sets photoPath, which the delete-account layout loads into its avatar
     * view.
     */
    public void initDialog(Context context, String photoPath, String title, SpannableStringBuilder message, String positiveTxt, DialogOnClickListener posDialogListener,
                           String negativeTxt, DialogOnClickListener negativeDlistener, int messageColor, int layout){
        this.context = context;
        this.photoPath = photoPath;
        this.title = title;
        this.message = message;
        this.positiveTxt = positiveTxt;
        this.positiveDListener = posDialogListener;
        this.negativeTxt = negativeTxt;
        this.negativeDListener = negativeDlistener;
        this.messageColor = messageColor;
        this.layoutResId = layout;
    }

    public void initDialog(Context context, String title, SpannableStringBuilder message, String positiveTxt,
                           DialogOnClickListener posListener, String negativeTxt, DialogOnClickListener negListener,
                           int msgColor, int layoutResId){
        this.context = context;
        this.title = title;
        this.message = message;

        this.positiveTxt = positiveTxt;
        this.positiveDListener = posListener;

        this.negativeTxt = negativeTxt;
        this.negativeDListener = negListener;

        this.messageColor = msgColor;

        this.layoutResId = layoutResId;
    }

    /**
     * The only overload that sets mobileNo, which dialog_confirm_share_a_promo shows in
     * sptxt_mobile_no.
     */
    public void initDialog(Context context, String title, SpannableStringBuilder message, String positiveTxt,
                           DialogOnClickListener posListener, String negativeTxt, DialogOnClickListener negListener,
                           int msgColor, int layoutResId, String mobileNo){
        this.context = context;
        this.title = title;
        this.message = message;

        this.positiveTxt = positiveTxt;
        this.positiveDListener = posListener;

        this.negativeTxt = negativeTxt;
        this.negativeDListener = negListener;

        this.messageColor = msgColor;

        this.layoutResId = layoutResId;

        this.mobileNo = mobileNo;
    }

    /**
     * Uses R.layout.dialog_cancel_ok as the default layout.
     */
    public void initDialog(Context context, String title, SpannableStringBuilder message, String positiveTxt,
                           DialogOnClickListener posListener, String negativeTxt, DialogOnClickListener negListener,
                           int msgColor){


        initDialog(context, title, message, positiveTxt, posListener, negativeTxt, negListener, msgColor, null, null, R.layout.dialog_cancel_ok);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A retained instance keeps the fields set by initDialog through configuration changes,
        // because none of them are stored in the arguments.
        setRetainInstance(true);

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(layoutResId, null);

        // With no title given, the title view is hidden only if the layout's own text is empty, so
        // a layout that ships its own title keeps it.
        if (title != null) {
            ((TextView)layout.findViewById(R.id.dialog_title)).setText(title);
        }else {
            if (ValidationUtils.isEmpty(((TextView) layout.findViewById(R.id.dialog_title)).getText().toString())) {
                layout.findViewById(R.id.dialog_title).setVisibility(View.GONE);
            }
        }

        TextView dialogMessage = ((TextView)layout.findViewById(R.id.dialog_message));

        // message must not be null. An empty message keeps the layout's default text, and a layout
        // without dialog_message is skipped.
        if (!ValidationUtils.isEmpty(message.toString()) && dialogMessage != null) {
            dialogMessage.setText(message);
        }

        if (dialogMessage != null && messageColor != 0) {
            dialogMessage.setTextColor(messageColor);
        }

        // Each layout must contain btn_positive and btn_negative, or this call throws a
        // NullPointerException.
        positiveBtn = (Button) layout.findViewById(R.id.btn_positive);
        positiveBtn.setOnClickListener(this);

        negativeBtn = (Button) layout.findViewById(R.id.btn_negative);
        negativeBtn.setOnClickListener(this);

        //Positive and negative button text initializations

        if (!ValidationUtils.isEmpty(positiveTxt)){
            positiveBtn.setText(positiveTxt);
        }

        // Without negative text the negative button is hidden and the positive button gets new
        // WRAP_CONTENT params centered horizontally, which replace any rules or margins it had in
        // the layout.
        if (!ValidationUtils.isEmpty(negativeTxt)){
            negativeBtn.setText(negativeTxt);
        }else{
            negativeBtn.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            positiveBtn.setLayoutParams(params);
        }

        //for desired layouts that it needs to be text linkified using the ip address
        if (layoutResId == R.layout.dialog_prepaid_verification_instructions) {

            // applyLinkOnText receives the header string, the text to make clickable, a span that
            // opens IP_FULL, the title view and the link color.
            TextView titleTv = (TextView) layout.findViewById(R.id.dialog_title);

            String linkCaption = context.getString(R.string.prepaid_verification_header);
            String linkText = "192.168.1.1";
            int color = Color.BLACK;
            TextUtils.applyLinkOnText(linkCaption, linkText, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Handle intent to go to url 192.168.1.1
                    MiscUtils.openUrl(context, IP_FULL);

                }
            }, titleTv, color);
        }

        //for desired layouts that it needs to be text linkified using the ip address
        if (layoutResId == R.layout.dialog_message_no_sms_support) {

            // Same linking as above, applied to the message view with a gray color.
            TextView dialogMessageTv = (TextView) layout.findViewById(R.id.dialog_message);

            String linkCaption = context.getString(R.string.no_sms_support_spiel);
            String linkText = "192.168.1.1";
            int color = Color.GRAY;

            TextUtils.applyLinkOnText(linkCaption, linkText, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Handle intent to go to url 192.168.1.1
                    MiscUtils.openUrl(context, IP_FULL);

                }
            }, dialogMessageTv, color);
        }

        //for desired layouts that it needs to show the mobile no.
        if (layoutResId == R.layout.dialog_confirm_share_a_promo) {
            // A missing sptxt_mobile_no view throws inside this try, and the exception is logged
            // instead of stopping dialog creation.
            try {
                final TextView tv = (TextView) layout.findViewById(R.id.sptxt_mobile_no);
                tv.setText(mobileNo);
            }catch (Exception e){
                Log.e("BBAPP", e.getLocalizedMessage());
            }
        }

        //for the dialog delete account, use Glide to display the photo
        if (layoutResId == R.layout.dilog_delete_account){
            // Disk caching is turned off and the memory cache is skipped, so the current file at
            // photoPath is loaded each time and no cached image is reused.
            if (photoPath != null) {
                CircularImageView ivAvatar = (CircularImageView) layout.findViewById(R.id.iv_avatar);
                Glide.with(context)
                        .load(photoPath)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .into(ivAvatar);
            }
        }

        // This relies on dialog_forced_update having dialog_message; a scrolling movement method
        // lets long text scroll inside the TextView.
        if(layoutResId== R.layout.dialog_forced_update) {

            dialogMessage.setMovementMethod(new ScrollingMovementMethod());
        }

        alert.setView(layout);
        // Back presses and outside touches cannot close the dialog, and setCancelable(false) on
        // the fragment below enforces the same at the fragment level.
        alert.setCancelable(false);

        AlertDialog d = alert.create();

        try {
            // Color 0 gives a fully transparent window background, so the layout's own background
            // shows; a null window is caught and logged.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }catch (NullPointerException n){
            Log.e("BBAPP", n.getLocalizedMessage());
        }
        setCancelable(false);
        return d;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A button with a listener returns early, while a button without one falls through to the
     * final dismiss. For example, tapping negative with negativeDListener null skips both blocks
     * and simply dismisses.
     */
    @Override
    public void onClick(View v) {
        if (v == positiveBtn){
            if (positiveDListener != null){
                positiveDListener.onClick();
                if (!disablePosAutoDismiss){
                    dismiss();
                }
                return;
            }
        }

        if (v == negativeBtn){
            if (negativeDListener != null){
                negativeDListener.onClick();
                if (!disableNegAutoDismiss){
                    dismiss();
                }
                return;
            }
        }

        dismiss();

    }

    /**
     * Takes effect only when positiveDListener is non-null, because a button without a listener
     * always dismisses.
     */
    public void setDisablePosAutoDismiss(boolean disablePosAutoDismiss) {
        this.disablePosAutoDismiss = disablePosAutoDismiss;
    }

    public void setDisableNegAutoDismiss(boolean disableNegAutoDismiss) {
        this.disableNegAutoDismiss = disableNegAutoDismiss;
    }
}
