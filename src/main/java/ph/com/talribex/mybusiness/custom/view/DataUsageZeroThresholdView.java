/*
 * Compound LinearLayout that shows a promo's data speed using the note layout. init inflates the
 * layout and binds mDataSpeedView. setPromoDetailsData then either writes the bandwidth into that
 * view or hides the speed value and its label. Nothing is inflated in edit mode, so both public
 * methods need a view built outside the editor.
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
public class DataUsageZeroThresholdView extends LinearLayout {


    /**
     * The binding fills this from R.id.data_speed; it is null until init has run.
     */
    TextView mDataSpeedView;


    public DataUsageZeroThresholdView(Context context) {
        super(context);
        if(!isInEditMode()){
            init(context, null);
        }
    }

    public DataUsageZeroThresholdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            init(context, attrs);
        }
    }

    public DataUsageZeroThresholdView(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()){
            init(context, attrs);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DataUsageZeroThresholdView(Context context, @Nullable AttributeSet attrs, @StyleRes int defStyleAttr,
                                      @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if(!isInEditMode()){
            init(context, attrs);
        }
    }

    protected void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.datausage_view_note, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null, empty or "0" bandwidth hides the speed. Any other string, for example "5", is passed
     * to upto_x_Mbps and shown. promoDetailData itself must not be null.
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
     * INVISIBLE keeps the space of both views in the layout. Nothing here makes them visible
     * again, so a later valid bandwidth only updates the text of hidden views. lbl_speed is looked
     * up on each call and must exist in the inflated layout.
     */
    public void hideDataSpeed() {
        mDataSpeedView.setVisibility(View.INVISIBLE);
        findViewById(R.id.lbl_speed).setVisibility(View.INVISIBLE);
    }
}
