/*
 * Binds VoucherListFragment's views and its subscribe button. The constructor finds rv_vouchers
 * and ll_no_voucher_container in the inflated view and writes them into the fragment's
 * package-private fields. It also attaches a debounced click listener to btn_subscribe_to_homesurf
 * that calls onClickSubscribeToHomesurf. The Utils lookup helpers throw when a required view is
 * missing, naming the field or method in the message. unbind clears the fields and the listener
 * and can run only once.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VoucherListFragment_ViewBinding implements Unbinder {

    private VoucherListFragment target;

    /**
     * The button is held here only so unbind can remove its listener; the fragment gets no field
     * for it.
     */
    private View btnSubscribeToHomesurf;

    @UiThread
    public VoucherListFragment_ViewBinding(final VoucherListFragment target, View source) {
        this.target = target;

        View view;

        // Typed lookup: this fails if the view with this id is absent or is not a RecyclerView,
        // instead of leaving the field null.
        target.rvVouchers = Utils.findRequiredViewAsType(source, R.id.rv_vouchers, "field" +
                " 'rvVouchers'", RecyclerView.class);
        target.llNoVoucherContainer = Utils.findRequiredViewAsType(source, R.id
                .ll_no_voucher_container, "field 'llNoVoucherContainer'",
                LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_subscribe_to_homesurf, "method 'onClickSubscribeToHomesurf'");
        btnSubscribeToHomesurf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubscribeToHomesurf();
            }
        });
    }

    @Override
    public void unbind() {
        VoucherListFragment target = this.target;
        // target is nulled on the first unbind, so a repeated call is rejected here before any
        // field is touched.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvVouchers = null;
        target.llNoVoucherContainer = null;

        btnSubscribeToHomesurf.setOnClickListener(null);
        btnSubscribeToHomesurf = null;
    }
}
