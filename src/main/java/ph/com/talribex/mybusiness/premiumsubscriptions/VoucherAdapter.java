/*
 * Shows a flat RecyclerView list built from voucher categories. Each subcategory gives a header
 * row (view type 0), followed by one item row (view type 1) for each of its variants. setData
 * builds that flat list. getItemViewType passes each row's type to onCreateViewHolder, which
 * inflates the matching layout. onBindViewHolder then fills either the header text or the reward
 * details, count, image and click handling. A tap on an item row calls the listener stored on that
 * row with the row's subcategory, variant and texts.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.SubCategory;
import ph.com.talribex.mybusiness.http.model.Variant;
import ph.com.talribex.mybusiness.http.model.VoucherCategory;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.ViewHolder> {

    private static final String TAG = VoucherAdapter.class.getSimpleName();

    private Context context;

    /**
     * This is the same list object the constructor received, and setData clears and refills it in
     * place, so the caller's list changes too.
     */
    private List<VoucherDetails> mVoucherDataList;

    private VoucherListener mListener;


    public VoucherAdapter(Context context, VoucherListener listener,
                          List<VoucherDetails> voucherData) {
        this.context = context;
        this.mListener = listener;
        this.mVoucherDataList = voucherData;
    }

    /**
     * Each row carries its type, 0 or 1; any other value makes both onCreateViewHolder and
     * onBindViewHolder throw.
     */
    @Override
    public int getItemViewType(int position) {
        return mVoucherDataList.get(position).getViewType();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSectionHeader;
        TextView tvRewardsDetails;
        LinearLayout viewClickable;
        TextView tvVouchersCount;
        ImageView ivReward;

        public ViewHolder(View itemView) {
            super(itemView);

            // The lookups are guarded because the header and item layouts contain different views.
            // Fields whose view is absent stay null, so a header holder must only be bound as a
            // header.
            if (itemView.findViewById(R.id.tv_section_header) != null) {
                this.tvSectionHeader = (TextView) itemView.findViewById(R.id.tv_section_header);
            }

            if (itemView.findViewById(R.id.tv_rewards_details) != null) {
                this.tvRewardsDetails = (TextView) itemView.findViewById(R.id.tv_rewards_details);
            }

            if (itemView.findViewById(R.id.view_clickable) != null) {
                this.viewClickable = (LinearLayout) itemView.findViewById(R.id.view_clickable);
            }

            if (itemView.findViewById(R.id.tv_voucher_count) != null) {
                this.tvVouchersCount = (TextView) itemView.findViewById(R.id.tv_voucher_count);
            }

            if (itemView.findViewById(R.id.ic_reward) != null) {
                this.ivReward = (ImageView) itemView.findViewById(R.id.ic_reward);
            }
        }
    }

    /**
     * Receives the selected row's data; setData attaches the same listener instance to every item
     * row it builds.
     */
    interface VoucherListener {
        void onSelectVoucher(SubCategory subCategory,
                             Variant variant,
                             int promoDetailsId,
                             String description,
                             String keyword,
                             String header);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder");
        VoucherDetails voucherDetails = mVoucherDataList.get(position);

        // 0 = section header, 1 = section item
        switch (voucherDetails.getViewType()) {
            case 0:
                // Header rows use only tvSectionHeader, which is the one field the header layout
                // provides.
                holder.tvSectionHeader.setText(voucherDetails.getHeader());
                break;
            case 1:
                onDisplayRewardDetails(holder, voucherDetails);
                break;
            default:
                throw new IllegalArgumentException("Invalid ViewType!");
        }
    }

    /**
     * Holders are recycled, so the first steps wipe the texts, hide the count, drop the old click
     * listener and cancel any pending Glide load before the placeholder is shown. Without this, a
     * row could keep another row's image, count or click target.
     */
    private void onDisplayRewardDetails(
            ViewHolder holder,
            final VoucherDetails voucherDetails) {
        Log.i(TAG, "onDisplayRewardDetails");

        holder.tvVouchersCount.setText("");
        holder.tvRewardsDetails.setText("");
        holder.tvVouchersCount.setVisibility(View.GONE);
        holder.viewClickable.setOnClickListener(null);
        Glide.with(context).clear(holder.ivReward);
        holder.ivReward.setImageResource(R.drawable.img_voucher_placeholder);

        int gapColor = ContextCompat.getColor(context, android.R.color.transparent);
        // BulletSpan takes the gap between bullet and text in pixels.
        int gap = 16;

        int itemCount = voucherDetails.getRewardsDetails().length;

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        for (String details : voucherDetails.getRewardsDetails()) {
            stringBuilder.append(details).append("\n");

            // Finds the text just appended, without its newline. For example, with 10 characters
            // already present and details "abc", the length becomes 14, start is 14 - 1 - 3 = 10
            // and end is 13.
            int start = stringBuilder.length() - 1 - details.length();
            int end = start + details.length();

            // With several entries the bullets are visible black. A single entry still gets a
            // span, so its text keeps the same indent.
            int color = ContextCompat.getColor(context, R.color.solid_black);

            // A single entry gets an invisible bullet
            if (itemCount <= 1) {
                color = gapColor;
            }

            stringBuilder.setSpan(new BulletSpan(gap, color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tvRewardsDetails.setText(stringBuilder);
        // The listener is read from the row when the click happens, so it is the one setData
        // stored on that row.
        holder.viewClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voucherDetails.getOnVoucherClickListener().onSelectVoucher(
                        voucherDetails.getSubCategory(),
                        voucherDetails.getVariant(),
                        voucherDetails.getPromoDetailsId(),
                        voucherDetails.getDescription(),
                        voucherDetails.getKeyword(),
                        voucherDetails.getHeader()
                );
            }
        });

        // A count of zero or less leaves the count view hidden from the reset above. With a count
        // of 3 the text is "3", a space and the label, and a null label keeps the view hidden.
        if (voucherDetails.getVoucherCount() > 0) {
            holder.tvVouchersCount.setText(String.format("%d %s", voucherDetails.getVoucherCount(),
                    voucherDetails.getVoucherLabel()));

            holder.tvVouchersCount.setVisibility(voucherDetails.getVoucherLabel() == null
                    ? View.GONE : View.VISIBLE);
        }

        // Without a URL the placeholder set above stays. With a URL the placeholder shows during
        // loading and again on failure, and the image is fit-centred into the view.
        if (voucherDetails.getImageUrl() != null) {
            Glide.with(context)
                    .load(voucherDetails.getImageUrl())
                    .apply(RequestOptions
                            .fitCenterTransform()
                            .placeholder(ContextCompat.getDrawable(context,
                                    R.drawable.img_voucher_placeholder))
                            .error(ContextCompat.getDrawable(context,
                                    R.drawable.img_voucher_placeholder)))
                    .into(holder.ivReward);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(TAG, "onCreateViewHolder");
        View view;
        // Maps the type from getItemViewType to a layout: 0 for the section header, 1 for the
        // section item.
        switch (viewType) {
            case 0:
                view = onCreateView(R.layout.garena_section_header, parent);
                break;
            case 1:
                view = onCreateView(R.layout.garena_section_item, parent);
                break;
            default:
                throw new IllegalArgumentException("Invalid ViewType!");
        }

        return new ViewHolder(view);
    }

    /**
     * Inflates without attaching, because RecyclerView adds the view itself; passing parent gives
     * the view the right layout params.
     */
    private View onCreateView(int layout, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public int getItemCount() {
        return mVoucherDataList.size();
    }

    public VoucherAdapter(Context context, List<VoucherDetails> mVoucherDataList) {
        Log.i(TAG, "VoucherAdapter");
        this.context = context;
        this.mListener = mListener;
        this.mVoucherDataList = mVoucherDataList;
    }

    public VoucherAdapter() {
    }

    /**
     * Rebuilds the whole list. For each category, each subcategory adds a header row and then one
     * item row per variant. Every item row is tagged with the subcategory key as keyword and the
     * subcategory name as header. For example, subcategories A with 2 variants and B with 1
     * variant give A, A-item, A-item, B, B-item. Categories add no row of their own, and a
     * subcategory without variants gives a lone header.
     */
    public void setData(List<VoucherCategory> voucherCategories, VoucherListener listener) {
        Log.i(TAG, "setData");
        List<VoucherDetails> voucherDetailsList = new ArrayList<>();

        for (VoucherCategory voucherCategory : voucherCategories) {
            List<SubCategory> subCategories = voucherCategory.getSubCategories();

            for (SubCategory subCategory : subCategories) {
                String key = subCategory.getKey();

                String name = subCategory.getName();

                voucherDetailsList.add(new VoucherDetails.Builder()
                        .setViewType(0)
                        .setHeader(name)
                        .build());

                List<Variant> variants = subCategory.getVariants();

                for (Variant variant : variants) {
                    voucherDetailsList.add(new VoucherDetails.Builder()
                            .setViewType(1)
                            .setHeader(name)
                            .setPromoDetailsId(variant.getPromoDetailsId())
                            .setOnVoucherClickListener(listener)
                            .setVoucherDescription(variant.getDescription())
                            .setImageUrl(variant.getImageUrl())
                            .setVoucherCount(variant.getVoucherCount())
                            .setVoucherLabel(variant.getVoucherLabel())
                            .setKeyword(key)
                            .setRewardsDetails(variant.getRewardsDetails()
                                    .toArray(new String[variant.getRewardsDetails().size()]))
                            .setSubCategory(subCategory)
                            .setVariant(variant)
                            .build());
                }
            }
        }
        // The new rows are built before clearing, so the old list stays untouched if any step
        // above throws.
        this.mVoucherDataList.clear();
        this.mVoucherDataList.addAll(voucherDetailsList);
        // A full refresh redraws every row; no item-level change events are sent.
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes to it affect the adapter directly.
     */
    public List<VoucherDetails> getData() {
        return mVoucherDataList;
    }
}
