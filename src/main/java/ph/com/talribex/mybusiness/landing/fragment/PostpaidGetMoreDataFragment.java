/*
 * Hosts a two-tab pager, Data and Add-ons, for getting more data. onCreateView binds viewPager and
 * then attaches a PagerAdapter built on the child fragment manager, so the tab fragments are
 * nested inside this one. The first tab is always a VolumeBoostFragment; the second depends on the
 * current user's account type, AddOnsFragment for POSTPAID and PrepaidGetMoreDataFragment
 * otherwise.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class PostpaidGetMoreDataFragment extends Fragment {
    ViewPager viewPager;

    private PagerAdapter adapter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_postpaid_get_more_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set after bind because viewPager is null until the binding assigns it.
        adapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * Its length is the page count, so getItem and getPageTitle only see positions 0 and 1.
         */
        private final String[] TITLES = {"Data", "Add-ons"};

        private VolumeBoostFragment mVolumeBoostFragment;
        private PrepaidGetMoreDataFragment mPrepaidGetMoreDataFragment;
        private AddOnsFragment mAddOnsFragment;

        /**
         * All three candidate fragments are created up front, and getItem hands back these
         * instances.
         */
        public PagerAdapter(FragmentManager fm) {
            super(fm);
            mVolumeBoostFragment = new VolumeBoostFragment();
            mPrepaidGetMoreDataFragment = new PrepaidGetMoreDataFragment();
            mAddOnsFragment = new AddOnsFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                if (mVolumeBoostFragment == null) {
                    return new VolumeBoostFragment();
                }
                return mVolumeBoostFragment;
            }

            // The account type is read from the DAO each time the manager asks for page 1; for a
            // user whose type equals POSTPAID it returns AddOnsFragment, and any other value gives
            // the prepaid screen.
            if (AccountDao.getUserById(LoginStatePrefs.getCurrentUserId()).getAccountType().equals("POSTPAID")) {
                if (mAddOnsFragment == null) {
                    return new AddOnsFragment();
                }
                return mAddOnsFragment;
            }

            if (mPrepaidGetMoreDataFragment == null) {
                return new PrepaidGetMoreDataFragment();
            }
            return mPrepaidGetMoreDataFragment;
        }
    }

}
