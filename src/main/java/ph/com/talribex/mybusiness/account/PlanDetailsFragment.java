/*
 * Shows the current user's plan fee, speed and data allowance, reading promo details and data
 * usage from local DAOs keyed by the current user id. onCreateView binds the views and loads both
 * records. It then fills the fields, or shows only the all-failed panel when there are no promo
 * details. populatePlanDetails handles each field, swapping its text for a failed row when the
 * data is missing, and counts failures in fieldFailedCtr. showFailedMonthlyDataAllowance adds to
 * the same counter, so the count is complete only after all three fields are handled.
 */
package ph.com.talribex.mybusiness.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.math.RoundingMode;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.DataUsageDao;
import ph.com.talribex.mybusiness.dao.PromoDetailsDao;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class PlanDetailsFragment extends Fragment {
    private DataUsageResult dataUsageResult;
    /**
     * Number of fields on the screen; when fieldFailedCtr reaches it, the scroll view is replaced
     * by the all-failed panel.
     */
    private final int PLAN_DETAILS_FIELD_COUNT = 3;
    /**
     * Reset at the start of each populatePlanDetails call so failures from an earlier run are not
     * counted again.
     */
    int fieldFailedCtr = 0;
    TextView sptxtMonthlyAllowance;
    TextView sptxtMonthlyFee;
    TextView sptxtSpeed;
    LinearLayout llPlanDetailsAllFailed;
    LinearLayout llMonthlyFeeFailed;
    LinearLayout llMonthlyAllowanceFailed;
    LinearLayout llSpeedFailed;
    private PromoDetailData promoDetails;
    ScrollView svPlanDetailsContainer;
    TextView tvMonthlyNetLbl;

    public PlanDetailsFragment() {
        // Required empty public constructor
    }

    public static PlanDetailsFragment newInstance(String param1, String param2) {
        PlanDetailsFragment fragment = new PlanDetailsFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_plan_details2, container, false);
        // Binding has to come before the DAO reads because both populatePlanDetails and
        // displayAllFailed use the bound views.
        ButterKnife.bind(this, rootView);

        promoDetails = PromoDetailsDao.createPromoDetailsDaoInstance()
                .getPromoDetails(LoginStatePrefs.getCurrentUserId());
        dataUsageResult = DataUsageDao.createDataUsageDaoInstance()
                .getDataUsageResult(LoginStatePrefs.getCurrentUserId());
        if (promoDetails != null) {
            populatePlanDetails();
        } else {
            displayAllFailed();
        }

        return rootView;
    }

    private void displayAllFailed() {
        svPlanDetailsContainer.setVisibility(View.GONE);
        llPlanDetailsAllFailed.setVisibility(View.VISIBLE);
    }

    private void populatePlanDetails() {
        fieldFailedCtr = 0;
        String monthlyFeeText;
        // A price of exactly "0" counts as missing, the same as an empty price.
        if (ValidationUtils.isEmpty(promoDetails.getPrice()) ||
                promoDetails.getPrice().equals("0")) {
            fieldFailedCtr++;
            sptxtMonthlyFee.setVisibility(View.GONE);
            llMonthlyFeeFailed.setVisibility(View.VISIBLE);
        } else {
            sptxtMonthlyFee.setVisibility(View.VISIBLE);
            llMonthlyFeeFailed.setVisibility(View.GONE);
            monthlyFeeText = "Plan " + promoDetails.getPrice();
            sptxtMonthlyFee.setText(monthlyFeeText);
        }

        String speedText;
        if (ValidationUtils.isEmpty(promoDetails.getBandwidth())) {
            fieldFailedCtr++;
            sptxtSpeed.setVisibility(View.GONE);
            llSpeedFailed.setVisibility(View.VISIBLE);
        } else {
            sptxtSpeed.setVisibility(View.VISIBLE);
            llSpeedFailed.setVisibility(View.GONE);
            speedText = "Up to " + promoDetails.getBandwidth();
            sptxtSpeed.setText(speedText);
        }

        // An unlimited plan has no allowance to show, so the label, text and failed row are all
        // hidden, yet it still counts as a failure. With price "0", an empty bandwidth and this
        // plan type, the count reaches 3 and the all-failed panel is shown.
        if (promoDetails.getPlanType().equals("TRUE UNLI")) {
            fieldFailedCtr++;
            tvMonthlyNetLbl.setVisibility(View.GONE);
            llMonthlyAllowanceFailed.setVisibility(View.GONE);
            sptxtMonthlyAllowance.setVisibility(View.GONE);
        } else {
            // Only this plan type changes the label; other types keep the layout's label text.
            if (promoDetails.getPlanType().equals("DAILY RESET")) {
                tvMonthlyNetLbl.setText("Daily Internet Allowance");
            }
            populateDataAllowance();
        }

        if (fieldFailedCtr == PLAN_DETAILS_FIELD_COUNT) {
            svPlanDetailsContainer.setVisibility(View.INVISIBLE);
            llPlanDetailsAllFailed.setVisibility(View.VISIBLE);
        } else {
            svPlanDetailsContainer.setVisibility(View.VISIBLE);
            llPlanDetailsAllFailed.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rounds the main plan quota to a whole number with half-even rounding and appends its unit.
     * For example, 2.5 gives 2, 3.5 gives 4, and 0.4 rounds to 0, which is shown as failed. Any
     * exception, such as a missing usage record, plan or quota, also marks the field failed.
     */
    private void populateDataAllowance() {
        try {
            // The text is made visible first so that the failure path below only has to switch it
            // back.
            llMonthlyAllowanceFailed.setVisibility(View.GONE);
            sptxtMonthlyAllowance.setVisibility(View.VISIBLE);
            BigDecimal quota = dataUsageResult.getMainPlan().getQuota()
                    .setScale(0, RoundingMode.HALF_EVEN);
            // BigDecimal.equals also compares scale, and setScale(0) above gives the quota the
            // same scale as new BigDecimal(0), so a zero quota is detected.
            if (quota.equals(new BigDecimal(0))) {
                showFailedMonthlyDataAllowance();
            } else {
                String text = quota.toString() + dataUsageResult.getMainPlan().getQuotaUOM();
                sptxtMonthlyAllowance.setText(text);
            }
        } catch (Exception e) {
            showFailedMonthlyDataAllowance();
        }
    }

    private void showFailedMonthlyDataAllowance() {
        fieldFailedCtr++;
        sptxtMonthlyAllowance.setVisibility(View.GONE);
        llMonthlyAllowanceFailed.setVisibility(View.VISIBLE);
   }
}
