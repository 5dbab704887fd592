package ph.com.talribex.mybusiness.login.verify.data;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ph.com.talribex.mybusiness.R;

/**
 * Modem rows for the help screen: picture, name and an instructions button. Tapping a row picks
 * the modem (HelpModemSelectionListener); the row's button also opens its instructions at once:
 * the proceed steps when useHack is set, the how-to-connect steps otherwise.
 */
public class HelpModemSelectionAdapter extends RecyclerView.Adapter<HelpModemSelectionAdapter.HelpModemSelectionViewHolder> {

    private Context context;
    private List<ModemsModel> modems;
    private GeneralModemSelectListener modemSelectListener;
    private boolean useHack;
    private HelpModemSelectionListener helpModemSelectionListener;

    public HelpModemSelectionAdapter(Context context, List<ModemsModel> modems,
                                     GeneralModemSelectListener modemSelectListener, boolean useHack,
                                     HelpModemSelectionListener helpModemSelectionListener) {
        this.context = context;
        this.modems = modems;
        this.modemSelectListener = modemSelectListener;
        this.useHack = useHack;
        this.helpModemSelectionListener = helpModemSelectionListener;
    }

    @Override
    public HelpModemSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modem_selection, parent, false);
        return new HelpModemSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelpModemSelectionViewHolder holder, int position) {
        final ModemsModel modem = modems.get(position);
        holder.ivModem.setImageDrawable(ContextCompat.getDrawable(context, modem.getMain_image_id()));
        holder.tvModem.setText(modem.getName());

        holder.itemView.setOnClickListener(view -> helpModemSelectionListener.onSelectedModemHelp(modem, useHack));
        holder.btnInstructions.setOnClickListener(view -> {
            helpModemSelectionListener.onSelectedModemHelp(modem, useHack);
            modemSelectListener.showModemInstructions();
            if (useHack) {
                modemSelectListener.populateProceedInstructions(modem.getMain_image_id(), modem.getBack_image_id(), modem);
            } else {
                modemSelectListener.populateModemInstructions(modem.getMain_image_id(), modem.getBack_image_id(), modem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modems.size();
    }

    public interface HelpModemSelectionListener {
        void onSelectedModemHelp(ModemsModel modemsModel, boolean isHack);
    }

    class HelpModemSelectionViewHolder extends RecyclerView.ViewHolder {
        ImageView ivModem;
        TextView tvModem;
        Button btnInstructions;

        HelpModemSelectionViewHolder(View itemView) {
            super(itemView);
            ivModem = itemView.findViewById(R.id.iv_modem);
            tvModem = itemView.findViewById(R.id.tv_modem_name);
            btnInstructions = itemView.findViewById(R.id.btn_viewinstructions);
        }
    }
}
