/*
 * Lazily created single instance that hands out a menu made of fragment class names.
 */
package ph.com.talribex.mybusiness.constants;

import ph.com.talribex.mybusiness.premiumsubscriptions.VoucherListFragment;

public class ArrayConstant {

    private String[] menu;
    private static ArrayConstant instance;

    private ArrayConstant() {
    }

    public static ArrayConstant getInstance() {
        return instance == null ? (instance = new ArrayConstant()) : instance;
    }

    /**
     * Builds a new three-entry array on every call, each entry the fully qualified name of
     * VoucherListFragment, so a caller that changes the array affects no later call.
     */
    public String[] getMenu() {
        return new String[]{VoucherListFragment.class.getName(),
                VoucherListFragment.class.getName(),
                VoucherListFragment.class.getName()};
    }

}
