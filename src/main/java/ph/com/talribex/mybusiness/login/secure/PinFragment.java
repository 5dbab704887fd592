/*
 * Shows a PIN pad screen: digits tapped on the number keyboard are fed into the PIN field, and
 * each tap re-checks whether exactly four characters are entered to enable the submit button. The
 * entered PIN reaches the host activity, which must implement both listener interfaces. It is sent
 * either when the submit button is tapped or, if that button is hidden, automatically once the
 * field reports a completed input. The host then drives feedback back through the public trigger
 * methods (shake, clear, error text).
 */
package ph.com.talribex.mybusiness.login.secure;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.NumberKeyboard;
import ph.com.talribex.mybusiness.custom.view.PinEditText;
import ph.com.talribex.mybusiness.custom.view.PrimaryButton;
import ph.com.talribex.mybusiness.custom.view.listener.InputListener;

public class PinFragment extends Fragment implements NumberKeyboard.KeyboardListener, InputListener {

    public static final String TAG = PinFragment.class.getSimpleName();

    private PinSubmitListener pinSubmitListener;
    private ForgotPinListener mForgotPinListener;

    public static final String EXTRA_SHOW_SUBMIT = "show_submit";
    public static final String EXTRA_SHOW_FORGOT_PIN = "show_forgot_pin";
    /**
     * Filled in by the view binding when onCreateView calls ButterKnife.bind; package-private so
     * the binding class can assign them.
     */
    NumberKeyboard pkbPin;
    PinEditText pin;
    PrimaryButton pbSubmit;
    TextView forgotPassword;
    TextView sptxtErrorSpiel;
    LinearLayout llForgotSwitchContainer;

    private boolean showSubmit;
    private boolean showForgotPIN;

    void onClickSubmit() {
        pinSubmitListener.onSubmitPin(String.valueOf(pin.getValue()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View v = inflater.inflate(R.layout.fragment_pin_code, container, false);
        ButterKnife.bind(this, v);

        // getArguments() returns null when no Bundle was set, and the catch turns that into the
        // default: submit shown.
        try {
            showSubmit = getArguments().getBoolean(EXTRA_SHOW_SUBMIT, true);
        } catch (NullPointerException e) {
            showSubmit = true;
        }

        if (showSubmit) {
            pbSubmit.setVisibility(View.VISIBLE);
        } else {
            pbSubmit.setVisibility(View.GONE);
        }

        try {
            showForgotPIN = getArguments().getBoolean(EXTRA_SHOW_FORGOT_PIN, false);
        } catch (NullPointerException e) {
            showForgotPIN = false;
        }

        // Showing turns on the whole container, but hiding only makes the link INVISIBLE, so it
        // keeps its space in the layout.
        if (showForgotPIN) {
            llForgotSwitchContainer.setVisibility(View.VISIBLE);
        } else {
            forgotPassword.setVisibility(View.INVISIBLE);
        }

        pkbPin.setKeyboardListener(this);
        pin.setInputListener(this);

        pin.setOnLongClickListener(null);

        return v;
    }

    @Override
    public void onAttach(Context context) {
        Log.i(TAG, "onAttach");
        super.onAttach(context);
        // The host context must implement both interfaces; a failed cast is rethrown with a
        // message naming the activity, so attaching to any other host fails at once.
        try {
            pinSubmitListener = (PinSubmitListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement PinSubmitListener");
        }

        try {
            mForgotPinListener = (ForgotPinListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement ForgotPinListener");
        }
    }

    @Override
    public void onClickNum(int number) {
        pin.onReceiveDigit(number);
        onValidateInput();
    }

    @Override
    public void onClickErase() {
        pin.onClickErase();
        onValidateInput();
    }

    @Override
    public void onCompletedInput(String pincode) {
        // Auto-submit only when the submit button is GONE (EXTRA_SHOW_SUBMIT false); with a
        // visible button the user must tap it, which goes through onClickSubmit.
        if (pbSubmit.getVisibility() == View.GONE) {
            pinSubmitListener.onSubmitPin(pincode);
        }
    }

    void onClickForgotPin() {
        if (mForgotPinListener != null) {
            mForgotPinListener.onClickForgotPIN();
        }
    }

    private void onValidateInput() {
        // Exactly four characters enable submit; any other length, e.g. 3 after an erase, disables
        // it and hides the error text, so an old mismatch message clears as the user edits.
        if (String.valueOf(pin.getValue()).trim().length() == 4) {
            pbSubmit.setEnabled(true);
        } else {
            pbSubmit.setEnabled(false);
            sptxtErrorSpiel.setVisibility(View.GONE);
        }
    }

    public String getCurrentPin() {
        return String.valueOf(pin.getValue());
    }

    public void triggerShake() {
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        pin.startAnimation(shake);
    }

    public void triggerClear() {
        pin.clearAll();
    }

    public void triggerErrorSpiel(boolean isError, String text) {
        // A null text keeps whatever message was shown before and only toggles visibility, which
        // the one-argument overload relies on.
        if (text != null) {
            sptxtErrorSpiel.setText(text);
        }

        if (isError) {
            sptxtErrorSpiel.setVisibility(View.VISIBLE);
        } else {
            sptxtErrorSpiel.setVisibility(View.GONE);
        }
    }

    public void triggerErrorSpiel(boolean isError) {
        triggerErrorSpiel(isError, null);
    }

    public interface PinSubmitListener {
        void onSubmitPin(String pin);
    }

    public interface ForgotPinListener {
        void onClickForgotPIN();
    }
}
