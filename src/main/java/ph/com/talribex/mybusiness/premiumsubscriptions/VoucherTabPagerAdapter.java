/*
 * Supplies a fixed three-tab pager whose fragments are created by class name from ArrayConstant's
 * menu array and titled from R.array.voucher_menu_items. instantiateItem and destroyItem keep
 * registeredFragments in step with the pager, so getRegisteredFragment returns the live fragment
 * at a position, or null once it has been destroyed.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.constants.ArrayConstant;

public class VoucherTabPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = VoucherTabPagerAdapter.class.getSimpleName();
    /**
     * Both the menu array and voucher_menu_items must have at least three entries, or getItem and
     * the title lookups throw ArrayIndexOutOfBoundsException.
     */
    protected static final int count = 3;
    private Context context;
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public VoucherTabPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    private String getFragmentName(int position) {
        return ArrayConstant.getInstance().getMenu()[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Fragment.instantiate builds the class by name with no arguments, so each menu entry must
        // name a Fragment subclass with a public no-argument constructor.
        return Fragment.instantiate(context, getFragmentName(position), null);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a restored fragment instead of calling getItem, so this
        // records whichever instance is actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }


    public View getTabView(int position) {
        String[] title = context.getResources().getStringArray(R.array.voucher_menu_items);

        View v = LayoutInflater.from(context).inflate(R.layout.item_voucher_tab, null);
        TextView txtName = v.findViewById(R.id.title);
        txtName.setText(title[position]);
        return v;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String[] title = context.getResources().getStringArray(R.array.voucher_menu_items);
        return title[position];
    }

    @Override
    public int getCount() {
        return count;
    }
}
