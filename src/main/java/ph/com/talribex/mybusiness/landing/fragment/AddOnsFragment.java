/*
 * Shows add-on promos as a divided vertical list under Mosby's MVP setup. Mosby calls
 * createPresenter, and the presenter's attachView parses the promo asset and calls displayAddOns,
 * which fills rvAddons. rvAddons is assigned by the binding in onCreateView and cleared in
 * onDestroyView, so the list can be filled only while the view exists.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;

import java.util.Arrays;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.landing.adapter.AddOnsAdapter;
import ph.com.talribex.mybusiness.landing.temp.AddOns;
import ph.com.talribex.mybusiness.landing.util.AddOnsListenter;

public class AddOnsFragment extends MvpFragment<AddOnsView, AddOnsPresenter> implements AddOnsView, AddOnsListenter {

    /**
     * Assigned by the rv_addons binding; null before onCreateView and after onDestroyView.
     */
    RecyclerView rvAddons;
    private AddOnsAdapter adapter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addons, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never ran, and then the unbind is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public AddOnsPresenter createPresenter() {
        return new AddOnsPresenter(getActivity());
    }

    @Override
    public void displayAddOns(AddOns[] addonsList) {
        // The fragment passes itself as the adapter's listener, so selections come back to
        // onSelectAddOn; Arrays.asList wraps the array as a fixed-size list over the same
        // elements.
        AddOnsAdapter adapter = new AddOnsAdapter(getActivity(), Arrays.asList(addonsList), this);
        rvAddons.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvAddons.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItem = new DividerItemDecoration(getActivity(),
                layoutManager.getOrientation());
        dividerItem.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_divider));
        rvAddons.addItemDecoration(dividerItem);
    }

    @Override
    public void onSelectAddOn(AddOns promo) {
    }

    @Override
    public void onSuccessSubscribeAddOn(AddOns promo) {

    }

    @Override
    public void onFailSubscribeAddOn() {

    }
}
