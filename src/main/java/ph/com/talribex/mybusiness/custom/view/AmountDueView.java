/*
 * Card that shows a bill's amount due: the retrieval time, a formatted due date, the outstanding
 * balance in PhP, and links to pay, view the bill or open its PDF. Outside layout preview, each
 * constructor inflates view_amount_due into the card and binds its children. updateView fills the
 * texts and keeps the data so the PDF link can read its bill URL, so it must run before that link
 * is tapped. Pay and view-bill taps go to an optional AmountDueClickListener.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.bill.ViewBillActivity;
import ph.com.talribex.mybusiness.custom.view.listener.AmountDueClickListener;
import ph.com.talribex.mybusiness.http.model.PaymentDetailsData;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class AmountDueView extends LinearLayout {

    @BindView(R.id.sptxt_amount_due_on)
    TextView sptxtDueOn;
    @BindView(R.id.sptxt_amount_due_balance)
    TextView sptxtBalance;
    @BindView(R.id.link_pay_now)
    TextView mPaynowLink;
    @BindView(R.id.as_of)
    TextView mAsOfView;
    @BindView(R.id.link_view_bill_pdf)
    TextView mViewBillPdf;
    @BindView(R.id.failed_to_load)
    FailedLoadView failedLoadView;

    private AmountDueClickListener mClickListener;
    private String dueDate;
    private BigDecimal balance;
    PaymentDetailsData paymentDetailsData;

    public AmountDueView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public AmountDueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public AmountDueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    /**
     * With attachToRoot true, the layout's views become children of this LinearLayout before
     * binding; called from a constructor the field is still null, so the update below runs only if
     * init is called again after updateView.
     */
    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater li = LayoutInflater.from(context);
        li.inflate(R.layout.view_amount_due, this, true);
        ButterKnife.bind(this);
        if (paymentDetailsData != null) {
            updateView(paymentDetailsData);
        }

    }

    public void updateView(PaymentDetailsData paymentDetailData) {
        mAsOfView.setText(getContext().getString(R.string.as_of_today_x, DateUtils.getRetrievedTime(paymentDetailData.getResponseDate())));

        if (!ValidationUtils.isEmpty(paymentDetailData.getDueDate())) {
            // Keeps only the first ten characters, the yyyy-MM-dd part of a longer timestamp, so a
            // due date shorter than ten characters makes substring throw.
            long epochTime = DateUtils.getEpochTime(paymentDetailData.getDueDate().substring(0, 10), "yyyy-MM-dd");
            String dateStr = DateUtils.getDate(epochTime, "MMM. d, yyyy");
            sptxtDueOn.setText(getContext().getString(R.string.due_on_placeholder, dateStr));

        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift.
            sptxtDueOn.setVisibility(INVISIBLE);
        }

        paymentDetailsData = paymentDetailData;
        sptxtBalance.setText(TextUtils.formatAsCurrency(paymentDetailData.getOutstandingBalance(), "PhP"));
    }

    /**
     * Opens the bill viewer as a new task, which lets the start work when the context is not an
     * Activity; it needs data stored by updateView first.
     */
    @OnClick(R.id.link_view_bill_pdf)
    void onclickViewBillPdf() {
        Intent intent = new Intent(getContext(), ViewBillActivity.class);
        intent.putExtra("extra_billurl", paymentDetailsData.getBillUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.link_view_bill)
    void onclickViewBill() {
        if (mClickListener != null) {
            mClickListener.onClickViewBill();
        }

    }

    @OnClick(R.id.link_pay_now)
    void onClickPayNow() {
        if (mClickListener != null) {
            mClickListener.onClickPayNow();
        }
    }

    /**
     * Takes an AmountDueClickListener, so it overloads View's setOnClickListener instead of
     * replacing it and adds no tap handling to the card itself.
     */
    public void setOnClickListener(AmountDueClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Swaps the content for the failure view; updateView sets none of these back to visible.
     */
    public void showError() {
        failedLoadView.setVisibility(View.VISIBLE);
        sptxtDueOn.setVisibility(View.GONE);
        sptxtBalance.setVisibility(View.GONE);
        mPaynowLink.setVisibility(View.GONE);
        mViewBillPdf.setVisibility(View.GONE);
        findViewById(R.id.billing_note).setVisibility(View.GONE);
    }
}
