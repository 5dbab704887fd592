/*
 * Compound LinearLayout that inflates the failed-load layout into itself and then calls
 * ButterKnife.bind. Inflation is skipped in edit mode, but every constructor calls bind either
 * way, after init.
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

public class FailedLoadView extends LinearLayout {


    public FailedLoadView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
        // bind is outside the edit-mode check, so in the editor it runs on a view with no inflated
        // children.
        ButterKnife.bind(this);
    }

    public FailedLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
        ButterKnife.bind(this);
    }

    public FailedLoadView(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }
        ButterKnife.bind(this);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FailedLoadView(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr,
                          @StyleRes int defStyleRes) {
        // This constructor needs API 21, where the four-argument LinearLayout constructor exists.
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }
        ButterKnife.bind(this);
    }

    protected void init(Context context, AttributeSet attrs) {
        // Unlike the sibling views, init only inflates; each constructor does the binding after it
        // returns.
        LayoutInflater.from(context).inflate(R.layout.view_failed_load, this, true);
    }
}
