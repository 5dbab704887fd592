/*
 * RecyclerView adapter that shows a list of AddOns, one item_add_on row each, with icon, name,
 * price and validity. The list is read by position on every bind. Pressing a row's subscribe
 * button passes that row's AddOns to the AddOnsListenter given at construction.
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

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.temp.AddOns;
import ph.com.talribex.mybusiness.landing.util.AddOnsListenter;

public class AddOnsAdapter extends RecyclerView.Adapter<AddOnsAdapter.ViewHolder> {

    /**
     * The caller's list is stored as is, so changes to it appear only after the adapter is
     * notified of them.
     */
    private List<AddOns> values;
    private Context context;
    private AddOnsListenter addOnsListenter;

    public AddOnsAdapter(Context context, List<AddOns> values, AddOnsListenter addOnsListenter) {
        this.context = context;
        this.values = values;
        this.addOnsListenter = addOnsListenter;
    }

    @Override
    public AddOnsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_add_on, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddOnsAdapter.ViewHolder viewHolder, int i) {
        // Declared final so the click listener captures this position's item; a recycled holder
        // gets a new listener on each bind, replacing the old one.
        final AddOns addOns = values.get(i);
        Glide.with(context).load(addOns.getUrl()).into(viewHolder.civIcon);

        viewHolder.tvName.setText(addOns.getName());
        // For example, price 50 shows as "Php 50" and validity 30 shows as "Recurring 30-day
        // access".
        viewHolder.tvPrice.setText("Php " + addOns.getPrice());
        viewHolder.tvValidity.setText("Recurring " + addOns.getValidity() + "-day access");


        viewHolder.btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addOnsListenter.onSelectAddOn(addOns);
            }
        });
    }

    @Override
    public int getItemCount() {
        // values must be non-null, because its size is read directly.
        return values.size();
    }

    /**
     * Inner (non-static) holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircularImageView civIcon;
        TextView tvName;
        TextView tvPrice;
        TextView tvValidity;
        Button btnSubscribe;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
