package ph.com.talribex.mybusiness.landing.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.AddOnsLearnMoreActivity;
import ph.com.talribex.mybusiness.landing.temp.AddOns;

public class SubscribedAddOnsAdapter extends RecyclerView.Adapter<SubscribedAddOnsAdapter.ViewHolder>{
    private Context context;

    private List<AddOns> values;

    // Pass in the context and promo list object array into the constructor
    public SubscribedAddOnsAdapter(Context context, List<AddOns> values) {
        // The context both loads icons and starts the learn-more activity. Starting an activity
        // from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws, so an Activity
        // context is expected.
        this.context = context;
        this.values = values;
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public SubscribedAddOnsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View view = inflater.inflate(R.layout.item_curr_add_on, parent, false);

        // Return a new holder instance
        return new SubscribedAddOnsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubscribedAddOnsAdapter.ViewHolder holder, final int position) {
        AddOns addOns = values.get(position);

        // Glide ties the request to the context's lifecycle. Loading into a recycled view replaces
        // that view's earlier request.
        Glide.with(context).load(addOns.getUrl()).into(holder.civIcon);
        holder.tvName.setText(addOns.getName());
    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        return values.size();
    }


    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder{

        CircularImageView civIcon;

        TextView tvName;

        TextView tvExpiration;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {

            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            // Binding also attaches the learn-more click listener to this row.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The binding's click listener on tv_learnmore calls this. It opens the same screen
         * whichever add-on row was tapped.
         */
        public void onClickLearnMore(){
            context.startActivity(new Intent(context, AddOnsLearnMoreActivity.class));
        }
    }
}
