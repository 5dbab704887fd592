/*
 * Dashboard card built on DashboardCardView that shows an account's outstanding balance and due
 * date, with a pay-now link. init adds this card's layout after the parent's setup and binds the
 * views. Data arrives through setPaymentDetailsData, which stores it and fills the texts; the
 * constructor that takes PaymentDetailsData only stores it. A NullPointerException while filling,
 * such as from absent data, switches the texts to a failure message.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.PaymentDetailsData;
import ph.com.talribex.mybusiness.landing.util.CardClickListener;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class DashboardCardAutoTdView extends DashboardCardView {
    @BindView(R.id.due_on)
    TextView mDueOnTv;

    @BindView(R.id.outstanding_balance)
    TextView mOutstandingBalanceTv;

    private PaymentDetailsData paymentDetailsData;

    public DashboardCardAutoTdView(Context context, PaymentDetailsData paymentDetailsData) {
        super(context);
        this.paymentDetailsData = paymentDetailsData;
    }

    public DashboardCardAutoTdView(Context context) {
        super(context);
    }

    public DashboardCardAutoTdView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public DashboardCardAutoTdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DashboardCardAutoTdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Parent setup runs first, then this card's layout is inflated into the same view and
        // bound.
        super.init(context, attrs);
        LayoutInflater li = LayoutInflater.from(context);
        li.inflate(R.layout.dashboard_cardview_auto_td, this, true);
        ButterKnife.bind(this);
    }

    private void populateView() {
        try {
            mOutstandingBalanceTv.setText(getContext().getString(R.string.php_x, TextUtils.formatAsCurrency(paymentDetailsData.getOutstandingBalance(), null)));
            if (!ValidationUtils.isEmpty(paymentDetailsData.getDueDate())) {
                // Parses the full timestamp with milliseconds and a literal Z, then reformats it
                // as an abbreviated month and day, which the next line uppercases.
                String date = DateUtils.formatStringDate(paymentDetailsData.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM d");
                mDueOnTv.setText(getContext().getString(R.string.due_on_placeholder, date).toUpperCase());
                // Gravity and visibility are reset here because the error state reuses this same
                // text view, right-aligned.
                mDueOnTv.setGravity(Gravity.LEFT);
                mDueOnTv.setVisibility(VISIBLE);

            } else {
                mDueOnTv.setVisibility(INVISIBLE);
            }

        } catch (NullPointerException e) {
            Log.e("BBAPP", e.getLocalizedMessage());
            showErrorAccountDetails();
        }
    }


    public void setPaymentDetailsData(PaymentDetailsData data) {
        paymentDetailsData = data;
        populateView();
    }


    @OnClick(R.id.link_pay_now)
    void viewPayNow() {
        if (mCardClickListener != null) {
            mCardClickListener.onClickPayNow();
        }
    }

    /**
     * Stores the listener in the inherited field that viewPayNow reads.
     */
    @Override
    public void setCardClickListener(CardClickListener cardClickListener) {
        this.mCardClickListener = cardClickListener;
    }



    /**
     * Reuses the balance and due-date views for the failure texts rather than a separate error
     * view; a later successful setPaymentDetailsData call overwrites them.
     */
    public void showErrorAccountDetails() {
        mOutstandingBalanceTv.setText(getContext().getString(R.string.failed_to_load));
        mDueOnTv.setText(getContext().getString(R.string.failed_to_load_sub1));
        mDueOnTv.setGravity(Gravity.RIGHT);
        mDueOnTv.setVisibility(VISIBLE);
    }
}
