/*
 * Displays a postpaid data allowance split into up to two slots, each with a title, the amount
 * left out of the quota, and a validity or renewal line. It is built with the usage and promo
 * data, which the constructor stores before init so that init can fill the view at once.
 * setDataUsagePromoDetail swaps in new data later and fills the view again. populateView picks the
 * layout: when a volume boost exists and DataUsageHelperUtil reports it in use, the boost goes in
 * slot one and the main plan in slot two. Otherwise the main plan alone fills slot one. Any
 * exception during this hides the whole view.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.utils.DataUsageHelperUtil;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class PostpaidDataAllowanceBreakDownView extends DataAllowanceBreakDownView {

    @BindView(R.id.beakdown_sub1)
    TextView breakdownSub1View;
    @BindView(R.id.beakdown_sub1_validity)
    TextView breakdownSub1ValidityView;
    @BindView(R.id.breakdown_sub2)
    TextView breakdownSub2View;
    @BindView(R.id.breakdown_sub2_validity)
    TextView breakdownSub2ValidityView;

    @BindView(R.id.beakdown_sub1_title)
    TextView breakdownSub1Title;
    @BindView(R.id.beakdown_sub2_title)
    TextView breakdownSub2Title;

    /**
     * Usage data read by populateView; init only fills the view when this is non-null.
     */
    private DataUsageResult mdataUsage;
    private PromoDetailData mPromoDetail;

    public PostpaidDataAllowanceBreakDownView(Context context, DataUsageResult dataUsage, PromoDetailData promoDetail) {
        super(context);
        this.mdataUsage = dataUsage;
        this.mPromoDetail = promoDetail;
        if(!isInEditMode())
            init(context, null);
    }

    /**
     * The other constructors are private, so callers outside this class must supply usage and
     * promo data.
     */
    private PostpaidDataAllowanceBreakDownView(Context context) {
        super(context);
        if(!isInEditMode())
            init(context, null);
    }

    private PostpaidDataAllowanceBreakDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode())
            init(context, attrs);
    }

    private PostpaidDataAllowanceBreakDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode())
            init(context, attrs);
    }

    @Override
    void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_postpaid_data_allowance_breakdown, this, true);
        ButterKnife.bind(this);
        if (mdataUsage != null) {
            populateView();
        }
    }

    @Override
    void populateView() {
        try {
            setVisibility(VISIBLE);
            // A boost that exists but is not in use still leads to showMainPlan, the same as
            // having no boost.
            if(mdataUsage.getVolumeBoost() != null) {
                findViewById(R.id.sub1_group).setVisibility(VISIBLE);
                if(DataUsageHelperUtil.isVolumeBoostInUse(mdataUsage.getVolumeBoost())) {
                    findViewById(R.id.currently_in_use_status).setVisibility(VISIBLE);
                    showVolumeBoostThenMainPlan(mdataUsage, mPromoDetail);
                } else {
                    showMainPlan(mdataUsage, mPromoDetail);
                }
            } else {
                findViewById(R.id.sub1_group).setVisibility(VISIBLE);
                showMainPlan(mdataUsage, mPromoDetail);
            }
        } catch (Exception e) {
            // Any failure while reading the models or formatting dates lands here, including a
            // null dataUsage, and it hides the view instead of crashing.
            Log.e("BBAPP", String.valueOf(e.getLocalizedMessage()));
            setVisibility(GONE);
        }
    }

    /**
     * Can be called after construction, for example once the data loads; the new models replace
     * the old ones before the view is filled again.
     */
    public void setDataUsagePromoDetail(DataUsageResult dataUsage, PromoDetailData promoDetail) {
        this.mdataUsage = dataUsage;
        this.mPromoDetail = promoDetail;
        populateView();
    }

    private void showVolumeBoostThenMainPlan(DataUsageResult dataUsage, PromoDetailData promoDetail) {
        breakdownSub1Title.setText(getResources().getString(R.string.volume_boost));
        breakdownSub2Title.setText(getResources().getString(R.string.monthly_internet_allowance));
            findViewById(R.id.sub1_group).setVisibility(VISIBLE);
            findViewById(R.id.sub2_group).setVisibility(VISIBLE);
            // Amount and unit are joined with no space, so remaining 2 with unit GB and quota 5
            // with unit GB become the arguments 2GB and 5GB for x_left_out_of_x.
            breakdownSub1View.setText(getResources().getString(R.string.x_left_out_of_x,
                    dataUsage.getVolumeBoost().getRemaining() + dataUsage.getVolumeBoost().getRemainingUOM(), dataUsage.getVolumeBoost().getQuota() + dataUsage.getVolumeBoost().getQuotaUOM()));
            // The boost expiry string is parsed with the ISO-style input pattern, which includes
            // milliseconds and a literal Z, and then shown in the MMM. d, yyyy, h:mm a form.
            breakdownSub1ValidityView.setText(getResources().getString(R.string.valid_until_x,
                    DateUtils.formatStringDateInGMTplus8(dataUsage.getVolumeBoost().getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy, h:mm a")));
            breakdownSub2View.setText( getResources().getString(R.string.x_left_out_of_x,
                    dataUsage.getMainPlan().getRemaining() + dataUsage.getMainPlan().getRemainingUOM(), dataUsage.getMainPlan().getQuota()
                            + dataUsage.getMainPlan().getQuotaUOM()));
            // The renewal line is only written when a renewal date is present; otherwise slot two
            // keeps its previous validity text. The date itself is read from the mPromoDetail
            // field, which is the object populateView passes in as promoDetail.
            if (!ValidationUtils.isEmpty(promoDetail.getNextRenewalDate())){
                breakdownSub2ValidityView.setText(getContext().getString(R.string.renews_on_x,
                        DateUtils.formatStringDateInUTC(mPromoDetail.getNextRenewalDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy, h:mm a")));
            }

    }

    private void showMainPlanThenVolBoost(DataUsageResult dataUsage, PromoDetailData promoDetail) {
        showMainPlan(dataUsage, promoDetail);
        findViewById(R.id.currently_in_use_status).setVisibility(VISIBLE);
        findViewById(R.id.sub1_group).setVisibility(VISIBLE);
        findViewById(R.id.sub2_group).setVisibility(VISIBLE);
        breakdownSub2Title.setText(getResources().getString(R.string.volume_boost));
        breakdownSub2View.setText(getResources().getString(R.string.x_left_out_of_x,
                dataUsage.getVolumeBoost().getRemaining() + dataUsage.getVolumeBoost().getRemainingUOM(), dataUsage.getVolumeBoost().getQuota() + dataUsage.getVolumeBoost().getQuotaUOM()));
        breakdownSub2ValidityView.setText(getResources().getString(R.string.valid_until_x,
                DateUtils.formatStringDateInGMTplus8(dataUsage.getVolumeBoost().getExpiryDate(), "yyyy-MM-dd HH:mm:ss.SSS", "MMM. d, yyyy, h:mm a")));
    }

    private void showMainPlan(DataUsageResult dataUsage, PromoDetailData promoDetail) {
        // Hiding the in-use status and slot two resets anything an earlier boost layout showed,
        // since the same view can be filled again.
        findViewById(R.id.currently_in_use_status).setVisibility(GONE);
        breakdownSub1Title.setText(getResources().getString(R.string.monthly_internet_allowance));
        findViewById(R.id.sub2_group).setVisibility(GONE);
        breakdownSub1View.setText( getResources().getString(R.string.x_left_out_of_x,
                dataUsage.getMainPlan().getRemaining() + dataUsage.getMainPlan().getRemainingUOM(), dataUsage.getMainPlan().getQuota()
                        + dataUsage.getMainPlan().getQuotaUOM()));

        // As in the boost layout, a missing renewal date leaves the validity text of slot one
        // unchanged.
        if (!ValidationUtils.isEmpty(promoDetail.getNextRenewalDate())){
            breakdownSub1ValidityView.setText(getContext().getString(R.string.renews_on_x,
                    DateUtils.formatStringDateInUTC(mPromoDetail.getNextRenewalDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy, h:mm a")));
        }
    }
}
