/*
 * Shows the total remaining data and quota as a bucket image, two text lines and a breakdown panel
 * chosen by account type. Data passed to the four-argument constructor is stored before init
 * inflates the layout and binds the views. Init then calls updateView only when usage data was
 * supplied. updateView reads the current user's account type from LoginStatePrefs. Postpaid
 * accounts get a PostpaidDataAllowanceBreakDownView built with the promo details; other types get
 * a DynamicDataAllowanceBreakDownView plus larger, plainer text.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.BucketUtils;

public class DataUsageAllocationView extends LinearLayout {

    private DataUsageResult mDataUsageResult;
    private AccountDetailsData mAccountDetailsData;
    private PromoDetailData mPromoDetail;

    ImageView mBucketImageView;

    TextView mDataAllowanceLeft;

    TextView mDataTotalTV;

    TextView mDataSpeedTV;

    TextView tvTotalInternetAllowanceView;

    FrameLayout flDataAllowanceBreakdownContainer;

    public DataUsageAllocationView(Context context) {
        super(context);
        if (!isInEditMode())
            init(context, null);
    }

    public DataUsageAllocationView(Context context,
                                   DataUsageResult mDataUsageResult,
                                   AccountDetailsData mAccountDetailsData,
                                   PromoDetailData mPromoDetail) {
        super(context);
        this.mDataUsageResult = mDataUsageResult;
        this.mAccountDetailsData = mAccountDetailsData;
        this.mPromoDetail = mPromoDetail;

        if (!isInEditMode())
            init(context, null);
    }

    public DataUsageAllocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context, attrs);
    }

    public DataUsageAllocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            init(context, attrs);
    }

    public DataUsageAllocationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode())
            init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.datausage_view_allocation, this, true);
        ButterKnife.bind(this);

        // Views built without usage data skip updateView, leaving the layout's default content.
        if (mDataUsageResult != null) {
            updateView();
        }
    }

    /**
     * Requires mDataUsageResult to be non-null. Each call adds one more breakdown child to the
     * container rather than replacing an earlier one.
     */
    public void updateView() {
        BucketUtils.populateBucket(getContext(), mBucketImageView, mDataUsageResult);

        //Check if the remaining data left by the user is equal to zero.
        Double remainingDataLeft = mDataUsageResult.getTotal().getRemaining();
        // An exact zero is shown as an integer, and other values as Java prints a double: 0.0
        // becomes "0", 1.5 stays "1.5", and 2.0 stays "2.0".
        String dataLeft = BigDecimal.ZERO.compareTo(BigDecimal.valueOf(remainingDataLeft)) == 0 ?
                String.valueOf(remainingDataLeft.intValue()) : String.valueOf(remainingDataLeft);
        // The amount and unit are joined before formatting, so 1.5 with unit GB gives the format
        // argument "1.5GB".
        mDataAllowanceLeft.setText(getResources().getString(R.string.x_left, dataLeft + mDataUsageResult.getTotal().getRemainingUOM()));
        mDataTotalTV.setText(getResources().getString(R.string.out_of_x, mDataUsageResult.getTotal().getQuota() + mDataUsageResult.getTotal().getQuotaUOM()));

        // The comparison is exact and case-sensitive, so any other non-null account type takes the
        // second branch.
        if (LoginStatePrefs.getAccntType(LoginStatePrefs.getCurrentUserId()).equals("POSTPAID")) {

            PostpaidDataAllowanceBreakDownView breakDownView =
                    new PostpaidDataAllowanceBreakDownView(getContext(), mDataUsageResult, mPromoDetail);
            flDataAllowanceBreakdownContainer.addView(breakDownView);
        } else {
            // The 30 is in density-independent pixels; for these accounts the total label is
            // hidden and the quota line drops to the default typeface.
            mDataAllowanceLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
            tvTotalInternetAllowanceView.setVisibility(View.GONE);
            mDataTotalTV.setTypeface(Typeface.DEFAULT);
            DynamicDataAllowanceBreakDownView breakDownView =
                    new DynamicDataAllowanceBreakDownView(getContext(), mDataUsageResult);
            flDataAllowanceBreakdownContainer.addView(breakDownView);
        }


    }
}
