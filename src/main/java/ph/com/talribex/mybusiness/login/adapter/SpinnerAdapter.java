/*
 * Feeds a Spinner from a list of any objects, showing each item's toString() text. The closed
 * selection uses item_spinner_selection and the open drop-down rows use item_spinner. Both methods
 * reuse a recycled row by reading its ViewHolder back from the view tag.
 */
package ph.com.talribex.mybusiness.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ph.com.talribex.mybusiness.R;

public class SpinnerAdapter extends BaseAdapter {

    private Context context;
    private List objects;

    public SpinnerAdapter(Context context, List<?> objects) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        // A recycled convertView is assumed to carry the ViewHolder tag set below; getView relies
        // on the same pattern.
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();

        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }

        vh.sptxtSpinnerName.setText(objects.get(position).toString());

        return convertView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh;

        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();

        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_selection, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }

        vh.sptxtSpinnerName.setText(objects.get(position).toString());

        return convertView;


    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id only identifies the same item while the list order
        // stays unchanged.
        return i;
    }


    static class ViewHolder {
        @BindView(R.id.sptxt_spinner_desc)
        TextView sptxtSpinnerName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
