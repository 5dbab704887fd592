/*
 * Dashboard card for a reward promotion, showing a title, a date line and a redeem action. Outside
 * layout preview, the constructors inflate dashboard_cardview_incentivisation into the card and
 * bind its three text views, so every setter needs those bound views. The date setters share one
 * text view, so whichever is called last wins.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class DashboardCardIncentivisationView extends LinearLayout {

    @BindView(R.id.tv_item_redeem_now)
    TextView tvRedeemNow;

    @BindView(R.id.tv_item_duration)
    TextView tvDuration;

    @BindView(R.id.tv_item_promo_name)
    TextView tvPromoName;

    private String expiry;
    private boolean isExpired;
    private View.OnClickListener redeemListener;
    private View.OnClickListener instructionsListener;

    public DashboardCardIncentivisationView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public DashboardCardIncentivisationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public DashboardCardIncentivisationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void setIsExpired(boolean expired) {
        isExpired = expired;
    }

    /**
     * Attaches the handler to the redeem text, not to the whole card.
     */
    public void setOnRedeem(View.OnClickListener listener) {
        tvRedeemNow.setOnClickListener(listener);
    }

    public void setRedeemText(String tvRedeemNow) {
        this.tvRedeemNow.setText(tvRedeemNow);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater li = LayoutInflater.from(context);
        li.inflate(R.layout.dashboard_cardview_incentivisation, this, true);
        ButterKnife.bind(this);
    }

    public void setRewardsTitle(String name) {
        tvPromoName.setText(name);
    }

    /**
     * Empty input, as ValidationUtils judges it, still formats the template with an empty value,
     * so the label text stays shown.
     */
    public void setValidity(String validUntil) {
        if(!ValidationUtils.isEmpty(validUntil)) {
            tvDuration.setText(getContext().getString(R.string.valid_until_x, validUntil));
        }
        else {
            tvDuration.setText(getContext().getString(R.string.valid_until_x, ""));
        }

    }

    public void setClaimUntil(String claimUntil) {
        if(!ValidationUtils.isEmpty(claimUntil))
            tvDuration.setText(getContext().getString(R.string.claim_until_x, claimUntil));
        else {
            tvDuration.setText(getContext().getString(R.string.claim_until_x, ""));
        }
    }

    /**
     * Unlike the two setters above, this passes the value straight to the format, so a null prints
     * as the word null.
     */
    public void setRedeemUntil(String redeemUntil) {
        tvDuration.setText(getContext().getString(R.string.redeem_until_x, redeemUntil));
    }

    /**
     * Marks the reward as requested, with gray text and no click listener, so taps do nothing
     * until setOnRedeem attaches a handler again.
     */
    public void setStatusAsRequested() {
        tvRedeemNow.setText(getContext().getString(R.string.requested));
        tvRedeemNow.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_text_color));
        tvRedeemNow.setOnClickListener(null);
    }
}
