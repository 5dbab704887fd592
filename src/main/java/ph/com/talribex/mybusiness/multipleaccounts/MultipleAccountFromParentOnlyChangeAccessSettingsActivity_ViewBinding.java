/*
 * Connects the change-access-settings screen's views to fields on the target activity, and sends
 * its three switch toggles and two button taps to activity methods. The one-argument constructor
 * passes the window's decor view as the lookup root. The two-argument constructor then finds,
 * casts and assigns each view in turn, and adds listeners where needed. Each view that gets a
 * listener is also kept in a private field, so unbind can remove that listener after it has nulled
 * the activity's fields. unbind works once; a second call throws.
 */
package ph.com.talribex.mybusiness.multipleaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.SwitchPlus;

public class MultipleAccountFromParentOnlyChangeAccessSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs; unbind uses a null value here to detect that the bindings
     * were already cleared.
     */
    private MultipleAccountFromParentOnlyChangeAccessSettingsActivity target;

    /**
     * These hold the raw views that carry listeners. unbind nulls the typed fields on the target
     * before it detaches listeners, so it needs its own references to reach those views.
     */
    private View checkedSwPromoSubscription;
    private View checkedSwBuyLoad;
    private View checkedSwSavePaymentInformation;
    private View clickedBtnAdd;
    private View clickedIvBack;

    @UiThread
    public MultipleAccountFromParentOnlyChangeAccessSettingsActivity_ViewBinding(MultipleAccountFromParentOnlyChangeAccessSettingsActivity target) {
        // The decor view is only a useful root after setContentView has run. Any required id
        // missing from it makes the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultipleAccountFromParentOnlyChangeAccessSettingsActivity_ViewBinding(final MultipleAccountFromParentOnlyChangeAccessSettingsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text only names the field in the error raised when the id is missing or the
        // view has the wrong type.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.tvPromoSubscription = Utils.findRequiredViewAsType(source, R.id.tv_promo_subscription, "field 'tvPromoSubscription'", TextView.class);
        target.tvBuyLoad = Utils.findRequiredViewAsType(source, R.id.tv_buy_load, "field 'tvBuyLoad'", TextView.class);
        target.tvSavePaymentInformation = Utils.findRequiredViewAsType(source, R.id.tv_save_payment_information, "field 'tvSavePaymentInformation'", TextView.class);
        // One lookup serves both the typed field and the listener. The switch in the layout must
        // be a SwitchPlus for the field and a CompoundButton for the listener cast below,
        // otherwise a cast fails here.
        view = Utils.findRequiredView(source, R.id.sw_promo_subscription, "field 'swPromoSubscription' and method 'modifyPromoSubscription'");
        target.swPromoSubscription = Utils.castView(view, R.id.sw_promo_subscription, "field 'swPromoSubscription'", SwitchPlus.class);
        checkedSwPromoSubscription = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        // Only the new checked state is forwarded. The CompoundButton argument is
                        // ignored, so the activity cannot tell which switch fired except by which
                        // method it receives.
                        target.modifyPromoSubscription(p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.sw_buy_load, "field 'swBuyLoad' and method 'modifyBuyLoad'");
        target.swBuyLoad = Utils.castView(view, R.id.sw_buy_load, "field 'swBuyLoad'", SwitchPlus.class);
        checkedSwBuyLoad = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        target.modifyBuyLoad(p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.sw_save_payment_information, "field 'swSavePaymentInformation' and method 'modifySavePaymentInformation'");
        target.swSavePaymentInformation = Utils.castView(view, R.id.sw_save_payment_information, "field 'swSavePaymentInformation'", SwitchPlus.class);
        checkedSwSavePaymentInformation = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        target.modifySavePaymentInformation(p1);
                    }
                });
        // The Add button is wired to clickNext, not to a method named after the button.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'clickNext'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        clickedBtnAdd = view;
        // ButterKnife's debouncing listener ignores clicks from any debounced view until a
        // re-enable it posts to the main thread has run. A fast double tap on Add therefore calls
        // clickNext once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        clickedIvBack = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleAccountFromParentOnlyChangeAccessSettingsActivity target = this.target;
        // Makes unbind single-use. The second call fails here, before it touches any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target's view fields are cleared first. The listeners are then removed through the
        // saved raw views, because the target no longer holds them.
        target.tvHeader = null;
        target.tvPromoSubscription = null;
        target.tvBuyLoad = null;
        target.tvSavePaymentInformation = null;
        target.swPromoSubscription = null;
        target.swBuyLoad = null;
        target.swSavePaymentInformation = null;
        target.btnAdd = null;
        target.ivBack = null;

        ((CompoundButton) checkedSwPromoSubscription).setOnCheckedChangeListener(null);
        checkedSwPromoSubscription = null;
        ((CompoundButton) checkedSwBuyLoad).setOnCheckedChangeListener(null);
        checkedSwBuyLoad = null;
        ((CompoundButton) checkedSwSavePaymentInformation).setOnCheckedChangeListener(null);
        checkedSwSavePaymentInformation = null;
        // The buttons take a plain click listener, so setOnClickListener(null) is enough. The
        // switches above need the CompoundButton cast to reach setOnCheckedChangeListener.
        clickedBtnAdd.setOnClickListener(null);
        clickedBtnAdd = null;
        clickedIvBack.setOnClickListener(null);
        clickedIvBack = null;
    }
}
