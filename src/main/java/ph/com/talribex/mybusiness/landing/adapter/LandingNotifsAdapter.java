/*
 * ViewPager adapter whose pages are ready-made views passed in by the caller, shown in list order.
 * Pages are added to and removed from the container on demand rather than inflated here.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LandingNotifsAdapter extends PagerAdapter {

    int ctr;
    Context mContext;
    List<View> notifViews;

    public LandingNotifsAdapter(Context context, List<View> views){
        this.notifViews = views;
        this.mContext = context;
        ctr=0;
    }

    @Override
    public int getCount() {
        return notifViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself, so a page matches only its own view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserting at index 0 changes only the child order in the container, not the pager
        // position; the same view is returned as the page key.
        container.addView(notifViews.get(position),0);
        return notifViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every page count as changed on notifyDataSetChanged, so
        // the pager removes and re-adds all pages and edits to the list appear.
        return POSITION_NONE;
    }
}
