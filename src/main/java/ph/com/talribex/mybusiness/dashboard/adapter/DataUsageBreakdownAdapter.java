/*
 * Fills a RecyclerView with one row per DataUsageData item. Each row shows the item's name, a
 * bulleted "remaining out of quota" line with units, an expiry date reformatted from an ISO
 * timestamp, and a note when there is one. The "currently in use" label can appear only on the
 * first row, and only when the constructor flag allows it.
 */
package ph.com.talribex.mybusiness.dashboard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.DataUsageData;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class DataUsageBreakdownAdapter extends RecyclerView.Adapter<DataUsageBreakdownAdapter.ViewHolder> {

    /**
     * Kept as the list passed in, not a copy. Changes to that list show up only after the adapter
     * is notified.
     */
    private List<DataUsageData> values;
    private Context context;
    /**
     * Constructor flag. When false, no row ever shows the "currently in use" label.
     */
    private boolean mShowCurrentlyInUse = false;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.currently_in_use_status) TextView tvCurrentlyInUse;
        @BindView(R.id.tv_prepaid_breakdown_item_title) TextView tvTitle;
        @BindView(R.id.tv_prepaid_breakdown_item_subtitle) TextView tvSubTitle;
        @BindView(R.id.tv_prepaid_breakdown_item_validity) TextView tvValidity;
        @BindView(R.id.tv_prepaid_breakdown_item_note) TextView tvNote;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public DataUsageBreakdownAdapter(Context context, List<DataUsageData> myValues, final boolean shouldShowCurrentlyInUse) {
        values = myValues;
        this.context = context;
        mShowCurrentlyInUse = shouldShowCurrentlyInUse;
    }

    @Override
    public DataUsageBreakdownAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_prepaid_subscription_item, parent, false);
        return new DataUsageBreakdownAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DataUsageBreakdownAdapter.ViewHolder holder, final int position) {
        // Visibility is set on every bind, not only for row 0. Holders are recycled, so a holder
        // reused from the first row would otherwise stay VISIBLE.
        holder.tvCurrentlyInUse.setVisibility(position == 0 && mShowCurrentlyInUse ? View.VISIBLE : View.GONE);
        // An empty or missing name still writes "" so a recycled row does not keep an earlier
        // title.
        if (!ValidationUtils.isEmpty(values.get(position).getName()))
            holder.tvTitle.setText(values.get(position).getName());
        else
            holder.tvTitle.setText("");
        // The remaining value and its unit are joined, for example 1.5 and "GB" give "1.5GB". The
        // quota unit is appended after the whole formatted x_left_out_of_x string, not inside it.
        // The result is then wrapped by bullet_x.
        holder.tvSubTitle.setText(context.getResources().getString(R.string.bullet_x, context.getResources().getString(R.string.x_left_out_of_x, values.get(position).getRemaining() + values.get(position).getRemainingUOM(), values.get(position).getQuota()) + values.get(position).getQuotaUOM()));
        // The expiry timestamp is parsed with the millisecond ISO pattern ending in a literal Z.
        // It is shown as abbreviated month, day, year and 12-hour time.
        holder.tvValidity.setText(context.getResources().getString(R.string.valid_until_x, DateUtils.formatStringDateInUTC(values.get(position).getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy, h:mm a")));
        // The note view is hidden when there is no note, so recycled rows do not show an older
        // note.
        if (!ValidationUtils.isEmpty(values.get(position).getNote())) {
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText(values.get(position).getNote());
        } else {
            holder.tvNote.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }
}
