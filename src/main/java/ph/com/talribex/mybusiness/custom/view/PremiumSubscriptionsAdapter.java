/*
 * Recycler adapter for premium subscription cards. It keeps its own list, which setData replaces
 * as a whole, and inflates card_premium_subscription for each holder. On bind it fills the name,
 * button label, icon and note from the item at that position. Tapping a card's activate button
 * starts the Intent stored on that item.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;

public class PremiumSubscriptionsAdapter extends RecyclerView.Adapter<PremiumSubscriptionsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Assigned only in the constructor, then cleared and refilled by setData, so getItemCount and
     * onBindViewHolder always read this same list object.
     */
    private List<PremiumSubscriptionsItem> premiumSubscriptionsItems;

    public PremiumSubscriptionsAdapter(Context context) {
        this.context = context;
        premiumSubscriptionsItems = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.card_premium_subscription, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so that the click listener below can capture this position's item.
        final PremiumSubscriptionsItem premiumSubscriptionsItem = premiumSubscriptionsItems.get(position);
        holder.tvFreebieName.setText(premiumSubscriptionsItem.getPromoName());
        holder.tvActivate.setText(premiumSubscriptionsItem.getBtnActivateText());
        // The icon is an int resource id, which Glide loads into the image view.
        Glide.with(context).load(premiumSubscriptionsItem.getIconResource()).into(holder.ivFreebie);
        holder.tvValidity.setText(premiumSubscriptionsItem.getNote());
        // A new listener is set on every bind, so a recycled holder never keeps the previous
        // item's intent.
        holder.btnActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(premiumSubscriptionsItem.getOnItemClickIntent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return premiumSubscriptionsItems.size();
    }


    public void setData(List<PremiumSubscriptionsItem> premiumSubscriptionsItems) {
        // Items are copied into the internal list, so later changes to the caller's list do not
        // show until setData is called again; a null argument fails in addAll.
        this.premiumSubscriptionsItems.clear();
        this.premiumSubscriptionsItems.addAll(premiumSubscriptionsItems);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_activate_now)
        LinearLayout btnActivate;
        @BindView(R.id.freebie_name)
        TextView tvFreebieName;
        @BindView(R.id.iv_freebie)
        ImageView ivFreebie;
        @BindView(R.id.tv_freebie_validity)
        TextView tvValidity;
        @BindView(R.id.tv_activate_now)
        TextView tvActivate;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick();
    }

}
