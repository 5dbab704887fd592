/*
 * Renders an ordered list of HowToRedeemVoucherDetail entries in a RecyclerView, using each
 * entry's own view type to choose a header, step card or footer layout. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all switch on the same three constants, so a type added
 * to one switch must be added to the others.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class HowToRedeemVoucherAdapter extends RecyclerView.Adapter<HowToRedeemVoucherAdapter.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    private final Context context;
    /**
     * Same list object the caller passed in, not a copy; changing it afterwards changes what is
     * shown, and no notify call is made here.
     */
    private List<HowToRedeemVoucherDetail> howToRedeemVoucherDetailList;

    public HowToRedeemVoucherAdapter(Context context, List<HowToRedeemVoucherDetail> voucherDetails) {
        this.context = context;
        this.howToRedeemVoucherDetailList = voucherDetails;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the data, not the position. For a list of header, three steps
        // and footer, positions 0 to 4 give types 0, 1, 1, 1 and 2.
        HowToRedeemVoucherDetail detail = howToRedeemVoucherDetailList.get(position);
        return detail.getViewType();
    }

    @Override
    public HowToRedeemVoucherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                itemView = LayoutInflater.from(context).inflate(R.layout.voucher_list_header, parent, false);
                break;
            case VIEW_TYPE_ITEM:
                itemView = LayoutInflater.from(context).inflate(R.layout.card_garena_how_to_redeem, parent, false);
                break;
            case VIEW_TYPE_FOOTER:
                itemView = LayoutInflater.from(context).inflate(R.layout.voucher_list_footer, parent, false);
                break;
            default:
                // Any view type other than the three constants fails at once instead of creating
                // an empty holder.
                throw new IllegalArgumentException("Invalid ViewType");
        }

        return new HowToRedeemVoucherAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HowToRedeemVoucherAdapter.ViewHolder holder, int position) {
        HowToRedeemVoucherDetail detail = howToRedeemVoucherDetailList.get(position);

        switch(detail.getViewType()) {
            case VIEW_TYPE_HEADER:
                holder.tvText.setText(detail.getText());
                break;
            case VIEW_TYPE_ITEM:
                // Only step cards route text through TextUtils.getHtmlSpannedText and load an
                // image; header and footer text is set as given.
                holder.tvText.setText(TextUtils.getHtmlSpannedText(detail.getText()));
                // The entry's drawable resource id is loaded by Glide with no transformation
                // applied.
                Glide.with(context).load(detail.getResourceId()).apply(RequestOptions.noTransformation()).into(holder.ivStep);
                break;
            case VIEW_TYPE_FOOTER:
                holder.tvText.setText(detail.getText());
                break;
            default:
                throw new IllegalArgumentException("Invalid ViewType");
        }
    }

    @Override
    public int getItemCount() {
        return howToRedeemVoucherDetailList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;
        ImageView ivStep;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each lookup is guarded because all three layouts share one holder class. ivStep
            // stays null for layouts without iv_step, which is why only step cards touch it.
            if (itemView.findViewById(R.id.tv_text) != null)
                tvText = (TextView)itemView.findViewById(R.id.tv_text);
            if (itemView.findViewById(R.id.iv_step) != null)
                ivStep = (ImageView)itemView.findViewById(R.id.iv_step);
        }
    }
}
