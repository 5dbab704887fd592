/*
 * Expandable card, built on DashboardCardView, that shows either a consent message or a
 * promotional-updates message with a checkbox. The init override runs the parent's setup, inflates
 * kyc_consent_view and binds the fields, so every field below is null until init has run.
 * setMessageHeader chooses the header and body text by mode. initSpanAndColor replaces the body
 * with styled keyword text. Checkbox changes go to the ConsentAction given to setCa.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class KYCConsentView extends DashboardCardView {

    ImageButton iv_arrow_kyc_consent;
    TextView tv_kyc_data_consent_header;
    TextView tv_consent_message;
    CheckBox cbKycConsentPromotionalUpdates;

    /**
     * Values passed as mode. setMessageHeader only checks for CONSENT_MODE, so every other value,
     * PROMOTION_MODE included, selects the promotional texts.
     */
    public static final int CONSENT_MODE = 37154;
    public static final int PROMOTION_MODE = 37155;

    public interface ConsentAction{
        public void checkbox(boolean boolValue);
    }


    /**
     * Gets every change of the checkbox's state; it must be set before the state can change,
     * because onCheckboxCheck calls it with no null check.
     */
    private ConsentAction ca;

    public ConsentAction getCa() {
        return ca;
    }

    public void setCa(ConsentAction ca) {
        this.ca = ca;
    }

    public KYCConsentView(Context context) {
        super(context);
    }

    public KYCConsentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KYCConsentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called by the binding when the arrow or the header is tapped. Either branch spins the arrow
     * by 540 degrees, which leaves it turned 180 degrees from its start, so it flips on each
     * toggle.
     */
    void toggleContent() {
        //Toggle the visibility of the content.
        if (tv_consent_message.getVisibility() == View.VISIBLE) {
            tv_consent_message.setVisibility(View.GONE);

            iv_arrow_kyc_consent.animate().rotationBy(540.0F).start();
        } else {
            tv_consent_message.setVisibility(View.VISIBLE);
            iv_arrow_kyc_consent.animate().rotationBy(540.0F).start();
        }
    }

    /**
     * False makes the checkbox invisible, but it still takes up its space in the layout.
     */
    public void setCheckboxVisibility(boolean visible_gone){
        if(visible_gone)
            cbKycConsentPromotionalUpdates.setVisibility(VISIBLE);
        else
            cbKycConsentPromotionalUpdates.setVisibility(INVISIBLE);
    }

    public boolean getIfChecked(){
        return cbKycConsentPromotionalUpdates.isChecked();
    }

    /**
     * When the state changes, this also fires the bound change listener, so ca is told about the
     * new value.
     */
    public void setCheckboxState(boolean checked){
        cbKycConsentPromotionalUpdates.setChecked(checked);
    }

    /**
     * Passes the new checked state straight on to ca.
     */
    void onCheckboxCheck(CompoundButton button, boolean checked){
        if(checked) ca.checkbox(true);
        else ca.checkbox(false);
    }

    @Override
    protected void init(Context context, AttributeSet attributeSet){
        // The parent's setup runs first; then this card's layout is inflated into the view and
        // bound, so the binding can find its ids.
        super.init(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.kyc_consent_view, this, true);

        ButterKnife.bind(this);
    }

    /**
     * The span covers keywords from length minus 25 up to length minus 1. For example, 30
     * characters give indexes 5 to 28, leaving the last character unstyled. keywords must
     * therefore be at least 25 characters long, or the start index is negative.
     */
    public void initSpanAndColor(int mode, String defaultConsentMessage, final String keywords){
        SpannableString spannableString = new SpannableString(keywords);

        // Styles the 24 characters that precede the last character as a link
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        // Keeps the default link styling, then removes the
                                        // underline and sets the bb_tertiary_blue color.
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                        ds.setColor(ContextCompat.getColor(getContext(), R.color.bb_tertiary_blue) );
                                    }
                                },
                keywords.length()-1-24,
                keywords.length()-1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod sends taps to the ClickableSpan. Its onClick is empty, so in practice
        // the span only changes how the text looks.
        tv_consent_message.setMovementMethod(LinkMovementMethod.getInstance());
        tv_consent_message.setText(spannableString);
    }

    public void setMessageHeader(int mode){
        if(mode==CONSENT_MODE) {
            tv_kyc_data_consent_header.setText(R.string.kyc_we_would_like_consent);
            tv_consent_message.setText(R.string.form_kyc_terms_and_condition_text);
        }else{
            tv_kyc_data_consent_header.setText(R.string.kyc_promotional_updates_header);
            tv_consent_message.setText(R.string.form_kyc_promotional_text);
        }
    }

}
