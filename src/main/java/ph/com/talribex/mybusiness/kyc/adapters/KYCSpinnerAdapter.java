/*
 * Adapts a list of arbitrary objects to a spinner, showing each item's toString() in one text
 * view. getView and getDropDownView both reuse the ViewHolder kept in a recycled row's tag, and
 * inflate a new row when none is passed. Item ids are simply the positions.
 */
package ph.com.talribex.mybusiness.kyc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import ph.com.talribex.mybusiness.R;

public class KYCSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List objects;

    public KYCSpinnerAdapter(Context context, List<?> objects) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_kyc, parent, false);
            // The holder sets the text color only once, from the position the row was created for.
            // getView does not reset it, so a recycled view of the closed spinner keeps that first
            // color.
            holder = new ViewHolder(context, position, convertView);
            convertView.setTag(holder);
        }

        // A null element in the list throws NullPointerException here.
        holder.sptxtSpinnerName.setText(objects.get(position).toString());

        return convertView;
    }

    // The first dropdown entry is drawn in light grey, the rest in dark grey
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_kyc, parent, false);
            holder = new ViewHolder(context, position, convertView);
            convertView.setTag(holder);
        }

        // The color is set again on every call because dropdown rows are reused across positions.
        // For example, a view first built for position 0 and reused for position 3 is switched
        // from light to dark grey.
        if (position == 0) {
            holder.sptxtSpinnerName.setTextColor(context.getResources().getColor(R.color.bb_light_grey));
        } else {
            holder.sptxtSpinnerName.setTextColor(context.getResources().getColor(R.color.bb_dark_grey));
        }

        holder.sptxtSpinnerName.setText(objects.get(position).toString());

        return convertView;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView sptxtSpinnerName;

        public ViewHolder(Context c, int position, View v) {
            ButterKnife.bind(this, v);
            if (position == 0) {
                sptxtSpinnerName.setTextColor(c.getResources().getColor(R.color.bb_light_grey));
            } else {
                sptxtSpinnerName.setTextColor(c.getResources().getColor(R.color.bb_dark_grey));
            }
        }
    }
}
