package ph.com.talribex.mybusiness.account;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ph.com.talribex.mybusiness.R;

/**
 * Postpaid account details with two tabs: the profile (name, e-mail, mobile) and the plan (fee,
 * speed, allowance). The profile tab opens first unless displayMyPlan was called.
 */
public class AccountDetailsPostpaidFragment extends Fragment {

    private static final int MY_PLAN_PAGE = 1;

    private boolean showMyPlan;

    public AccountDetailsPostpaidFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_details_postpaid2, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        TabLayout tabs = view.findViewById(R.id.tabs);

        // The pages live inside this fragment's view, so they use the child fragment manager.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        tabs.setupWithViewPager(viewPager);
        if (showMyPlan) {
            viewPager.setCurrentItem(MY_PLAN_PAGE);
        }
        return view;
    }

    /**
     * May be called right after the fragment is committed, before its view exists; the plan tab
     * is then selected when the view is created.
     */
    public void displayMyPlan() {
        showMyPlan = true;
        View view = getView();
        if (view != null) {
            ((ViewPager) view.findViewById(R.id.viewpager)).setCurrentItem(MY_PLAN_PAGE);
        }
    }

    /**
     * TITLES sets both the page count and the titles: position 0 is the profile, 1 the plan.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"My Profile", "My Plan"};

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == MY_PLAN_PAGE ? new PlanDetailsFragment() : ProfileDetailsFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }
}
