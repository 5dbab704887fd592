package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ph.com.talribex.mybusiness.R;

/**
 * Voucher tabs: one page per entry of the voucher menu, each tab drawn with its own title view.
 */
public class VoucherFragment extends Fragment {

    TabLayout tabs;
    ViewPager viewpager;

    private Unbinder unbinder;

    public VoucherFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The pages live inside this fragment's view, so they use the child fragment manager.
        VoucherTabPagerAdapter adapter = new VoucherTabPagerAdapter(getChildFragmentManager(), getContext());
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        // setupWithViewPager rebuilds the tabs, so the custom views go on afterwards.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
