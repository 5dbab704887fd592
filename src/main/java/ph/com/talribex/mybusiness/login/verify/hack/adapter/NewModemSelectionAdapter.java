/*
 * Shows modem vendor names as a list of images and reports the tapped name to the listener.
 * onCreateViewHolder inflates one row per holder, ButterKnife fills its ivModem, and
 * onBindViewHolder loads the picture matching the name with Glide and sets the row's click
 * handler. The modems array is kept as passed, not copied.
 */
package ph.com.talribex.mybusiness.login.verify.hack.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.verify.hack.NewModemSelectListener;

public class NewModemSelectionAdapter extends RecyclerView.Adapter<NewModemSelectionAdapter.NewModemSelectionViewHolder> {

    private String [] modems;
    private Context context;
    private NewModemSelectListener newModemSelectListener;

    public NewModemSelectionAdapter(Context context, String [] modems, NewModemSelectListener newModemSelectListener) {
        this.context = context;
        this.modems = modems;
        this.newModemSelectListener = newModemSelectListener;
    }

    @Override
    public NewModemSelectionAdapter.NewModemSelectionViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newmodem_selection, parent, false);
        return new NewModemSelectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewModemSelectionViewHolder holder, final int position) {

        // Names must match exactly; any name other than the two listed shows the thebox image, and
        // a null entry throws NullPointerException.
        if (modems[position].equals("Huawei")) {
            Glide.with(context).
                    load(R.drawable.huawei).into(holder.ivModem);
        } else if (modems[position].equals("Shanghai Boost")) {
            Glide.with(context).
                    load(R.drawable.shanghai_boost).into(holder.ivModem);
        } else {
            Glide.with(context).
                    load(R.drawable.thebox).into(holder.ivModem);
        }

        // Each bind replaces the row's previous click handler, and the handler captures the
        // position from bind time, so it reads whatever name sits at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newModemSelectListener.selectModem(modems[position]);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modems.length;
    }

    public class NewModemSelectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_modem) ImageView ivModem;

        public NewModemSelectionViewHolder(View view) {
            super(view);
            // Fills ivModem through the generated binding class for this holder.
            ButterKnife.bind(this, view);
        }

    }

}
