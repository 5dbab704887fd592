/*
 * Binds the rewards page's views to the activity's fields and wires its Next and back buttons;
 * unbind undoes all of it. The one-argument constructor looks the views up under the window's
 * decor view. Every lookup is required, so a layout that lacks any of these ids fails at bind
 * time. Clicks pass through ButterKnife's debouncing listener to goToNext and goBack.
 */
package ph.com.talribex.mybusiness.kyc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ph.com.talribex.mybusiness.R;

public class KYCRewardsPageActivity_ViewBinding implements Unbinder {
    private KYCRewardsPageActivity target;

    /**
     * Kept so that unbind can remove the click listeners from these views.
     */
    private View btnNextView;
    private View ivBackView;

    public KYCRewardsPageActivity_ViewBinding(KYCRewardsPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public KYCRewardsPageActivity_ViewBinding(final KYCRewardsPageActivity target, View source) {
        this.target = target;

        View view;
        target.llRadioContainer = Utils.findRequiredViewAsType(source, R.id.ll_radio_container, "field 'llRadioContainer'", LinearLayout.class);
        // The view is looked up once, then both cast into the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'goToNext'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.rvKYCReward = Utils.findRequiredViewAsType(source, R.id.rv_kyc_reward, "field 'rvKYCReward'", RecyclerView.class);
        target.tvKYCSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_kyc_subtitle, "field 'tvKYCSubtitle'", TextView.class);
        target.tvKYCNotice = Utils.findRequiredViewAsType(source, R.id.tv_kyc_notice, "field 'tvKYCNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        KYCRewardsPageActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRadioContainer = null;
        target.btnNext = null;
        target.ivBack = null;
        target.tvHeader = null;
        target.rvKYCReward = null;
        target.tvKYCSubtitle = null;
        target.tvKYCNotice = null;

        // Removing the listeners stops the buttons from calling into the activity after unbind.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
