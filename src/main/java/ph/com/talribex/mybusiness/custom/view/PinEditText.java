package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import ph.com.talribex.mybusiness.custom.view.listener.InputListener;

/**
 * The four-digit code entry of OtpEdittext, used for the app PIN: the digits are masked and the
 * completed PIN goes to an InputListener.
 */
public class PinEditText extends OtpEdittext {

    public PinEditText(Context context) {
        super(context);
        maskDigits();
    }

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskDigits();
    }

    public PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskDigits();
    }

    private void maskDigits() {
        // container stays null in the layout editor, where OtpEdittext skips its init.
        if (container == null) {
            return;
        }
        for (int index = 0; index < container.getChildCount(); index++) {
            ((EditText) container.getChildAt(index)).setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public void setInputListener(final InputListener listener) {
        super.setInputListener(listener == null ? null : listener::onCompletedInput);
    }
}
