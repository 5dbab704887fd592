/*
 * Shows an untitled dialog that cannot be cancelled, whose message has fixed character ranges set
 * in italics and one range made tappable to open a web page through an ACTION_VIEW intent.
 * onCreateView inflates the layout and binds btnPositive and dialogMessage. onViewCreated then
 * builds the styled text, so binding must succeed before it runs. dismissDialog is the method the
 * binding attaches to the positive button.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class KYCTermsAndConditionsDialog extends DialogFragment {

    Button btnPositive;

    TextView dialogMessage;

    public static KYCTermsAndConditionsDialog newInstance(Context context) {
        return new KYCTermsAndConditionsDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_kyc_terms_condition, container, false);
        // The no-title feature has to be requested before the dialog window gets its content, and
        // the fragment sets that content only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With this set, back press and outside taps do not close the dialog, so it closes through
        // dismissDialog.
        setCancelable(false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpannableString spannedString = new SpannableString(getString(R.string.form_kyc_terms_and_condition_text));
        // The offsets 344 to 369 index into the text of the string resource. If that text changes,
        // the link and italics land on the wrong characters, and an end past the string length
        // makes setSpan throw.
        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("https://www.telco.example/privacy-policy.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling, then removes the underline and recolours the
                // link with a colour resource.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.bb_tertiary_blue));
            }
        }, 344, 369, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Italic ranges have to move with the link range and the string text, just like the
        // offsets above.
        spannedString.setSpan(new StyleSpan(Typeface.ITALIC), 344, 369, 0);
        spannedString.setSpan(new StyleSpan(Typeface.ITALIC), 148, 165, 0);
        spannedString.setSpan(new StyleSpan(Typeface.ITALIC), 79, 100, 0);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan, so
        // the link would not open.
        dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
        dialogMessage.setText(spannedString);
    }

    public void dismissDialog() {
        this.dismiss();
    }
}
