/*
 * Shows the current user's data usage by adding one custom view to the data_usage_group layout,
 * chosen from the account type and the usage totals read through local DAOs. onCreate sets the
 * layout, binds views (which fills mDataUsageGgroup), makes the window background transparent and
 * then calls displayDetails once. Postpaid accounts also load account and promo details, while
 * prepaid accounts pass nulls for both. The presenter takes no part in loading or choosing the
 * data.
 */
package ph.com.talribex.mybusiness.landing;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.DataUsageAllocationView;
import ph.com.talribex.mybusiness.custom.view.DataUsageZeroNonUnliView;
import ph.com.talribex.mybusiness.custom.view.DataUsageZeroThresholdView;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.dao.DataUsageDao;
import ph.com.talribex.mybusiness.dao.PromoDetailsDao;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class ViewDetailsActivity extends MvpActivity<ViewDetailsView, ViewDetailsPresenter> implements ViewDetailsView{
    /**
     * Filled by ButterKnife.bind through ViewDetailsActivity_ViewBinding; it is null until
     * binding, so displayDetails must run after ButterKnife.bind.
     */
    LinearLayout mDataUsageGgroup;

    private DataUsageAllocationView mDataUsageAllocationView;
    private DataUsageZeroThresholdView mDataUsageZeroThresholdView;
    private DataUsageZeroNonUnliView mDataUsageZeroNonUliView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_details);
        ButterKnife.bind(this);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        displayDetails();
    }


    @Override
    public ViewDetailsPresenter createPresenter() {
        return new ViewDetailsPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the closing transition.
        overridePendingTransition(0,0);
    }

    @Override
    public void displayDetails() {
        DataUsageDao mDataUsageDao = DataUsageDao.createDataUsageDaoInstance();
        // The usage result is read before the account-type check because both branches need it.
        DataUsageResult dataUsageResult = mDataUsageDao.getDataUsageResult(LoginStatePrefs.getCurrentUserId());

        // The type is compared as an exact, case-sensitive string; any value other than "POSTPAID"
        // or "PREPAID" adds no usage view at all.
        if(LoginStatePrefs.getAccntType(LoginStatePrefs.getCurrentUserId()).equals("POSTPAID")) {
            AccountDetailsDao mAccountDetailsDao = AccountDetailsDao.createAccountDetailsDaoInstance();
            AccountDetailsData accountDetailsData = mAccountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());

            PromoDetailsDao promoDetailsDao = PromoDetailsDao.createPromoDetailsDaoInstance();
            PromoDetailData promoDetailData = promoDetailsDao.getPromoDetails(LoginStatePrefs.getCurrentUserId());
            try {
                // compareTo ignores scale, so a value such as 0.00 counts as zero. The
                // zero-threshold view is chosen only when both quota and usage are zero; for
                // example quota 0 with usage 1.5 still shows the allocation view.
                if (dataUsageResult.getTotal().getQuota().compareTo(new BigDecimal(0)) == 0 && dataUsageResult.getTotal().getDataUsage().compareTo(new BigDecimal(0)) == 0) {
                    mDataUsageZeroThresholdView = new DataUsageZeroThresholdView(this);
                    mDataUsageZeroThresholdView.setPromoDetailsData(promoDetailData);
                    mDataUsageGgroup.addView(mDataUsageZeroThresholdView);
                } else {
                    mDataUsageAllocationView = new DataUsageAllocationView(this, dataUsageResult, accountDetailsData, promoDetailData);
                    mDataUsageGgroup.addView(mDataUsageAllocationView);
                }
            } catch (Exception e){
                Log.e ("BBAPP",e.getLocalizedMessage(), e);
            }

        } else if(LoginStatePrefs.getAccntType(LoginStatePrefs.getCurrentUserId()).equals("PREPAID")) {

            try {
                // A remaining value of 0 or less picks the zero-threshold view, which gets no
                // promo data here; for example 0 shows that view, while 1 shows the allocation
                // view with null account and promo details.
                if (dataUsageResult.getTotal().getRemaining() <=0) {
                    mDataUsageZeroThresholdView = new DataUsageZeroThresholdView(this);
                    mDataUsageGgroup.addView(mDataUsageZeroThresholdView);
                } else {
                    mDataUsageAllocationView = new DataUsageAllocationView(this, dataUsageResult, null, null);
                    mDataUsageGgroup.addView(mDataUsageAllocationView);
                }
            } catch (Exception e) {
                Log.e(ViewDetailsActivity.class.getSimpleName(), e.getMessage(), e);
            }
        }
    }

    void onClickBack() {onBackPressed();}

    /**
     * The new screen is started first, then RESULT_OK is set before finish so the calling screen
     * receives OK.
     */
    void onClickGetMoreData() {
        startActivity(new Intent(this, GetMoreDataActivity.class));
        setResult(RESULT_OK);
        finish();
    }
}
