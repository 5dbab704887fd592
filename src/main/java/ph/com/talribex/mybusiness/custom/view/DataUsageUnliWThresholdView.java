/*
 * Compound LinearLayout that inflates the unlinet-threshold data-usage layout into itself. It
 * passes taps on its learn-more link to an optional LearnMoreClickListener. Each constructor runs
 * init unless the view is in edit mode, so the layout preview has nothing inflated or bound. The
 * binding class calls onClickLearnMore on taps, and that method does nothing until
 * setLearnmoreClickListener has given a listener.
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
import ph.com.talribex.mybusiness.custom.view.listener.LearnMoreClickListener;

/**
 * A reusable view with learn more link
 */
public class DataUsageUnliWThresholdView extends LinearLayout {

    /**
     * Stays null until setLearnmoreClickListener is called; while it is null, taps are ignored.
     */
    LearnMoreClickListener learnMoreClickListener;

    public DataUsageUnliWThresholdView(Context context) {
        super(context);
        if(!isInEditMode()){
            init(context, null);
        }
    }

    public DataUsageUnliWThresholdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            init(context, attrs);
        }
    }

    public DataUsageUnliWThresholdView(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()){
            init(context, attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DataUsageUnliWThresholdView(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr,
                                       @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if(!isInEditMode()){
            init(context, attrs);
        }
    }

    protected void init(Context context, AttributeSet attrs){
        // attachToRoot is true, so the layout's children become children of this view before bind
        // searches them.
        LayoutInflater.from(context).inflate(R.layout.datausage_view_unlinet_threshold, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Package-private so that the binding class in the same package can call it.
     */
    void onClickLearnMore(){
        if (this.learnMoreClickListener != null){
            this.learnMoreClickListener.onclickLearnMore();
        }
    }

    public void setLearnmoreClickListener(LearnMoreClickListener learnMoreClickListener) {
        this.learnMoreClickListener = learnMoreClickListener;
    }
}
