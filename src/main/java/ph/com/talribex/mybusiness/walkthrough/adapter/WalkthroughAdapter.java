/*
 * Supplies the walkthrough pages to a ViewPager. Each page inflates item_splash and shows the
 * drawable from splashIcons and the string from titles at the same position. The page count is the
 * length of titles. The constructor reads all strings from resources up front. instantiateItem
 * adds the view to the container and returns it as the page key, which isViewFromObject checks and
 * destroyItem removes.
 */
package ph.com.talribex.mybusiness.walkthrough.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import ph.com.talribex.mybusiness.R;

public class WalkthroughAdapter extends PagerAdapter {
    private Context mContext;
    private View.OnClickListener mOnclickListener;

    private List<String> introMessages;
    private String[] titles;

    /**
     * Title size in scaled pixels (sp), applied to the first page only.
     */
    private final int TEXT_SIZE = 32;

    /**
     * Indexed in step with titles, so both arrays must keep the same length. getCount follows
     * titles, and a shorter icon array would throw ArrayIndexOutOfBoundsException on the last
     * pages.
     */
    private int[] splashIcons = new int[]{
            R.drawable.house,
            R.drawable.globe_model,
            R.drawable.walkthrough_data_usage,
            R.drawable.wifi
    };

    public WalkthroughAdapter(Context context, View.OnClickListener listener) {
        mContext = context;
        mOnclickListener = listener;
        introMessages = Arrays.asList(context.getResources().getStringArray(R.array.intro_messages));
        titles = new String[]{
                mContext.getString(R.string.walkthrough_title),
                mContext.getString(R.string.walkthrough_1),
                mContext.getString(R.string.walkthrough_2),
                mContext.getString(R.string.walkthrough_3)
        };
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the inflated view itself, so a page matches only
        // its own view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added by hand on the next line, at index 0.
        View view = inflater.inflate(R.layout.item_splash, container, false);
        container.addView(view, 0);

        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView title = (TextView) view.findViewById(R.id.title);

        // A new view is inflated for every position, so only page 0 needs the bold, larger title.
        // Other pages keep the layout's defaults.
        if (position == 0) {
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        }

        icon.setImageResource(splashIcons[position]);
        title.setVisibility(View.VISIBLE);
        title.setText(titles[position]);

        return view;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
