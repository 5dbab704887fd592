package ph.com.talribex.mybusiness.login.verify.data;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.R;

/**
 * List of the ModemsRepo modems, one picture each (its main image). Tapping a row hands that
 * modem to the listener.
 */
public class GeneralModemSelectionAdapter extends RecyclerView.Adapter<GeneralModemSelectionAdapter.GeneralModemSelectionViewHolder> {

    private ArrayList<ModemsModel> modems;
    private Context context;
    private GeneralModemSelectListener generalModemSelectListener;

    public GeneralModemSelectionAdapter(Context context, ArrayList<ModemsModel> modems,
                                        GeneralModemSelectListener generalModemSelectListener) {
        this.context = context;
        this.modems = modems;
        this.generalModemSelectListener = generalModemSelectListener;
    }

    @Override
    public GeneralModemSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newmodem_selection, parent, false);
        return new GeneralModemSelectionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GeneralModemSelectionViewHolder holder, int position) {
        final ModemsModel modem = modems.get(position);
        Glide.with(context).load(modem.getMain_image_id()).into(holder.ivModem);
        holder.itemView.setOnClickListener(view -> generalModemSelectListener.selectModem(modem));
    }

    @Override
    public int getItemCount() {
        return modems.size();
    }

    public interface GeneralModemSelectListener {
        void selectModem(ModemsModel selectedModem);
    }

    class GeneralModemSelectionViewHolder extends RecyclerView.ViewHolder {

        ImageView ivModem;

        GeneralModemSelectionViewHolder(View view) {
            super(view);
            ivModem = view.findViewById(R.id.iv_modem);
        }
    }
}
