/*
 * Four-digit code entry made of EditText fields, which callers fill and erase one digit at a time.
 * currentPinIndex marks the next field to fill and is shared by onReceiveDigit, onClickErase and
 * clearAll. When it reaches DIGIT_COUNT, the OtpInputListener receives the joined characters from
 * getValue. The fields are the children of the first child of this view, as inflated from
 * layout_otp_field.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.verify.util.OtpInputListener;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class OtpEdittext extends LinearLayout{

    /**
     * Number of code fields; the index reaching this value means input is complete.
     */
    public static final int DIGIT_COUNT = 4;
    LinearLayout view;
    LinearLayout container;
    /**
     * Position in container of the field the next digit goes to, from 0 up to DIGIT_COUNT.
     */
    int currentPinIndex = 0;
    private OtpInputListener inputListener;

    public OtpEdittext(Context context) {
        super(context);

        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public OtpEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public OtpEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs){
        // attachToRoot true makes inflate return this view, so view is this layout and its first
        // child is the first view the layout added.
        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_otp_field, this, true);

        ButterKnife.bind(view);
        container = (LinearLayout) view.getChildAt(0);
    }

    public void onReceiveDigit(int digit){
        // Digits that arrive once the index is at DIGIT_COUNT are ignored. For example, with index
        // 0 and field 0 empty, digit 5 writes "5" and moves the index to 1. If the field at the
        // index already has text, the digit goes into the next field instead and the index moves
        // past both.
        if(currentPinIndex < DIGIT_COUNT){
            EditText childEt = (EditText)container.getChildAt(currentPinIndex);
            if(!ValidationUtils.isEmpty(childEt.getText().toString())){
                currentPinIndex++;
                childEt = (EditText)container.getChildAt(currentPinIndex);
            }
            childEt.setText(Integer.toString(digit));//setText(int) expects a resource id, so pass the digit as a String
            currentPinIndex++;
        }
        // Fires on every call made while the index is at DIGIT_COUNT, not only on the call that
        // filled the last field.
        if(currentPinIndex==DIGIT_COUNT && inputListener!=null)
            inputListener.onCompletedInput(String.valueOf(getValue()));
    }

    public void onClickErase(){
            // An index of 4 means every field is filled, so erasing starts at the last field, 3.
            if(currentPinIndex==4) currentPinIndex--;

            EditText childEt = (EditText)container.getChildAt(currentPinIndex);
            // A filled field is blanked with a single space and the index steps back; if the field
            // is empty, the previous field is blanked instead. For example, after entering 1 and 2
            // the index is 2; erasing finds field 2 empty, steps back to 1 and blanks field 1.
            if(!ValidationUtils.isEmpty(childEt.getText().toString())){
                childEt.setText(" ");
                currentPinIndex--;
            }else {
                if(currentPinIndex>0)
                    currentPinIndex--;

                childEt = (EditText) container.getChildAt(currentPinIndex);
                childEt.setText(" ");
            }
            if(currentPinIndex<0) currentPinIndex=0;
    }

    public char[] getValue(){
        // An empty field makes charAt(0) throw StringIndexOutOfBoundsException, which is caught
        // and stored as a space. Fields blanked by onClickErase already hold a space, so they also
        // read as ' '.
        char[] values = new char[4];
        String value;
        for(int index=0; index<container.getChildCount(); index++){
            try {
                value = ((EditText) container.getChildAt(index)).getText().toString();
                values[index] = value.charAt(0);
            }catch(IndexOutOfBoundsException ex){
                values[index] = ' ';
            }
        }

        return values;
    }

    //reset the index and empty all fields
    public void clearAll(){

        // The index is reset at once, but the fields are cleared later when the Handler on the
        // calling thread's looper runs the task. A digit received in between starts at field 0 and
        // can be wiped by the pending clear.
        currentPinIndex = 0;

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for(int index=0; index<container.getChildCount(); index++){
                    ((EditText) container.getChildAt(index)).setText("");
                }
            }
        });
    }

    /**
     * The listener's onCompletedInput receives the four characters as one String.
     */
    public void setInputListener(OtpInputListener listener){
        this.inputListener = listener;
    }
}
