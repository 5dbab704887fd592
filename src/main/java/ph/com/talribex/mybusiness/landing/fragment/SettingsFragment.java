/*
 * Settings screen that inflates content_settings, fills a version label with the app's version
 * name and code, and opens the data alert settings or change PIN screen on click; its view field
 * and click wiring come from SettingsFragment_ViewBinding.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ph.com.talribex.mybusiness.DataAlertSettingsActivity;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.ChangePinActivity;
import ph.com.talribex.mybusiness.utils.AppUtils;

public class SettingsFragment extends Fragment {

    private Unbinder unbinder;

    /**
     * Package-private so the binding class can assign it; it is null before binding and after
     * unbind.
     */
    TextView tvVersionName;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_settings, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The version code is concatenated with an empty string so both format arguments are
        // passed as Strings.
        tvVersionName.setText(String.format(getString(R.string.version_x),
                AppUtils.getVersionName(getActivity()), ""+ AppUtils.getVersionCode(getActivity())));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a view destroyed before binding ran.
        if (unbinder != null)
            unbinder.unbind();
    }

    void onClickDataUsageSettings() {
        startActivity(new Intent(getActivity(), DataAlertSettingsActivity.class));
    }

    void onClickChangePIN() {
        startActivity(new Intent(getActivity(), ChangePinActivity.class));
    }
}
