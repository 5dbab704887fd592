/*
 * Compound LinearLayout for the multiple-accounts screens that shows a promo's data speed. It
 * inflates the same datausage_view_note layout as DataUsageZeroThresholdView and uses the same
 * show-or-hide rule. Construction outside edit mode inflates and binds mDataSpeedView.
 * setPromoDetailsData then formats the bandwidth into that view or calls hideDataSpeed.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;

/**
 * A reusable view showing the data speed of a promo
 */
public class DataUsageZeroThresholdViewMultipleAccounts extends LinearLayout {


    /**
     * Bound to R.id.data_speed by this class's binding; in edit mode it is never set and stays
     * null.
     */
    TextView mDataSpeedView;

    public DataUsageZeroThresholdViewMultipleAccounts(Context context) {
        super(context);
        if(!isInEditMode()){
            init(context, null);
        }
    }

    public DataUsageZeroThresholdViewMultipleAccounts(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            init(context, attrs);
        }
    }

    public DataUsageZeroThresholdViewMultipleAccounts(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()){
            init(context, attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DataUsageZeroThresholdViewMultipleAccounts(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr,
                                      @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if(!isInEditMode()){
            init(context, attrs);
        }
    }

    /**
     * Inflating with attachToRoot true must come before bind, which looks up data_speed under this
     * view.
     */
    protected void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.datausage_view_note, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The bandwidth "10" is shown through upto_x_Mbps with "10" as its argument. Null, "" and "0"
     * all go to hideDataSpeed. The check is on exact strings, so "0.0" is still shown.
     */
    public void setPromoDetailsData(PromoDetailData promoDetailData) {

        if(promoDetailData.getBandwidth() != null) {
            if ((!promoDetailData.getBandwidth().equals("")) && (!promoDetailData.getBandwidth().equals("0"))) {
                mDataSpeedView.setText(getResources().getString(R.string.upto_x_Mbps, promoDetailData.getBandwidth()));
            } else {
                hideDataSpeed();
            }
        } else {
            hideDataSpeed();
        }
    }

    /**
     * Both views become INVISIBLE rather than GONE, so the layout keeps their space. No call here
     * restores visibility once they are hidden.
     */
    public void hideDataSpeed() {
        mDataSpeedView.setVisibility(View.INVISIBLE);
        findViewById(R.id.lbl_speed).setVisibility(View.INVISIBLE);
    }
}
