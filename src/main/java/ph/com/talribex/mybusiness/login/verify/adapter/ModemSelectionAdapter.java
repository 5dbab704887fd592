package ph.com.talribex.mybusiness.login.verify.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.login.verify.ModemSelectListener;

/**
 * Shows one row per modem name. Each row gets an image chosen by that name and a button that opens
 * instructions through the listener.
 */
public class ModemSelectionAdapter extends RecyclerView.Adapter<ModemSelectionAdapter.ModemSelectionViewHolder> {

    private Context context;
    private String[] modems;
    private ModemSelectListener modemSelectListener;
    /**
     * When true, the instructions button calls populateProceedInstructions; otherwise it calls
     * populateModemInstructions.
     */
    private boolean useHack;

    public ModemSelectionAdapter(Context context, String[] modems,
                                 ModemSelectListener modemSelectListener, boolean useHack) {
        this.context = context;
        this.modems = modems;
        this.modemSelectListener = modemSelectListener;
        this.useHack = useHack;
    }

    @Override
    public ModemSelectionAdapter.ModemSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modem_selection, parent, false);
        return new ModemSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModemSelectionViewHolder holder, int position) {
        // Names are matched exactly, case included. Any name other than "Huawei" or "Shanghai
        // Boost" gets the box images, and a null entry throws here.
        if (modems[position].equals("Huawei")) {
            holder.ivModem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.huawei));
        } else if (modems[position].equals("Shanghai Boost")) {
            holder.ivModem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shanghai_boost));
        } else {
            holder.ivModem.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.thebox));
        }
        holder.tvModem.setText(modems[position]);
        // A new listener is set on every bind. This replaces the one left on a recycled holder, so
        // a click always uses the name bound at this position.
        holder.btnInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches call showModemInstructions before filling in the images and name.
                if (useHack) {
                    modemSelectListener.showModemInstructions();
                    if (modems[position].equals("Huawei")) {
                        modemSelectListener.populateProceedInstructions(R.drawable.huawei, R.drawable.img_modem_huawei, modems[position]);
                    } else if (modems[position].equals("Shanghai Boost")) {
                        modemSelectListener.populateProceedInstructions(R.drawable.shanghai_boost, R.drawable.img_modem_shanghai, modems[position]);
                    } else {
                        modemSelectListener.populateProceedInstructions(R.drawable.thebox, R.drawable.img_modem_thebox, modems[position]);
                    }
                } else {
                    modemSelectListener.showModemInstructions();
                    if (modems[position].equals("Huawei")) {
                        modemSelectListener.populateModemInstructions(R.drawable.huawei, R.drawable.huawei_step_sg, modems[position]);
                    } else if (modems[position].equals("Shanghai Boost")) {
                        modemSelectListener.populateModemInstructions(R.drawable.shanghai_boost, R.drawable.shanghai_step, modems[position]);
                    } else {
                        modemSelectListener.populateModemInstructions(R.drawable.thebox, R.drawable.thebox_step, modems[position]);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so an empty array shows no rows.
        return modems.length;
    }

    public class ModemSelectionViewHolder extends RecyclerView.ViewHolder {
        ImageView ivModem;
        TextView tvModem;
        Button btnInstructions;

        public ModemSelectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
