/*
 * Binds the OTP activity's annotated view fields by id from a source view and attaches debounced
 * click listeners that call onClickResend and onClickBack. The one-argument constructor uses the
 * window decor view, so it works only after setContentView, which the activity calls before
 * ButterKnife.bind. unbind nulls every bound field, removes both listeners, and throws if called a
 * second time.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.NumberKeyboard;
import ph.com.talribex.mybusiness.custom.view.OtpEdittext;

public class CampaignVerifyEmailMobileActivity_ViewBinding implements Unbinder {
    private CampaignVerifyEmailMobileActivity target;

    /**
     * Kept so unbind can remove the click listeners from the back button and resend views.
     */
    private View view7f0901ad;
    private View view7f0904ac;

    public CampaignVerifyEmailMobileActivity_ViewBinding(CampaignVerifyEmailMobileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CampaignVerifyEmailMobileActivity_ViewBinding(final CampaignVerifyEmailMobileActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the given description if the id is missing or the view
        // has the wrong type.
        target.nkbOtp = Utils.findRequiredViewAsType(source, R.id.nkb_otp, "field 'nkbOtp'", NumberKeyboard.class);
        target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", OtpEdittext.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_otp_timer, "field 'tvTimer'", TextView.class);
        // A single lookup serves both the tvResend field and the resend click handler.
        view = Utils.findRequiredView(source, R.id.tv_otp_resend, "field 'tvResend' and method 'onClickResend'");
        target.tvResend = Utils.castView(view, R.id.tv_otp_resend, "field 'tvResend'", TextView.class);
        view7f0904ac = view;
        // Debouncing drops a rapid repeat click, so one tap does not fire onClickResend twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickResend();
            }
        });
        target.tvErrorSpiel = Utils.findRequiredViewAsType(source, R.id.tv_otp_error_spiel, "field 'tvErrorSpiel'", TextView.class);
        target.tvOtpHeader = Utils.findRequiredViewAsType(source, R.id.tv_otp_header, "field 'tvOtpHeader'", TextView.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_otp_prompt, "field 'tvPrompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgbtn_back, "method 'onClickBack'");
        view7f0901ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        CampaignVerifyEmailMobileActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nkbOtp = null;
        target.etOtp = null;
        target.tvTimer = null;
        target.tvResend = null;
        target.tvErrorSpiel = null;
        target.tvOtpHeader = null;
        target.tvPrompt = null;

        // Removing the listeners drops the views' references to the activity through the click
        // callbacks.
        view7f0904ac.setOnClickListener(null);
        view7f0904ac = null;
        view7f0901ad.setOnClickListener(null);
        view7f0901ad = null;
    }
}
