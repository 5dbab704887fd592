/*
 * Connects an AmountDueView to its layout. The constructor finds each required child in the source
 * view, assigns it to the card's field and attaches debounced click listeners that call the card's
 * handlers, and unbind undoes this. ButterKnife.bind(this) in the card creates one of these. The
 * three View fields keep the clicked children only so that unbind can detach their listeners.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class AmountDueView_ViewBinding implements Unbinder {
    private AmountDueView target;

    private View view2131296791;
    private View view2131296794;
    private View view2131296793;

    @UiThread
    public AmountDueView_ViewBinding(AmountDueView target) {
        // Uses the card itself as the root in which to search for children.
        this(target, target);
    }

    @UiThread
    public AmountDueView_ViewBinding(final AmountDueView target, View source) {
        this.target = target;

        View view;
        target.sptxtDueOn = Utils.findRequiredViewAsType(source, R.id.sptxt_amount_due_on, "field 'sptxtDueOn'", TextView.class);
        target.sptxtBalance = Utils.findRequiredViewAsType(source, R.id.sptxt_amount_due_balance, "field 'sptxtBalance'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, and its error message
        // names the field and method from this description string.
        view = Utils.findRequiredView(source, R.id.link_pay_now, "field 'mPaynowLink' and method 'onClickPayNow'");
        target.mPaynowLink = Utils.castView(view, R.id.link_pay_now, "field 'mPaynowLink'", TextView.class);
        view2131296791 = view;
        // The debouncing listener ignores clicks on any bound view until the main thread runs its
        // next queued task, so a double tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPayNow();
            }
        });
        target.mAsOfView = Utils.findRequiredViewAsType(source, R.id.as_of, "field 'mAsOfView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.link_view_bill_pdf, "field 'mViewBillPdf' and method 'onclickViewBillPdf'");
        target.mViewBillPdf = Utils.castView(view, R.id.link_view_bill_pdf, "field 'mViewBillPdf'", TextView.class);
        view2131296794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickViewBillPdf();
            }
        });
        target.failedLoadView = Utils.findRequiredViewAsType(source, R.id.failed_to_load, "field 'failedLoadView'", FailedLoadView.class);
        // This link has no field in the card; only its click handler is wired.
        view = Utils.findRequiredView(source, R.id.link_view_bill, "method 'onclickViewBill'");
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickViewBill();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AmountDueView target = this.target;
        // A second unbind throws instead of working on cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sptxtDueOn = null;
        target.sptxtBalance = null;
        target.mPaynowLink = null;
        target.mAsOfView = null;
        target.mViewBillPdf = null;
        target.failedLoadView = null;

        view2131296791.setOnClickListener(null);
        view2131296791 = null;
        view2131296794.setOnClickListener(null);
        view2131296794 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
    }
}
