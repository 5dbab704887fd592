/*
 * Adapts a list of volume-boost offers to RecyclerView rows. Each row shows the price, allocation
 * and validity, and its button hands that row's offer to the VolumeBoostListener. The constructor
 * stores the list reference as given, so the item count and each bind read whatever that list
 * holds at the time.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.landing.util.VolumeBoostListener;

public class VolumeBoostAdapter extends RecyclerView.Adapter<VolumeBoostAdapter.ViewHolder> {

    private Context context;
    private List<VolumeBoostData> values;
    private VolumeBoostListener volumeBoostListener;

    public VolumeBoostAdapter(Context context, List<VolumeBoostData> values, VolumeBoostListener volumeBoostListener) {
        this.context = context;
        this.values = values;
        this.volumeBoostListener = volumeBoostListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but the parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_volume_boost, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VolumeBoostData volumeBoostData = values.get(position);
        holder.sptxtPrice.setText("PhP " + volumeBoostData.getPrice());
        // Joins the allocation and its unit with no space and appends " -", so an allocation of 1
        // with unit GB reads "1GB -".
        holder.sptxtSize.setText(volumeBoostData.getAlloc() + volumeBoostData.getAllocUom() + " -");
        // The valid_for_x_days string takes two format arguments, the validity and its unit.
        holder.sptxValidity.setText(context.getString(R.string.valid_for_x_days, volumeBoostData.getValidity(), volumeBoostData.getValidityUom()));
        // Each bind of a recycled holder replaces the button's previous listener, and the new one
        // reports the offer at the position captured at bind time.
        holder.btnVolumeBoost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeBoostListener.onVolumeBoostSelected(values.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView sptxtPrice;
        TextView sptxtSize;
        TextView sptxValidity;
        Button btnVolumeBoost;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
