/*
 * Base LinearLayout for allowance breakdown views: it only forwards the standard view
 * constructors, and each subclass supplies init to set itself up and populateView to fill in its
 * content.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

abstract class DataAllowanceBreakDownView extends LinearLayout{

    public DataAllowanceBreakDownView(Context context) {
        super(context);
    }

    public DataAllowanceBreakDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataAllowanceBreakDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    abstract void init(Context context, AttributeSet attrs);

    abstract void populateView();
}
