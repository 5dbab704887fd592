/*
 * A general alert dialog fragment whose content, buttons and extra behaviour are chosen by a
 * layout resource id. A caller creates it with newInstance, calls one initDialog overload to store
 * texts, listeners and the layout id in fields, and then shows it. onCreateDialog inflates that
 * layout, fills in the title and message, and runs layout-specific branches such as PIN entry,
 * link spans, an avatar image or a checkbox. Button taps go through onClick to the stored
 * listeners, and the dialog dismisses itself afterwards unless the matching auto-dismiss flag was
 * turned off. The checkbox and text-watcher callbacks are forwarded only for the layouts that use
 * them.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class SimpleDialog extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**
     * IP_NUM is the substring turned into a link inside spiel text, and IP_FULL is the URL opened
     * when that link is tapped.
     */
    private static final String IP_FULL = "http://192.168.1.1";
    private static final String IP_NUM = "192.168.1.1";

    private String title;
    private String message;
    private Context context;
    private String positiveTxt;
    private Button positiveBtn;
    private DialogOnClickListener positiveDListener;
    /**
     * Chooses both the inflated layout and which branches of onCreateDialog run.
     */
    private int layoutResId;
    private AlertDialog.Builder alert;
    private CheckBox checkBox;
    private DialogOnCheckChangeListener checkChangeListener;
    private String negativeTxt;
    private Button negativeBtn;
    private DialogOnClickListener negativeDListener;
    /**
     * Zero means keep the colour defined in the layout.
     */
    private int messageColor;
    private ImageButton backBtn;
    private TextView faqBtn;
    private DialogOnClickListener faqDListener;
    private EditText editText;
    private DialogOnTextChangeListener textChangeListener;
    /**
     * When true, the positive listener runs and the dialog stays open, so the caller must dismiss
     * it.
     */
    private boolean disablePosAutoDismiss = false;
    private boolean disableNegAutoDismiss = false;
    private TextView errorMessage;
    private String mobileNo;
    private String photoPath;

    /**
     * The arguments bundle stays empty, so every setting comes from initDialog and is held only in
     * fields.
     */
    public static SimpleDialog newInstance() {
        Bundle args = new Bundle();
        SimpleDialog fragment = new SimpleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for the reminder layout with a checkbox. No button texts are stored, so the negative
     * button ends up hidden and the positive keeps its layout text.
     */
    public void initDialog(Context context, DialogOnClickListener positiveDListener, DialogOnCheckChangeListener checkChangeListener, String message, int layoutResId) {
        this.context = context;
        this.message = message;
        this.positiveDListener = positiveDListener;
        this.checkChangeListener = checkChangeListener;
        this.layoutResId = layoutResId;
    }

    /**
     * Used for the FAQ layout. No negative text is passed, so onCreateDialog hides the negative
     * button and re-centres the positive one.
     */
    public void initDialog(Context context, String title, String message, String positiveButtonTxt,
                           DialogOnClickListener positiveDListener, DialogOnClickListener faqDialogListener,
                           int layoutResId) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveTxt = positiveButtonTxt;
        this.positiveDListener = positiveDListener;
        this.faqDListener = faqDialogListener;
        this.layoutResId = layoutResId;
    }

    /**
     * Used for PIN entry, with no texts. The text listener receives the PIN field's edits.
     */
    public void initDialog(Context context, DialogOnTextChangeListener textChangeListener, DialogOnClickListener positiveDListener, DialogOnClickListener negativeDListener, int layoutResId) {
        this.context = context;
        this.textChangeListener = textChangeListener;
        this.positiveDListener = positiveDListener;
        this.negativeDListener = negativeDListener;
        this.layoutResId = layoutResId;
    }

    public void initDialog(Context context, String title, String message, String positiveButtonTxt,
                           DialogOnClickListener positiveDListener, String negativeButtonTxt, DialogOnClickListener negativeDListener,
                           int messageColor, String promoCode, String expiryDate, int layoutResId) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveTxt = positiveButtonTxt;
        this.positiveDListener = positiveDListener;
        this.negativeTxt = negativeButtonTxt;
        this.negativeDListener = negativeDListener;
        this.messageColor = messageColor;
        this.layoutResId = layoutResId;
    }

    public void initDialog(Context context, String photoPath, String title, String message, String positiveButtonTxt,
                           DialogOnClickListener positiveDListener, String negativeButtonTxt, DialogOnClickListener negativeDListener,
                           int messageColor, int layoutResId) {
        this.context = context;
        this.photoPath = photoPath;
        this.title = title;
        this.message = message;
        this.positiveTxt = positiveButtonTxt;
        this.positiveDListener = positiveDListener;
        this.negativeTxt = negativeButtonTxt;
        this.negativeDListener = negativeDListener;
        this.messageColor = messageColor;
        this.layoutResId = layoutResId;
    }

    public void initDialog(Context context, String title, String message, String positiveButtonTxt,
                           DialogOnClickListener positiveDListener, String negativeButtonTxt, DialogOnClickListener negativeDListener,
                           int messageColor, int layoutResId) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveTxt = positiveButtonTxt;
        this.positiveDListener = positiveDListener;
        this.negativeTxt = negativeButtonTxt;
        this.negativeDListener = negativeDListener;
        this.messageColor = messageColor;
        this.layoutResId = layoutResId;
    }


    /**
     * mobileNo is shown only by the confirm-share layout.
     */
    public void initDialog(Context context, String title, String message, String positiveButtonTxt,
                           DialogOnClickListener positiveDListener, String negativeButtonTxt, DialogOnClickListener negativeDListener,
                           int messageColor, int layoutResId, String mobileNo) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveTxt = positiveButtonTxt;
        this.positiveDListener = positiveDListener;
        this.negativeTxt = negativeButtonTxt;
        this.negativeDListener = negativeDListener;
        this.messageColor = messageColor;
        this.layoutResId = layoutResId;
        this.mobileNo = mobileNo;
    }

    /**
     * Supplies the default dialog_cancel_ok layout through the 11-argument overload.
     */
    public void initDialog(Context context, String title, String message, String positiveButtonTxt,
                           DialogOnClickListener positiveDListener, String negativeButtonTxt, DialogOnClickListener negativeDListener,
                           int messageColor) {
        initDialog(context, title, message, positiveButtonTxt, positiveDListener,
                negativeButtonTxt, negativeDListener, messageColor, null, null, R.layout.dialog_cancel_ok);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fields set by initDialog are not saved in the arguments, so retaining the instance
        // is what keeps them across a configuration change.
        setRetainInstance(true);

        // Only the PIN layout gets the full-screen theme.
        if (layoutResId == R.layout.dialog_share_a_promo_pin)
            // Dialog Fullscreen theme
            alert = new AlertDialog.Builder(getActivity(), R.style.AlertDialogFullScreenTheme);
        else
            alert = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent, because the builder's setView later attaches it to the dialog.
        View view = inflater.inflate(layoutResId, null);
        // A given title replaces the layout's title. With no title, the title view is hidden only
        // if the layout itself leaves it empty.
        if (this.title != null)
            ((TextView) view.findViewById(R.id.dialog_title)).setText(this.title);
        else if (ValidationUtils.isEmpty(((TextView) view.findViewById(R.id.dialog_title)).getText().toString()))
            view.findViewById(R.id.dialog_title).setVisibility(View.GONE);
        TextView tvSpMessage = view.findViewById(R.id.dialog_message);
        // Applies the message as HTML spans only when it is non-empty. Layouts without a
        // dialog_message view skip this.
        if (!ValidationUtils.isEmpty(this.message) && tvSpMessage != null)
            tvSpMessage.setText(TextUtils.getHtmlSpannedText(this.message));
        if (tvSpMessage != null && this.messageColor != 0)
            tvSpMessage.setTextColor(this.messageColor);
        positiveBtn = (Button) view.findViewById(R.id.btn_positive);
        // Disable positive button for PIN verification
        if (layoutResId == R.layout.dialog_share_a_promo_pin) {
            positiveBtn.setOnClickListener(null);
            positiveBtn.setEnabled(false);
        } else
            positiveBtn.setOnClickListener(this);
        negativeBtn = (Button) view.findViewById(R.id.btn_negative);
        negativeBtn.setOnClickListener(this);
        // faqBtn stays null for other layouts, so the FAQ branch of onClick never matches there.
        if (layoutResId == R.layout.dialog_gcash_faq) {
            faqBtn = view.findViewById(R.id.dialog_faq);
            faqBtn.setOnClickListener(this);
        }

        if (layoutResId == R.layout.dialog_share_promo_reminder) {
            checkBox = view.findViewById(R.id.dialog_checkbox);
            checkBox.setOnCheckedChangeListener(this);
            // Set links for T&Cs
            TextView tvContent = ((TextView) view.findViewById(R.id.dialog_details));
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } if (layoutResId == R.layout.dialog_share_a_promo_pin) {
            backBtn = (ImageButton) view.findViewById(R.id.btn_back);
            backBtn.setOnClickListener(this);
            // Setup PIN edittext
            editText = view.findViewById(R.id.pin);
            editText.addTextChangedListener(this);
            // Turns off long-press, which on an EditText opens the selection and paste actions.
            editText.setLongClickable(false);
            // Set link for Learn More
            TextView tvLearn = view.findViewById(R.id.learn_more);
            tvLearn.setMovementMethod(LinkMovementMethod.getInstance());
            errorMessage = view.findViewById(R.id.error_message);
            // Starts with no error shown. Callers can fill errorMessage through their own
            // listeners' feedback.
            errorMessage.setText("");
        }
        if (layoutResId == R.layout.dialog_chat_with_us) {
            backBtn = (ImageButton) view.findViewById(R.id.btn_back);
            // The back button here dismisses directly and does not go through onClick or any
            // listener.
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        if (layoutResId == R.layout.dialog_announcement_detail) {
            backBtn = (ImageButton) view.findViewById(R.id.btn_back);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Replaces the shared handler, so positiveDListener is never called for this layout.
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        // The forced-update layout hides both buttons when no positive text is given, leaving no
        // button to close the dialog.
        if (!ValidationUtils.isEmpty(this.positiveTxt))
            positiveBtn.setText(this.positiveTxt);
        else if (layoutResId == R.layout.dialog_forced_update && ValidationUtils.isEmpty(this.positiveTxt)) {
            positiveBtn.setVisibility(View.GONE);
            negativeBtn.setVisibility(View.GONE);
        }
        // For every layout except PIN, a missing negative text hides the negative button and gives
        // the positive button wrap-content sizing. Inside a RelativeLayout it is centred
        // horizontally; inside a LinearLayout it gets weight 2.
        if (layoutResId != R.layout.dialog_share_a_promo_pin) {
            if (!ValidationUtils.isEmpty(this.negativeTxt))
                negativeBtn.setText(this.negativeTxt);
            else {
                negativeBtn.setVisibility(View.GONE);
                View positiveBtnParent = (View) positiveBtn.getParent();
                if (positiveBtnParent instanceof RelativeLayout) {
                    RelativeLayout.LayoutParams posLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    posLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    positiveBtn.setLayoutParams(posLayoutParams);
                } else if (positiveBtnParent instanceof LinearLayout) {
                    LinearLayout.LayoutParams posLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
                    positiveBtn.setLayoutParams(posLayoutParams);
                }
            }
        }

        // Rebuilds the title from the header string, making the IP_NUM part a black link that
        // opens IP_FULL.
        if (layoutResId == R.layout.dialog_prepaid_verification_instructions) {
            TextView tvTitle = view.findViewById(R.id.dialog_title);
            TextUtils.applyLinkOnText(context.getString(R.string.prepaid_verification_header), IP_NUM,
                    new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            MiscUtils.openUrl(context, IP_FULL);
                        }
                    }, tvTitle, Color.BLACK);
        }

        // Does the same for the message body with a gray link.
        if (layoutResId == R.layout.dialog_message_no_sms_support) {
            TextView tvMessage = view.findViewById(R.id.dialog_message);
            TextUtils.applyLinkOnText(context.getString(R.string.no_sms_support_spiel), IP_NUM,
                    new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            MiscUtils.openUrl(context, IP_FULL);
                        }
                    }, tvMessage, Color.GRAY);
        }

        // If the layout lacks the mobile-number view, the failure is logged and the dialog still
        // builds.
        if (layoutResId == R.layout.dialog_confirm_share_a_promo) {
            try {
                ((TextView) view.findViewById(R.id.sptxt_mobile_no)).setText(mobileNo);
            } catch (Exception e) {
                Log.e("BBAPP", e.getLocalizedMessage());
            }
        }
        // Skips both the disk and memory caches so that a new photo saved at the same path is
        // reloaded, not served stale.
        if (layoutResId == R.layout.dilog_delete_account && photoPath != null) {
            CircularImageView imageView = view.findViewById(R.id.iv_avatar);
            Glide.with(context).load(photoPath).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).
                    apply(RequestOptions.skipMemoryCacheOf(true)).into(imageView);
        }
        // Lets a long update message scroll inside its TextView.
        if (layoutResId == R.layout.dialog_forced_update)
            tvSpMessage.setMovementMethod(new ScrollingMovementMethod());

		// These layouts always show both buttons, undoing any hiding done above when the texts
		// were empty.
		if (layoutResId == R.layout.dialog_ma_unlink_prompt || layoutResId == R.layout.dialog_kyc_reward || layoutResId == R.layout.dialog_ma_share_promo) {
			positiveBtn.setVisibility(View.VISIBLE);
			negativeBtn.setVisibility(View.VISIBLE);
		}

        alert.setView(view);

        // Together with the fragment's setCancelable below, this stops back presses and outside
        // taps from closing the dialog, so only the buttons can close it.
        alert.setCancelable(false);

        AlertDialog alertDialog = alert.create();

        // getWindow can return null, and in that case the error is logged and the default
        // background is kept.
        try {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            Log.e("BBAPP", e.getLocalizedMessage());
        }

        setCancelable(false);

        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Routes each tap: the positive or negative button runs its listener and then dismisses unless
     * disabled, and the FAQ button runs its listener and stays open. Any other view, such as
     * backBtn, dismisses. A button with no listener falls through to that final dismiss.
     */
    @Override
    public void onClick(View view) {
        if (view == positiveBtn) {
            if (this.positiveDListener != null) {
                this.positiveDListener.onClick();
                if (!disablePosAutoDismiss)
                    dismiss();
                return;
            }
        }

            if (view == negativeBtn) {
                if (this.negativeDListener != null) {
                    this.negativeDListener.onClick();
                    if (!disableNegAutoDismiss)
                        dismiss();
                    return;
                }
            }

            // The FAQ tap leaves the dialog open so the user can come back to it.
            if (view == faqBtn && this.faqDListener != null) {
                    this.faqDListener.onClick();
                    return;
            }

            // Dismiss dialog on any other click, e.g. the back button
            dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Forwards only for the reminder layout's own checkbox, and the listener is called without
        // a null check.
        if (layoutResId == R.layout.dialog_share_promo_reminder) {
            if (compoundButton == checkBox) {
                this.checkChangeListener.onCheckedChanged(compoundButton, isChecked);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // All three watcher callbacks forward only on the PIN layout and only when a listener was
        // given.
        if (layoutResId == R.layout.dialog_share_a_promo_pin && editText != null)
            if (this.textChangeListener != null)
                this.textChangeListener.beforeTextChanged(charSequence, i, i1, i2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (layoutResId == R.layout.dialog_share_a_promo_pin && editText != null)
            if (this.textChangeListener != null) {
                this.textChangeListener.onTextChanged(charSequence, i, i1, i2);
                // Enable positive button only when the PIN has exactly 4 digits
                if (positiveBtn != null) {
                    // Counts characters, not digits. For example, "123" disables the button and
                    // removes its listener, while "1234" enables it and sets this as the listener
                    // again. Because this runs only when textChangeListener is non-null, the
                    // button stays disabled without one.
                    boolean isValidPin = charSequence.toString().length() == 4;
                    positiveBtn.setEnabled(isValidPin);
                    positiveBtn.setOnClickListener(isValidPin ? this : null);
                }
            }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (layoutResId == R.layout.dialog_share_a_promo_pin && editText != null)
            if (this.textChangeListener != null)
                this.textChangeListener.afterTextChanged(editable);
    }

    /**
     * Set this to true when the caller has to validate before closing, such as checking the PIN;
     * the caller then dismisses the dialog itself.
     */
    public void setDisablePosAutoDismiss(boolean disablePosAutoDismiss) {
        this.disablePosAutoDismiss = disablePosAutoDismiss;
    }

    public void setDisableNegAutoDismiss(boolean disableNegAutoDismiss) {
        this.disableNegAutoDismiss = disableNegAutoDismiss;
    }
}
