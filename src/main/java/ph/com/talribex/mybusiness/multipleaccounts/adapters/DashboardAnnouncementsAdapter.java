/*
 * Shows announcements in a RecyclerView. Each row gets a title, a message and a footer, and
 * tapping the footer reports that announcement to the listener and highlights the row. The
 * response in values feeds getItemCount and onBindViewHolder. getValues and setValues let callers
 * read it or swap it, and after a swap they must notify the adapter themselves. The field row
 * keeps the last tapped position across binds and picks the footer color.
 */
package ph.com.talribex.mybusiness.multipleaccounts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsDetailsResponse;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsResponse;

public class DashboardAnnouncementsAdapter extends RecyclerView.Adapter<DashboardAnnouncementsAdapter.ViewHolder> {

    private Context context;
    private DashboardAnnouncementsListener listener;
    private MultipleAccountsAnnouncementsResponse values;
    /**
     * This is the position of the last tapped footer. Its start value of -1 matches no position,
     * so no footer starts highlighted.
     */
    private int row = -1;

    public DashboardAnnouncementsAdapter(Context context, MultipleAccountsAnnouncementsResponse values, DashboardAnnouncementsListener listener) {
        this.context = context;
        this.values = values;
        this.listener = listener;
    }

    public MultipleAccountsAnnouncementsResponse getValues() {
        // A null response or an empty result list is replaced by an empty one that this adapter
        // keeps, so callers never get null and what they add to it stays.
        if (values == null) {
            values = new MultipleAccountsAnnouncementsResponse();
        }
        if (values.getResults().size() == 0) {
            values.setResults(new ArrayList<>());
        }
        return values;
    }

    public void setValues(MultipleAccountsAnnouncementsResponse values) {
        this.values = values;
    }

    @Override
    public DashboardAnnouncementsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_accounts_announcement, parent, false);
        return new DashboardAnnouncementsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardAnnouncementsAdapter.ViewHolder holder, final int position) {
        // The result list must hold an entry for every position that getItemCount reports.
        final MultipleAccountsAnnouncementsDetailsResponse data = values.getResults().get(position);

        holder.tv_announcement_header.setText(data.getTitle());
        holder.tv_announcement_details.setText(data.getMessage());
        // A message longer than 115 characters, for example one of 120, gets an end ellipsis. If
        // it has no footer of its own, it also gets the read-more footer below.
        if(data.getMessage().length() > 115){
            holder.tv_announcement_details.setEllipsize(TextUtils.TruncateAt.END);
        }

        // The footer is chosen in order: the item's own footer first, then read-more for long
        // messages, and otherwise empty text. The empty text also clears a footer left on a
        // recycled holder.
        if(data.getFooter() != null && data.getFooter().length() > 0){
            holder.tv_announcement_footer.setText(data.getFooter());
        }
        else if(data.getMessage().length() > 115){
            holder.tv_announcement_footer.setText(context.getResources().getString(R.string.multiple_accounts_dashboard_announcement_read_more));
        }
        else {
            holder.tv_announcement_footer.setText("");
        }

        // A callback is attached only when none exists, so rebinding the same item keeps the first
        // one. This callback logs created_by with the message and returns "0".
        if(data.getAnnouncementsResponseInterface() == null) {
            data.setAnnouncementsResponseInterface(new MultipleAccountsAnnouncementsDetailsResponse.AnnouncementsResponseInterface() {
                @Override
                public String onClickAnnouncementInterface() {
                    Log.e(data.getCreated_by()+"",data.getMessage()+"");
                    return "0";
                }
            });
        }

        holder.tv_announcement_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rows are rebound on a later layout pass, and by then row already holds the
                // tapped position, so the highlight moves to this row.
                notifyDataSetChanged();
                row = position;
                listener.onClickAnnouncements(data);

            }
        });

        // Both branches set a color because a recycled holder keeps whatever color it had before.
        if (row == position) {
            holder.tv_announcement_footer.setTextColor(context.getResources().getColor(R.color.bb_brand_blue));
        } else {
            holder.tv_announcement_footer.setTextColor(context.getResources().getColor(R.color.bb_tertiary_blue));
        }
    }

    @Override
    public int getItemCount() {
        // values and its result list must be non-null before the list is laid out.
        return values.getResults().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_announcement_header)
        TextView tv_announcement_header;
        @BindView(R.id.tv_announcement_details)
        TextView tv_announcement_details;
        @BindView(R.id.tv_announcement_footer)
        TextView tv_announcement_footer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
