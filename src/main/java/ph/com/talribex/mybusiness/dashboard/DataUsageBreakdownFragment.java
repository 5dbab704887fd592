/*
 * A fragment that only inflates the fragment_data_usage_breakdown layout, without attaching it to
 * the container itself, and adds no behaviour of its own.
 */
package ph.com.talribex.mybusiness.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ph.com.talribex.mybusiness.R;

public class DataUsageBreakdownFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data_usage_breakdown, container, false);
    }
}
