/*
 * Shows an array of PromoData as a single-choice list of radio rows and reports each pick to a
 * KYCRewardsListener. onBindViewHolder writes an item's name, description and checked flag into a
 * row, then installs a checked-change listener. That listener keeps one selection by unchecking
 * the previously checked radio and clearing its data flag. The checked state lives in the
 * PromoData objects, so it survives row recycling, while lastRadio and lastCheckedPos follow the
 * current choice across rows.
 */
package ph.com.talribex.mybusiness.kyc.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.model.PromoData;

public class KYCRewardsAdapter extends RecyclerView.Adapter<KYCRewardsAdapter.KYCRewardsViewHolder> {
    private Context context;
    private PromoData[] data;
    /**
     * The last checked position and radio are kept per instance of this adapter; row is static and
     * shared by every instance.
     */
    private int lastCheckedPos;
    private RadioButton lastRadio;
    private static int row;
    private KYCRewardsListener kycRewardsListener;

    public KYCRewardsAdapter(Context c, PromoData[] data, KYCRewardsListener listener) {
        this.context = c;
        this.data = data;
        this.kycRewardsListener = listener;
    }

    public interface KYCRewardsListener {
        void selectKYCReward(PromoData data);
    }

    @Override
    public KYCRewardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kyc_reward_item, parent, false);
        KYCRewardsViewHolder rvh = new KYCRewardsViewHolder(v);
        return rvh;
    }

    @Override
    public void onBindViewHolder(final KYCRewardsViewHolder holder, final int position) {
        // Remember the first item as the checked one when it starts out checked
        if (position == 0 && data[position].isChecked()) {
            lastRadio = holder.rbKYCReward;
            lastCheckedPos = 0;
        }

        holder.tvKYCRewardTitle.setText(data[position].getName());
        holder.tvKYCRewardSubtitle.setText(data[position].getDescription());
        // Detached first so that setChecked on a recycled row does not fire the listener left over
        // from the row's previous position.
        holder.rbKYCReward.setOnCheckedChangeListener(null);
        holder.rbKYCReward.setChecked(data[position].isChecked());
        // The position is stored on the radio so the listener can read it back from the button it
        // receives.
        holder.rbKYCReward.setTag(new Integer(position));

        holder.rbKYCReward.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The title turns brand blue on every change, and the unchecked branch below turns it
            // dark grey again.
            holder.tvKYCRewardTitle.setTextColor(context.getResources().getColor(R.color.bb_brand_blue));
            RadioButton rb = (RadioButton) compoundButton;
            int pos = (Integer) rb.getTag();
            if (rb.isChecked()) {
                kycRewardsListener.selectKYCReward(data[position]);
                if (lastRadio != null) {
                    // Example: item 0 is checked and the user taps item 2. This call fires item
                    // 0's own listener with isChecked false, which greys its title and sets
                    // lastRadio to null. Back here, data[0] is cleared, then lastRadio and
                    // lastCheckedPos become item 2's radio and 2.
                    lastRadio.setChecked(false);
                    data[lastCheckedPos].setChecked(false);
                }

                lastRadio = rb;
                lastCheckedPos = pos;
            } else {
                holder.tvKYCRewardTitle.setTextColor(context.getResources().getColor(R.color.bb_dark_grey));
                lastRadio = null;
            }
            data[pos].setChecked(rb.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public class KYCRewardsViewHolder extends RecyclerView.ViewHolder {

        RadioButton rbKYCReward;
        TextView tvKYCRewardTitle;
        TextView tvKYCRewardSubtitle;

        public KYCRewardsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
