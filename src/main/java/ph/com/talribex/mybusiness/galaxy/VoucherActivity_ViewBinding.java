/*
 * Binds VoucherActivity's layout with ButterKnife. The voucher code and terms text views go into
 * the activity's fields, and the home and download-copy buttons are wired to onClickHome and
 * onClickDownloadCopy. Both buttons are kept in view fields only so that unbind can detach their
 * listeners. unbind is valid once, after construction.
 */
package ph.com.talribex.mybusiness.galaxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class VoucherActivity_ViewBinding implements Unbinder {
    private VoucherActivity target;

    private View view2131296346;

    private View view2131296342;

    @UiThread
    public VoucherActivity_ViewBinding(VoucherActivity target) {
        // The search root is the decor view, so the layout must be set with setContentView before
        // this runs, as VoucherActivity does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
        this.target = target;

        View view;
        target.tvVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_voucher_code, "field 'tvVoucherCode'", TextView.class);
        target.tvVoucherTerms = Utils.findRequiredViewAsType(source, R.id.tv_voucher_terms, "field 'tvVoucherTerms'", TextView.class);
        // A missing id fails here with this description, and neither button is stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_go_to_home, "method 'onClickHome'");
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_downloadcopy, "method 'onClickDownloadCopy'");
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDownloadCopy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherActivity target = this.target;
        // Nulling target before the views means a repeated unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVoucherCode = null;
        target.tvVoucherTerms = null;

        view2131296346.setOnClickListener(null);
        view2131296346 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
    }
}
