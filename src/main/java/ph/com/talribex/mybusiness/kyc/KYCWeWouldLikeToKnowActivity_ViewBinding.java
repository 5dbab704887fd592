/*
 * Connects the consent screen's views to the activity's fields and routes its two buttons; unbind
 * reverses all of it. Next calls goToNextActivity directly, so a tap leaves for KYC input whenever
 * the button is enabled. No thanks calls goToNoThanks, which opens the incomplete-KYC dialog.
 * Every lookup is required, so a layout that lacks any of these ids fails at bind time.
 */
package ph.com.talribex.mybusiness.kyc;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.KYCConsentView;

public class KYCWeWouldLikeToKnowActivity_ViewBinding implements Unbinder {
    private KYCWeWouldLikeToKnowActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View btnNextView;
    private View btnNoThanksView;

    public KYCWeWouldLikeToKnowActivity_ViewBinding(KYCWeWouldLikeToKnowActivity target) {
        // The window's decor view is the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    public KYCWeWouldLikeToKnowActivity_ViewBinding(final KYCWeWouldLikeToKnowActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'goToNextActivity'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps starts
        // the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNextActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_no_thanks, "field 'btnNoThanks' and method 'goToNoThanks'");
        target.btnNoThanks = Utils.castView(view, R.id.btn_no_thanks, "field 'btnNoThanks'", Button.class);
        btnNoThanksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNoThanks();
            }
        });
        target.tvNicknameHeader = Utils.findRequiredViewAsType(source, R.id.tv_nickname_header, "field 'tvNicknameHeader'", TextView.class);
        target.cbKYCDataConsent = Utils.findRequiredViewAsType(source, R.id.cb_kyc_data_consent, "field 'cbKYCDataConsent'", CheckBox.class);
        target.tvKYCDataConsent = Utils.findRequiredViewAsType(source, R.id.tv_kyc_data_consent, "field 'tvKYCDataConsent'", TextView.class);
        target.svMonster = Utils.findRequiredViewAsType(source, R.id.sv_monster, "field 'svMonster'", ScrollView.class);
        // The consent view is only bound here; it is wired to the activity later, in initUI.
        target.kycConsentView = Utils.findRequiredViewAsType(source, R.id.kyc_consent, "field 'kycConsentView'", KYCConsentView.class);
    }

    @Override
    public void unbind() {
        KYCWeWouldLikeToKnowActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.btnNoThanks = null;
        target.tvNicknameHeader = null;
        target.cbKYCDataConsent = null;
        target.tvKYCDataConsent = null;
        target.svMonster = null;
        target.kycConsentView = null;

        // Clearing the listeners stops the buttons from calling into the activity after unbind.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnNoThanksView.setOnClickListener(null);
        btnNoThanksView = null;

    }
}
