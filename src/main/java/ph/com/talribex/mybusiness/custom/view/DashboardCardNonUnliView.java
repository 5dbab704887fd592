/*
 * Renders a dashboard card showing the outstanding balance, the due date and remaining data, built
 * from two results that arrive separately. Each setter stores its model and redraws only its own
 * half of the card. A missing model or nested value switches that half to failure text. The two
 * halves share hasThrownDataUsageException, so whether the view-details link appears depends on
 * whether a data-usage failure came before the payment details.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PaymentDetailsData;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class DashboardCardNonUnliView extends DashboardCardView {
    /**
     * True after a data-usage failure and false after a successful draw. Only
     * populateAccountDetails reads it, to decide whether to reveal the view-details link. It
     * starts false, so before any usage result the link can be shown.
     */
    private boolean hasThrownDataUsageException;

    public DashboardCardNonUnliView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardCardNonUnliView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DashboardCardNonUnliView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @BindView(R.id.data_wallet_remaining) TextView mDataWalletRemainingTv;
    @BindView(R.id.data_wallet_total) TextView mDataWalletTotalTv;
    @BindView(R.id.outstanding_balance) TextView mOutstandingBalanceTv;
    @BindView(R.id.due_on) TextView mDueOnTv;
    @BindView(R.id.tv_your_datausage) TextView tvYourDatausage;
    @BindView(R.id.link_view_details) TextView tvViewDetails;

    private DataUsageResult mDataUsageResult;
    private PaymentDetailsData mPaymentDetailsData;

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.dashboard_cardview_non_unli, this, true);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    private void populateAccountDetails() {
        // Due dates arrive in this UTC timestamp pattern and are reformatted to a month
        // abbreviation and day, then upper-cased inside due_on_placeholder.
        String queryDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        String displayDateFormat = "MMM d";

        try {
            mOutstandingBalanceTv.setText(getContext()
                    .getString(R.string.php_x,
                            TextUtils.formatAsCurrency(mPaymentDetailsData.getOutstandingBalance(), null)));
            if (!ValidationUtils.isEmpty(mPaymentDetailsData.getDueDate())) {
                mDueOnTv.setText(getContext()
                        .getString(R.string.due_on_placeholder, DateUtils.formatStringDate(mPaymentDetailsData.getDueDate(),
                                queryDateFormat, displayDateFormat)).toUpperCase());
                mDueOnTv.setVisibility(View.VISIBLE);
            } else {
                mDueOnTv.setVisibility(INVISIBLE);
            }

            // This is the only place the link is made visible. A later successful data-usage draw
            // does not show it, but a later failure hides it again.
            if (!hasThrownDataUsageException) {
                tvViewDetails.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            Log.e("BBAPP", e.getLocalizedMessage());
            showErrorAccountDetails();
        }
    }

    public void setPaymentDetailsData(PaymentDetailsData paymentDetailsData) {
        mPaymentDetailsData = paymentDetailsData;
        populateAccountDetails();
    }

    public void setDataUsageResults(DataUsageResult dataUsageResult) {
        mDataUsageResult = dataUsageResult;
        populateDataUsage();
    }

    @SuppressLint("SetTextI18n")
    private void populateDataUsage() {
        try {
            // remaining is a boxed Double, so a null total or null remaining throws on this path
            // and the catch shows the error state.
            Double remaining = mDataUsageResult.getTotal().getRemaining();

            String remainingString;
            String value = remaining.toString();
            String valueInt = String.valueOf(remaining.intValue());
            String mUOM = mDataUsageResult.getTotal().getRemainingUOM();
            BigDecimal bd = BigDecimal.valueOf(remaining);

            // compareTo ignores scale, so 0.0 and -0.0 count as zero and print in integer form:
            // 0.0 with MB gives 0MB. Other values keep Double.toString, so 1.5 gives 1.5MB and 2.0
            // gives 2.0MB.
            if (BigDecimal.ZERO.compareTo(bd) == 0) {
                remainingString = valueInt + mUOM;
            } else {
                remainingString = value + mUOM;
            }

            mDataWalletRemainingTv.setText(getContext().getString(R.string.x_left, remainingString));

            String remaining2String = mDataUsageResult.getTotal().getQuota() + mDataUsageResult.getTotal().getQuotaUOM();
            mDataWalletTotalTv.setText(getContext().getString(R.string.out_of_x, remaining2String).toUpperCase());
            tvYourDatausage.setVisibility(View.VISIBLE);
            // Clearing the flag lets a later setPaymentDetailsData call reveal the view-details
            // link.
            hasThrownDataUsageException = false;
        } catch (Exception e) {
            showErrorDataUsage();
        }
    }

    @OnClick(R.id.link_view_dashboard)
    void viewDashBoard() {
        // The listener is null until setCardClickListener is called, and until then taps do
        // nothing.
        if (mCardClickListener != null) {
            mCardClickListener.onClickViewDashBoard();
        }
    }

    @OnClick(R.id.link_view_details)
    void viewDetails() {
        if (mCardClickListener != null) {
            mCardClickListener.onClickViewDetails();
        }
    }

    @OnClick(R.id.link_pay_now)
    void viewPayNow() {
        if (mCardClickListener != null) {
            mCardClickListener.onClickPayNow();
        }
    }

    public void showErrorAccountDetails() {
        mOutstandingBalanceTv.setText(getContext().getString(R.string.failed_to_load));
        mDueOnTv.setText(getContext().getString(R.string.failed_to_load_sub1));
        mDueOnTv.setVisibility(View.VISIBLE);
    }

    public void showErrorDataUsage() {
        hasThrownDataUsageException = true;
        mDataWalletRemainingTv.setText(getContext().getString(R.string.failed_to_load));
        mDataWalletTotalTv.setText(getContext().getString(R.string.failed_to_load_sub1).toUpperCase());
        // GONE removes the link from the layout entirely. tvYourDatausage keeps whatever
        // visibility it had.
        tvViewDetails.setVisibility(View.GONE);
    }
}
