/*
 * Renders a dashboard card that shows only the outstanding balance and due date from payment
 * details. setPaymentDetailsData stores the model and redraws. A null model or null nested value
 * switches the card to failure text. Data-usage results are accepted but only stored. Taps on the
 * dashboard and pay-now links go to the base class listener.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PaymentDetailsData;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class DashboardCardUnliView extends DashboardCardView {

    public DashboardCardUnliView(Context context) {
        super(context);
    }

    public DashboardCardUnliView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardCardUnliView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DashboardCardUnliView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @BindView(R.id.due_on) TextView mDueOnTv;
    @BindView(R.id.outstanding_balance) TextView mOutstandingBalanceTv;
    private PaymentDetailsData mPaymentDetailsData;
    private DataUsageResult mDataUsageData;

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.dashboard_cardview_unli, this, true);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    private void populateView() {
        // Timestamps in this pattern are reformatted to a month abbreviation and day for the due
        // line.
        String queryDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        String displayDateFormat = "MMM d";
        try {
            mOutstandingBalanceTv.setText(getContext().getString(R.string.php_x, TextUtils.formatAsCurrency(mPaymentDetailsData.getOutstandingBalance(), null)));
            if (!ValidationUtils.isEmpty(mPaymentDetailsData.getDueDate())) {
                mDueOnTv.setText(getContext().getString(R.string.due_on_placeholder, DateUtils.formatStringDate(mPaymentDetailsData.getDueDate(), queryDateFormat, displayDateFormat)).toUpperCase());
                // Success resets gravity to left because the error state sets it to right. Without
                // this, a redraw after a failure would stay right-aligned.
                mDueOnTv.setGravity(Gravity.LEFT);
                mDueOnTv.setVisibility(VISIBLE);
            } else {
                // An empty due date hides the line but keeps its space, and gravity is left
                // unchanged.
                mDueOnTv.setVisibility(INVISIBLE);
            }
        } catch (NullPointerException e) {
            Log.e("BBAPP", e.getLocalizedMessage());
            showErrorAccountDetails();
        }
    }

    public void setPaymentDetailsData(PaymentDetailsData paymentDetailsData) {
        mPaymentDetailsData = paymentDetailsData;
        populateView();
    }

    @OnClick(R.id.link_view_dashboard)
    void viewDashBoard() {
        // The listener is null until setCardClickListener runs, and taps are ignored until then.
        if (mCardClickListener != null) {
            mCardClickListener.onClickViewDashBoard();
        }
    }

    @OnClick(R.id.link_pay_now)
    void viewPayNow() {
        if (mCardClickListener != null) {
            mCardClickListener.onClickPayNow();
        }
    }


    public void setDataUsageResults(DataUsageResult dataUsageResult) {
        // Only stored in a field. This card binds no data-usage views and does not redraw.
        mDataUsageData = dataUsageResult;
    }

    public void showErrorAccountDetails() {
        mOutstandingBalanceTv.setText(getContext().getString(R.string.failed_to_load));
        mDueOnTv.setText(getContext().getString(R.string.failed_to_load_sub1));
        // Error text is right-aligned and forced visible, even if an empty due date hid the line.
        mDueOnTv.setGravity(Gravity.RIGHT);
        mDueOnTv.setVisibility(VISIBLE);
    }
}
