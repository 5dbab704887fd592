/*
 * Numeric keypad with ten digit buttons and a clear button, which reports presses to a
 * KeyboardListener. init inflates layout_pin_keyboard into this view, binds the button fields, and
 * registers this view as the click handler for all eleven buttons. onClick then turns a digit
 * button's label into an int, or reports the clear button as an erase. Nothing is reported until
 * setKeyboardListener has been called.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class NumberKeyboard extends LinearLayout implements View.OnClickListener {

    Button spbtn_0;
    Button spbtn_1;
    Button spbtn_2;
    Button spbtn_3;
    Button spbtn_4;
    Button spbtn_5;
    Button spbtn_6;
    Button spbtn_7;
    Button spbtn_8;
    Button spbtn_9;
    Button spbtn_clear;

    View view;
    KeyboardListener keyboardListener;

    public NumberKeyboard(Context context) {
        super(context);

        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public NumberKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attributeSet){
        // With attachToRoot true, inflate returns this view, so binding view binds this
        // NumberKeyboard's own fields.
        view = LayoutInflater.from(context).inflate(R.layout.layout_pin_keyboard, this, true);
        ButterKnife.bind(view);

        // Listeners are attached only after binding, because the button fields are null before
        // that.
        spbtn_0.setOnClickListener(this);
        spbtn_1.setOnClickListener(this);
        spbtn_2.setOnClickListener(this);
        spbtn_3.setOnClickListener(this);
        spbtn_4.setOnClickListener(this);
        spbtn_5.setOnClickListener(this);
        spbtn_6.setOnClickListener(this);
        spbtn_7.setOnClickListener(this);
        spbtn_8.setOnClickListener(this);
        spbtn_9.setOnClickListener(this);
        spbtn_clear.setOnClickListener(this);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * The clear button is recognized by identity, and every other button is treated as a digit.
     * For example, a label of " 7 " trims to "7" and sends onClickNum(7), so each digit label must
     * parse as an integer. A NullPointerException is logged under BBAPP and the press is dropped.
     */
    @Override
    public void onClick(View view) {
        if(keyboardListener != null){
            try {
                if (view != spbtn_clear)
                    keyboardListener.onClickNum(Integer.parseInt(((Button) view).getText().toString().trim()));
                else keyboardListener.onClickErase();
            }catch(NullPointerException npe){
                Log.e("BBAPP",npe.getLocalizedMessage());
            }
        }
    }

    public interface KeyboardListener {
        void onClickNum(int num);
        void onClickErase();
    }
}
