/*
 * Pager adapter that serves a prebuilt list of PremiumSubscriptionFragment pages by position.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PremiumSubscriptionAdapter extends FragmentPagerAdapter {

    private List<PremiumSubscriptionFragment> pagesList = new ArrayList<>();

    public PremiumSubscriptionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pagesList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return pagesList.get(i);
    }

    public void setPagesList(List<PremiumSubscriptionFragment> pagesList) {
        // Entries are copied into the adapter's own list, so later edits to the caller's list have
        // no effect. Null or empty input leaves zero pages, and notifyDataSetChanged then tells
        // the pager the count changed.
        this.pagesList.clear();

        if (pagesList != null && !pagesList.isEmpty()) {
            this.pagesList.addAll(pagesList);
        }

        notifyDataSetChanged();
    }
}
