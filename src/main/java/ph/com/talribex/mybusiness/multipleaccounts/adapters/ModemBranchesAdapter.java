/*
 * Lists branch cards in a RecyclerView. Position 0 is the main branch and is drawn from
 * dataUsageResult. Each later position is drawn from its own entry in values, including that
 * branch's usage and load balance. A tap on a card's data usage row or head quarters row calls
 * listener.onDataSelected. At position 0 it passes dataUsageResult, subscriptionsResponse and
 * true. Elsewhere it passes the row's entry, null and false. Holders are reused between the first
 * card and the rest, so each path sets the visibility of the balance views and every text it
 * shows.
 */
package ph.com.talribex.mybusiness.multipleaccounts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsDataInformation;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResponse;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class ModemBranchesAdapter extends RecyclerView.Adapter<ModemBranchesAdapter.ViewHolder> {

    private Context context;
    private ModemBranchesListener listener;
    /**
     * Source of the main-branch card at position 0. The same object goes back to the listener when
     * that card is tapped.
     */
    private DataUsageResult dataUsageResult;
    /**
     * Only read when passing it to the listener from the position 0 card.
     */
    private SubscriptionsResponse subscriptionsResponse;
    private List<MultipleAccountsBranchManagerListResponse.Results> values;

    public ModemBranchesAdapter(Context context, List<MultipleAccountsBranchManagerListResponse.Results> values, ModemBranchesListener listener, DataUsageResult dataUsageResult, SubscriptionsResponse subscriptionsResponse) {
        this.context = context;
        this.values = values;
        this.listener = listener;
        this.dataUsageResult = dataUsageResult;
        this.subscriptionsResponse = subscriptionsResponse;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_branch_manager_owner)
        TextView tv_branch_manager_owner;
        @BindView(R.id.tv_data_usage_data)
        TextView tv_data_usage_data;
        @BindView(R.id.tv_data_usage_max_data)
        TextView tv_data_usage_max_data;
        @BindView(R.id.tv_ongoing_promo_data)
        TextView tv_ongoing_promo_data;
        @BindView(R.id.tv_load_balance)
        TextView tv_load_balance;
        @BindView(R.id.tv_load_balance_data)
        TextView tv_load_balance_data;
        @BindView(R.id.rl_ongoing_promo_row)
        RelativeLayout rl_ongoing_promo_row;
        @BindView(R.id.rl_data_usage_row)
        RelativeLayout rl_data_usage_row;
        @BindView(R.id.rl_head_quarters_row)
        RelativeLayout rl_head_quarters_row;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ModemBranchesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_accounts_branch_manager_card, parent, false);
        return new ModemBranchesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModemBranchesAdapter.ViewHolder holder, final int position) {
        // Position 0 draws from dataUsageResult instead of this entry. values still counts that
        // slot, so it must hold an entry for position 0 as well.
        final MultipleAccountsBranchManagerListResponse.Results data = values.get(position);

        if (position == 0){
            // Any exception while reading dataUsageResult drops to the catch and its fixed values.
            // Examples are a null dataUsageResult, a null total or a null remaining.
            try{
                Double mobile_data_remaining = dataUsageResult.getTotal().getRemaining();

                // A remaining of zero prints as "0" rather than "0.0". Other values keep Double's
                // form, so 1.5 stays "1.5" and 2.0 stays "2.0".
                String new_mobile_data_remaining = BigDecimal.ZERO.compareTo(BigDecimal.valueOf(mobile_data_remaining)) == 0 ? String.valueOf(mobile_data_remaining.intValue()) : String.valueOf(mobile_data_remaining);


                // The label is written into dataUsageResult itself, so the object later passed to
                // the listener carries it as its nickname.
                dataUsageResult.setNickName(context.getResources().getString(R.string.multiple_accounts_dashboard_main_branch));
                holder.tv_branch_manager_owner.setText(dataUsageResult.getNickName());
                holder.tv_load_balance_data.setVisibility(View.GONE);
                holder.tv_load_balance.setVisibility(View.GONE);

                // For example, a remaining of 0.0 with unit "MB" becomes "0MB", which is placed in
                // the x_left string.
                holder.tv_data_usage_data.setText(context.getResources().getString(R.string.x_left, new_mobile_data_remaining + dataUsageResult.getTotal().getRemainingUOM()));
                // The whole formatted out_of_x text is uppercased, not just the quota part.
                holder.tv_data_usage_max_data.setText(context.getResources().getString(R.string.out_of_x, dataUsageResult.getTotal().getQuota() + dataUsageResult.getTotal().getQuotaUOM()).toUpperCase());


                // Only the first promo's name is shown. A non-null but empty list throws here, and
                // the catch then fills the card with fallback values.
                if(dataUsageResult.getPromos() != null){
                    holder.tv_ongoing_promo_data.setText(dataUsageResult.getPromos().get(0).getName());
                }
                else {
                    holder.tv_ongoing_promo_data.setText(context.getResources().getString(R.string.multiple_accounts_dashboard_parent_no_ongoing_promo));
                }
            }
            catch (Exception e){
                // The catch sets every text and visibility the try sets, so a failure part way
                // through leaves no mix of real and fallback values.
                holder.tv_branch_manager_owner.setText(context.getResources().getString(R.string.multiple_accounts_dashboard_main_branch));
                holder.tv_load_balance_data.setVisibility(View.GONE);
                holder.tv_load_balance.setVisibility(View.GONE);

                // Fixed fallback values. The promo line shows no ongoing promo in this path.
                holder.tv_data_usage_data.setText("0MB");
                holder.tv_data_usage_max_data.setText(context.getResources().getString(R.string.out_of_x, "0GB"));
                holder.tv_ongoing_promo_data.setText(context.getResources().getString(R.string.multiple_accounts_dashboard_parent_no_ongoing_promo));

            }

            // Both rows of the main card send identical arguments with hq set to true.
            holder.rl_data_usage_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDataSelected(dataUsageResult, subscriptionsResponse, true);
                }
            });

            holder.rl_head_quarters_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDataSelected(dataUsageResult, subscriptionsResponse, true);
                }
            });

        }
        else{
            // When the nickname is null or empty, the customer identifier is shown in parentheses,
            // for example "(12345)".
            if(data.getNickname() != null && !data.getNickname().equalsIgnoreCase("")){
                holder.tv_branch_manager_owner.setText(data.getNickname());
            }
            else{
                holder.tv_branch_manager_owner.setText("(" + data.getCustomer_identifier() + ")");
            }

            // These defaults are written before the usage check because the holder may still show
            // another card's figures.
            holder.tv_data_usage_data.setText("0MB");
            holder.tv_data_usage_max_data.setText(context.getResources().getString(R.string.out_of_x, "0GB"));

            // data_information and the usage body must be non-null here, since only the usage
            // object and its results are checked.
            if (data.getData_information().getDataUsage() != null && data.getData_information().getDataUsage().getBody().getResults() != null) {
                // Usage figures are set only when at least one promo exists. Otherwise only the
                // promo line is set and the fallback figures above remain.
                if (data.getData_information().getDataUsage().getBody().getResults().getPromos() != null && data.getData_information().getDataUsage().getBody().getResults().getPromos().size() > 0) {
                    MultipleAccountsDataInformation.Results results = data.getData_information().getDataUsage().getBody().getResults();
                    // Unlike position 0, remaining is joined as it stands and " left" is appended
                    // directly. For example, 1.5 with unit GB gives "1.5GB left".
                    holder.tv_data_usage_data.setText(results.getTotal().getRemaining() + results.getTotal().getRemainingUOM() + " left");
                    holder.tv_data_usage_max_data.setText(context.getResources().getString(R.string.out_of_x, results.getTotal().getQuota() + results.getTotal().getQuotaUOM()));
                    holder.tv_ongoing_promo_data.setText(results.getPromos().get(0).getName());
                }
                else {
                    holder.tv_ongoing_promo_data.setText(context.getResources().getString(R.string.multiple_accounts_dashboard_parent_no_ongoing_promo));
                }
            } else {
                holder.tv_ongoing_promo_data.setText(context.getResources().getString(R.string.multiple_accounts_dashboard_parent_no_ongoing_promo));
            }


            // Shown again here because position 0 hides these views and this holder may have come
            // from that card.
            holder.tv_load_balance_data.setVisibility(View.VISIBLE);
            holder.tv_load_balance.setVisibility(View.VISIBLE);

            // The balance is written only for status 200. Otherwise the text is cleared.
            if (data.getData_information().getBalance() != null && data.getData_information().getBalance().getStatusCode() == 200) {
                // The amount is run through formatCommaCurrency, and its numeric result is passed
                // as a double to formatAsCurrencyModified with the prefix "P".
                holder.tv_load_balance_data.setText(TextUtils.formatAsCurrencyModified(TextUtils.formatCommaCurrency(data.getData_information().getBalance().getBody().getResults().getAmount()).doubleValue(), "P"));
            } else {
                holder.tv_load_balance_data.setText("");
            }

            holder.rl_data_usage_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A branch card passes its own entry, with no subscriptions and hq set to
                    // false.
                    listener.onDataSelected(data, null, false);
                }
            });

            holder.rl_head_quarters_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDataSelected(data, null, false);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The count includes the entry at position 0, which is drawn as the main branch.
        return values.size();
    }


}
