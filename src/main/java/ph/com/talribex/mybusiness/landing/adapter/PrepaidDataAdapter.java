/*
 * Shows a list of PromoData as prepaid data rows in a RecyclerView, each with price, allocation,
 * validity, name, status badge and a select button. onCreateViewHolder inflates item_prepaid_data,
 * and the ViewHolder binds its views. onBindViewHolder then fills every view for the row's promo,
 * resetting visibility, enabled state and the extra HOMESURF15 details view because holders are
 * reused across rows. Tapping the button stores the amount and total in AccessTokenPrefs and then
 * passes the promo to the PromoListener.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.EnhanceHS15DetailsView;
import ph.com.talribex.mybusiness.dao.model.PromoData;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.landing.util.PromoListener;
import ph.com.talribex.mybusiness.utils.StringFormatUtils;
import ph.com.talribex.mybusiness.utils.TextUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

// PrepaidData adapter for RecyclerView
public class PrepaidDataAdapter extends RecyclerView.Adapter<PrepaidDataAdapter.ViewHolder> {

    /**
     * Opt-in keyword, compared ignoring case, that marks the add-ons that get the extra details
     * view and the enableHomesurf15 rule.
     */
    private static final String HOMESURF15 = "HOMESURF15";

    private Context context;

    private PromoListener promoListener;

    private LinearLayout currentContainer;

    private PromoData currentPromoData;

    private List<PromoData> values;

    /**
     * Enabled state for the select button on HOMESURF15 add-on rows; the button on every other row
     * is enabled.
     */
    private boolean enableHomesurf15;

    // Pass in the context and promo list object array into the constructor
    public PrepaidDataAdapter(Context context, List<PromoData> values, PromoListener promoListener, boolean enableHomesurf15) {
        this.enableHomesurf15 = enableHomesurf15;
        this.context = context;
        // The list is kept by reference, so later changes the caller makes to it show up in later
        // binds and counts.
        this.values = values;
        this.promoListener = promoListener;
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View view = inflater.inflate(R.layout.item_prepaid_data, parent, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PromoData data = values.get(position);
        // Stamps the shared model as a regular promo. The tack-on adapter stamps true, so an
        // object in both lists carries the mark of whichever adapter bound it last.
        data.setTackOn(false);

        String sPrice;
        // The plain layout is used only when the free unit is empty and the free amount is null.
        // For example, alloc 1 with uom GB gives "1 GB", while alloc 1 GB with a free 500 MB gives
        // "1GB + FREE 500MB" and moves the price to tvPrice2.
        if (ValidationUtils.isEmpty(data.getFreeAllocUom()) && (data.getFreeAlloc() == null)) {
            sPrice = data.getAlloc().toString() + " " + data.getAllocUom();
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice2.setVisibility(View.GONE);
            // Scale 2 with half-even rounding turns an exact 12.345 into 12.34 and 12.355 into
            // 12.36 before formatting.
            holder.tvPrice.setText(TextUtils.formatAsCurrency(values.get(position).getPrice().setScale(2, BigDecimal.ROUND_HALF_EVEN), "for PhP"));
        } else {
            sPrice = data.getAlloc().toString() + data.getAllocUom() + " + FREE " + data.getFreeAlloc() + data.getFreeAllocUom();
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPrice2.setVisibility(View.VISIBLE);
            holder.tvPrice2.setText(TextUtils.formatAsCurrency(values.get(position).getPrice().setScale(2, BigDecimal.ROUND_HALF_EVEN), "for PhP"));
        }

        holder.tvAddOn.setText(values.get(position).getAddOnDescription());
        holder.tvSize.setText(sPrice + " " + values.get(position).getDescription());

        String sValidityNAddOn;
        // A validity of 0 hides the line and leaves its old text in place. Otherwise, for example,
        // 7 and days give "Valid for 7 days", and add-ons get the add-on string appended after a
        // comma.
        if (data.getValidity() == 0){
            holder.tvValidity.setVisibility(View.GONE);
        } else {
            sValidityNAddOn = "Valid for " + Integer.toString(data.getValidity()) + " " + data.getValidityUom();
            if (data.isAddon()) {
                sValidityNAddOn += ", " + context.getString(R.string.add_on_for_gs50);
            }
            holder.tvValidity.setVisibility(View.VISIBLE);
            holder.tvValidity.setText(sValidityNAddOn);
        }

        holder.tvDesc.setText(StringFormatUtils.removeNewLine(values.get(position).getName()));

        final String uom = data.getDescription();
        if (!ValidationUtils.isEmpty(uom)) {
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText(uom);
        } else {
            holder.tvNote.setVisibility(View.GONE);
        }

        // The price is saved with its centavos, and the total adds the stored convenience fee.
        // Both values are saved before the listener is told.
        holder.btnShareAPromo.setOnClickListener(v -> {
            AccessTokenPrefs.savePaymentAmount(values.get(position).getPrice().floatValue());
            // Float sum; for example, a price of 50.00 and a fee of 10 store 60.0.
            float totalAmount = values.get(position).getPrice().floatValue() + AccessTokenPrefs.getConvenienceFee();
            AccessTokenPrefs.savePaymentTotalAmount(totalAmount);
            promoListener.onPromoSelected(values.get(position));
        });

        holder.tvNote.setVisibility(View.GONE);
        // isAddon is tested first, so the keyword is read only for add-ons.
        if (data.isAddon() && data.getOptinKeyword().equalsIgnoreCase(HOMESURF15)) {
            holder.btnShareAPromo.setEnabled(enableHomesurf15);
            String addOnDesc = data.getAddOnDescription();
            // The details view is created once per holder and appended to its container, then only
            // updated while the holder keeps showing such rows.
            if (holder.enhanceHS15DetailsView == null) {
                holder.enhanceHS15DetailsView = new EnhanceHS15DetailsView(context);
                holder.container.addView(holder.enhanceHS15DetailsView);
            }
            holder.enhanceHS15DetailsView.setAddOnDescription(addOnDesc);
        } else {
            // Reset because a reused holder may have come from a disabled HOMESURF15 row.
            holder.btnShareAPromo.setEnabled(true);
            if (holder.enhanceHS15DetailsView != null) {
                // Removing and forgetting the details view keeps it from showing under a promo it
                // does not belong to.
                holder.container.removeView(holder.enhanceHS15DetailsView);
                holder.enhanceHS15DetailsView = null;
            }
        }

        // Constant-first comparison makes a null status fall through to the hidden badge. NEW is
        // red, UPDATED is orange, and any other value hides the badge.
        if ("NEW".equalsIgnoreCase(data.getDisplayStatus())) {
            holder.tvStatus.setText("NEW");
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_rounded_red));
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else if ("UPDATED".equalsIgnoreCase(data.getDisplayStatus())) {
            holder.tvStatus.setText("UPDATED");
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_rounded_orange));
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        return values.size();
    }

    public void setPromos(List<PromoData> data) {
        // Only swaps the reference. The RecyclerView redraws rows when a notify method is called
        // on this adapter.
        values = data;
    }


    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvPrice;

        TextView tvPrice2;

        TextView tvSize;

        TextView tvValidity;

        TextView tvDesc;

        TextView tvNote;

        TextView tvAddOn;

        TextView tvStatus;

        Button btnShareAPromo;

        LinearLayout container;

        /**
         * Not bound from the layout. onBindViewHolder creates, reuses and removes it, and it is
         * null after any bind of a row without HOMESURF15 details.
         */
        EnhanceHS15DetailsView enhanceHS15DetailsView;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {

            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            // Fills the view fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
