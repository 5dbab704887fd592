/*
 * Renders a prepaid data card showing remaining data, when the data was retrieved and the quota,
 * or the get-more-data link once nothing remains. setDataUsageResults stores the result and
 * redraws. The constructor that takes a result only stores it, so nothing is shown until the
 * setter runs. A missing result or nested value falls back to a zero-data error display. Detail
 * and dashboard taps go to the base class listener, while the get-more-data link opens its
 * activity directly.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class DashboardCardPrepaidView extends DashboardCardView {

    public DashboardCardPrepaidView(Context context, DataUsageResult dataUsageResult) {
        super(context);
        // super(context) has already run init, so the bound views exist here. The result is only
        // stored, not drawn.
        mDataUsageResult = dataUsageResult;
    }

    public DashboardCardPrepaidView(Context context) {
        super(context);
    }

    public DashboardCardPrepaidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardCardPrepaidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DashboardCardPrepaidView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @BindView(R.id.as_of) TextView mAsOfTV;
    @BindView(R.id.data_usage) TextView mDataUsageTV;
    @BindView(R.id.data_usage_quota) TextView mDataUsageQuotaTV;
    @BindView(R.id.link_view_details) TextView tvViewDetails;
    @BindView(R.id.link_get_more_data) TextView tvLinkGetMoreData;
    private DataUsageResult mDataUsageResult;

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.dashboard_cardview_prepaid, this, true);
        ButterKnife.bind(this);
    }

    private void populateView() {
        if (mDataUsageResult == null) {
            showErrorDataUsage();
        } else {
            try {
                Double remaining = mDataUsageResult.getTotal().getRemaining();
                String remainingString;
                String value = remaining.toString();
                String valueInt = String.valueOf(remaining.intValue());
                String mUOM = mDataUsageResult.getTotal().getRemainingUOM();
                BigDecimal bd = BigDecimal.valueOf(remaining);

                // This uses the same zero rule as the non-unli card: 0.0 prints as 0, and other
                // values keep Double.toString, so 0.5 with GB gives 0.5GB.
                if (BigDecimal.ZERO.compareTo(bd) == 0) {
                    remainingString = valueInt + mUOM;
                } else {
                    remainingString = value + mUOM;
                }

                mDataUsageTV.setText(getResources().getString(R.string.x_left, remainingString));
                mAsOfTV.setText(getContext().getString(R.string.as_of_today_x, DateUtils
                        .getRetrievedTime(mDataUsageResult.getResponseDate())).toUpperCase());

                // The Double is unboxed and compared with int 0, so 0.0 matches. In that case the
                // get-more-data link shows and the quota line keeps its earlier text.
                if (mDataUsageResult != null && mDataUsageResult.getTotal().getRemaining() == 0) {
                    tvLinkGetMoreData.setVisibility(VISIBLE);
                } else {
                    mDataUsageQuotaTV.setText(getResources().getString(R.string.out_of_x, mDataUsageResult.getTotal().getQuota() + mDataUsageResult.getTotal().getQuotaUOM()).toUpperCase());
                    tvLinkGetMoreData.setVisibility(GONE);
                }
            } catch (NullPointerException e) {
                Log.e("BBAPP", String.valueOf(e.getLocalizedMessage()), e);
                showErrorDataUsage();
            }
        }
    }

    @OnClick(R.id.link_view_details)
    void viewDetails() {
        if (mCardClickListener != null) {
            mCardClickListener.onClickViewDetails();
        }
    }

    @OnClick(R.id.link_view_dashboard)
    void viewDashBoard() {
        if (mCardClickListener != null) {
            mCardClickListener.onClickViewDashBoard();
        }
    }

    public void setDataUsageResults(DataUsageResult dataUsageResult) {
        mDataUsageResult = dataUsageResult;
        populateView();
    }

    public void showErrorDataUsage() {
        // On failure the card shows 0MB left and failure subtext in the quota line. The as-of line
        // and the get-more-data link keep their earlier state.
        mDataUsageTV.setText(getResources().getString(R.string.x_left, "0MB"));
        mDataUsageQuotaTV.setText(getContext().getString(R.string.failed_to_load_sub1));
    }

    @OnClick(R.id.link_get_more_data)
    public void onClickGetMoreData() {
        // Uses the view's own context instead of the card click listener.
        getContext().startActivity(new Intent(getContext(), GetMoreDataActivity.class));
    }
}
