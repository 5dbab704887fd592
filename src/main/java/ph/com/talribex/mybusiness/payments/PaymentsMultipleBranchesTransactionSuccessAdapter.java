/*
 * Lists, on the payment success screen, one row per paid number, with the same formatted amount on
 * each row. The row count comes from the number list. The nickname list is read by position, and
 * the number is shown where the nicknames run out. The listener type declares no methods.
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

public class PaymentsMultipleBranchesTransactionSuccessAdapter extends RecyclerView.Adapter<PaymentsMultipleBranchesTransactionSuccessAdapter.PaymentsMultipleBranchesHolder> {

    private Context context;
    private ArrayList<String> dataMSISDN;
    private ArrayList<String> dataNickname;
    /**
     * Amount for one number, not a total; every row shows this same value.
     */
    private float amount = 0.0f;
    private static int row;

    private PaymentsMultipleBranchesTransactionSuccessListener paymentsMultipleBranchesTransactionListener;

    public PaymentsMultipleBranchesTransactionSuccessAdapter(Context context, ArrayList<String> dataMSISDN, ArrayList<String> dataNickname, float amount, PaymentsMultipleBranchesTransactionSuccessListener paymentsMultipleBranchesTransactionListener) {
        this.context = context;
        this.dataNickname = dataNickname;
        this.dataMSISDN = dataMSISDN;
        this.amount = amount;
        this.paymentsMultipleBranchesTransactionListener = paymentsMultipleBranchesTransactionListener;
    }

    public interface PaymentsMultipleBranchesTransactionSuccessListener {
    }

    @Override
    public PaymentsMultipleBranchesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_multiple_success_item, parent, false);
        // Keeps the parent's context in place of the one given to the constructor.
        context = parent.getContext();
        return new PaymentsMultipleBranchesHolder(view);
    }

    @Override
    public void onBindViewHolder(final PaymentsMultipleBranchesHolder holder, final int position) {
        holder.tvAmount.setText(TextUtils.formatAsCurrency(amount, "Php"));
        // Example: with three numbers and two nicknames, rows 0 and 1 show the nicknames and row 2
        // shows the third number. An empty nickname is shown as it is, with no fallback.
        holder.tvBranchName.setText(position < dataNickname.size() ? dataNickname.get(position) : dataMSISDN.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows dataMSISDN, but each bind reads dataNickname at the same position.
        // Both lists must be in the same order; a row without a nickname shows its number.
        return dataMSISDN.size();
    }

    /**
     * Holds the two text views found by id; ButterKnife.bind fills them when the row view is
     * created, before any bind call.
     */
    public class PaymentsMultipleBranchesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_branch_name)
        TextView tvBranchName;
        public PaymentsMultipleBranchesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
