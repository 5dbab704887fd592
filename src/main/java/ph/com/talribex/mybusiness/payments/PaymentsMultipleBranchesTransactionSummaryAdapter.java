/*
 * Lists, on the payment summary, one row per number to be paid, each with the same formatted
 * amount and a display name. The row count follows the number list. Each row takes the nickname at
 * the same position and falls back to the number.
 */
package ph.com.talribex.mybusiness.payments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class PaymentsMultipleBranchesTransactionSummaryAdapter extends RecyclerView.Adapter<PaymentsMultipleBranchesTransactionSummaryAdapter.PaymentsMultipleBranchesHolder> {

    private Context context;
    private ArrayList<String> dataMSISDN;
    private ArrayList<String> dataNickname;
    /**
     * Amount charged per number, shown unchanged on every row.
     */
    private float amount = 0.0f;

    private PaymentsMultipleBranchesTransactionSuccessListener paymentsMultipleBranchesTransactionListener;

    public PaymentsMultipleBranchesTransactionSummaryAdapter(Context context, ArrayList<String> dataMSISDN, ArrayList<String> dataNickname,  float amount, PaymentsMultipleBranchesTransactionSuccessListener paymentsMultipleBranchesTransactionListener) {
        this.context = context;
        this.dataMSISDN = dataMSISDN;
        this.dataNickname = dataNickname;
        this.amount = amount;
        this.paymentsMultipleBranchesTransactionListener = paymentsMultipleBranchesTransactionListener;
    }

    /**
     * Declares no methods; this adapter keeps its own listener type, separate from the success
     * adapter's type of the same name.
     */
    public interface PaymentsMultipleBranchesTransactionSuccessListener {
    }

    @Override
    public PaymentsMultipleBranchesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_multiple_summary_item, parent, false);
        context = parent.getContext();
        return new PaymentsMultipleBranchesHolder(view);
    }

    @Override
    public void onBindViewHolder(final PaymentsMultipleBranchesHolder holder, final int position) {
        holder.tvPaymentAmount.setText(TextUtils.formatAsCurrency(amount, "Php"));
        // fall back to the number when there is no nickname
        if(position<dataNickname.size()&&dataNickname.get(position).length()>0){
            holder.tvBranchName.setText(dataNickname.get(position));
        } else {
            // Example: numbers A, B and C with nicknames "Shop" and "" give rows Shop, B and C,
            // because an empty nickname and a missing one both fall back to the number.
            holder.tvBranchName.setText(dataMSISDN.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Nicknames past this count are never shown, and a shorter nickname list is allowed.
        return dataMSISDN.size();
    }

    public class PaymentsMultipleBranchesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_payment_amount)
        TextView tvPaymentAmount;
        @BindView(R.id.tv_branch_name)
        TextView tvBranchName;
        /**
         * Binding runs once per row view, so both fields are set before onBindViewHolder reads
         * them.
         */
        public PaymentsMultipleBranchesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
