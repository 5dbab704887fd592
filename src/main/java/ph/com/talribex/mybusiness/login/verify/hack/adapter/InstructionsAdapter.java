/*
 * Builds a three-page swipeable set of modem setup instructions. Each page pairs a title and a
 * message from string resources with an icon picked by the vendor name passed in. The constructor
 * fills three parallel arrays, and instantiateItem reads the same position from each, so every
 * array needs at least as many entries as titles, whose length getCount returns. Each page is an
 * inflated view added to the container, and destroyItem removes that same view object, which
 * isViewFromObject matches by equality.
 */
package ph.com.talribex.mybusiness.login.verify.hack.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ph.com.talribex.mybusiness.R;

public class InstructionsAdapter extends PagerAdapter {

    private String[] titles;
    private String[] msgs;
    private int [] instructionsIcons;
    private Context mContext;
    private String selectedVendor;

    public InstructionsAdapter(String preferredVendor, Context context) {

        selectedVendor = preferredVendor;
        mContext = context;
        titles = new String[] {
                mContext.getString(R.string.inst_title1),
                mContext.getString(R.string.inst_title2),
                mContext.getString(R.string.inst_title3)};
        msgs = new String[] {
                mContext.getString(R.string.inst_msg1),
                mContext.getString(R.string.inst_msg2),
                mContext.getString(R.string.inst_msg3)};

        // Vendor names are compared exactly and case-sensitively, so any other name falls to the
        // last branch; a null preferredVendor throws NullPointerException here.
        if (selectedVendor.equals("Shanghai Boost")) {
            instructionsIcons = new int[] {
                    R.drawable.img_shanghai_front,
                    R.drawable.img_shanghai_back,
                    R.drawable.android_settings };
        } else if (selectedVendor.equals("Huawei")) {
            // Huawei shares the Shanghai back image; only the front picture differs.
            instructionsIcons = new int[] {
                    R.drawable.img_huawei_front,
                    R.drawable.img_shanghai_back,
                    R.drawable.android_settings };
        } else {
            instructionsIcons = new int[] {
                    R.drawable.img_thebox_front,
                    R.drawable.img_thebox_back,
                    R.drawable.android_settings };
        }

    }

    /**
     * Same pages with the given three icons in place of the vendor's.
     */
    protected InstructionsAdapter(Context context, int[] instructionsIcons) {
        // Delegating first loads the titles and messages, and the default-branch icons it builds
        // are then replaced; the supplied array needs at least getCount entries or instantiateItem
        // throws ArrayIndexOutOfBoundsException.
        this("", context);
        this.instructionsIcons = instructionsIcons;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_modem_instructions, container, false);
        container.addView(view, 0);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);

        ivIcon.setImageResource(instructionsIcons[position]);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(titles[position]);

        if ( position == 0 ) {

            SpannableString msgSpan = new SpannableString(msgs[position]);
            ImageSpan icon = new ImageSpan(mContext, R.drawable.ic_img_wifi2);
            // Spans the single character from index 13 up to 14 of the first message with the wifi
            // drawable, so that message must be at least 14 characters long or setSpan throws
            // IndexOutOfBoundsException.
            msgSpan.setSpan(icon,13,14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvMsg.setText(msgSpan);
        } else if( position == 2) {
            // The third message is parsed as HTML, so its markup becomes styled spans instead of
            // literal tags.
            tvMsg.setText(Html.fromHtml(msgs[position]), TextView.BufferType.SPANNABLE);
        } else {
            tvMsg.setText(msgs[position]);
        }

        return view;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so a page matches only its
        // own view.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
