/*
 * Compound LinearLayout that shows the zero-usage data layout and has no behaviour of its own.
 * Each constructor inflates R.layout.datausage_view_zero into the view and binds it, except in
 * edit mode, where the view stays empty.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;

public class DataUsageZeroNonUnliView extends LinearLayout {


    public DataUsageZeroNonUnliView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public DataUsageZeroNonUnliView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public DataUsageZeroNonUnliView(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    /**
     * This constructor needs API 21, where the four-argument LinearLayout constructor exists; the
     * other constructors work on earlier levels.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DataUsageZeroNonUnliView(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr,
                                    @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    protected void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become this view's children and nothing else
        // has to add them.
        LayoutInflater.from(context).inflate(R.layout.datausage_view_zero, this, true);
        // bind must come after inflation because it searches the views under this.
        ButterKnife.bind(this);
    }
}
