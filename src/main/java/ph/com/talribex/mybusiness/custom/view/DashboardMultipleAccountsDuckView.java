/*
 * Draws a dashboard card for a data account: a duck image set by BucketUtils from the total, a
 * remaining-data summary, and rows of ongoing promos, add-ons and daily-refresh freebies. Data
 * enters through setDataUsageResults, setMaResults or setDuckFreebies, and each of these ends in
 * addOngoingPromosAndFreebies, which rebuilds the rows through HandleDataUsage and then scans the
 * subscriptions. The view fields are filled only once init has inflated the layout and bound it,
 * so the setters must run after that. The binding class routes clicks to viewDetails,
 * onClickGetMoreData, toggleAnnouncements and requestAPromo, and requestAPromo forwards to the
 * DuckAPIInterface callback.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.MultipleAccountsBranchManagerListResponse;
import ph.com.talribex.mybusiness.http.model.SubscriptionsResponse;
import ph.com.talribex.mybusiness.http.util.MultipleAccountsPrefs;
import ph.com.talribex.mybusiness.landing.GetMoreDataActivity;
import ph.com.talribex.mybusiness.utils.BucketUtils;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class DashboardMultipleAccountsDuckView extends DashboardCardView {
    /**
     * View references assigned by the binding class; they are null before binding and again after
     * unbind.
     */
    TextView mAsOfTV;
    TextView mDataUsageTV;
    TextView mDataUsageQuotaTV;
    TextView tvViewDetails;
    TextView tvLinkGetMoreData;
    ImageView ivDuck;
    ImageButton ivArrowDuck;
    /**
     * HandleDataUsage makes these labels INVISIBLE when it adds a row of the matching kind, so
     * they keep their layout space.
     */
    TextView tvPromoNameDoNotUse;
    TextView tvFreebiesNameDoNotUse;
    TextView tvAdonsNameDoNotUse;

    TextView tvLabelBranchName;
    TextView tvRequestPromo;
    RelativeLayout rlHeader;
    RelativeLayout rlContent;
    LinearLayout llOngoingFreebies;
    LinearLayout llOngoingPromo;
    LinearLayout llOngoingAdOns;
    TextView tvFreebiesLabel;
    TextView tvAddOnsLabel;

    /**
     * Last response passed to setDuckFreebies; only read back through getSubscriptionsResponse.
     */
    private SubscriptionsResponse subscriptionsResponse;
    /**
     * Balance summary drawn by populateView; set by the first two constructors or by
     * setDataUsageResults.
     */
    private DataUsageResult mDataUsageResult;
    /**
     * Branch entry whose nested data-usage and subscription bodies setMaResults unpacks.
     */
    private MultipleAccountsBranchManagerListResponse.Results maResults;
    /**
     * Must be set before the request-promo text is tapped, because requestAPromo calls it
     * directly; constructors without this argument leave it null until setDuckAPIInterface.
     */
    private DuckAPIInterface duckAPIInterface;

    /**
     * Only stores the arguments; nothing is drawn until setDataUsageResults or setMaResults is
     * called.
     */
    public DashboardMultipleAccountsDuckView(Context context, DataUsageResult dataUsageResult, DuckAPIInterface duckAPIInterface) {
        super(context);
        mDataUsageResult = dataUsageResult;
        this.duckAPIInterface = duckAPIInterface;
    }

    /**
     * Keeps maResults without unpacking it; setMaResults does the unpacking and the drawing.
     */
    public DashboardMultipleAccountsDuckView(Context context, DataUsageResult dataUsageResult, MultipleAccountsBranchManagerListResponse.Results maResults, DuckAPIInterface duckAPIInterface) {
        super(context);
        mDataUsageResult = dataUsageResult;
        this.maResults = maResults;
        this.duckAPIInterface = duckAPIInterface;
    }

    public DuckAPIInterface getDuckAPIInterface() {
        return duckAPIInterface;
    }

    public void setDuckAPIInterface(DuckAPIInterface duckAPIInterface) {
        this.duckAPIInterface = duckAPIInterface;
    }

    public DashboardMultipleAccountsDuckView(Context context) {
        super(context);
    }

    public DashboardMultipleAccountsDuckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardMultipleAccountsDuckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataUsageResult getmDataUsageResult() {
        return mDataUsageResult;
    }

    public DashboardMultipleAccountsDuckView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Draws the promo rows from dataUsageResult, then walks the subscriptions; a subscription
     * named FREE30GB_SGHPW, in any case, saves the claimed flag in MultipleAccountsPrefs.
     */
    public void addOngoingPromosAndFreebies(DataUsageResult dataUsageResult, SubscriptionsResponse subscriptionsResponse) {
        // Converts 16dp to pixels, rounding to nearest: density 2.0 gives 16*2+0.5 = 32.5, cast to
        // 32; density 1.5 gives 24.5, cast to 24.
        int paddingSize = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
        // Shared by every valid-until line that HandleDataUsage creates: wrapped size,
        // left-aligned, indented by paddingSize.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT;
        params.setMargins(paddingSize, 0, 0, 0);

        // Rows are drawn first, even when subscriptionsResponse is null; a null dataUsageResult
        // leaves the existing rows untouched.
        HandleDataUsage(dataUsageResult, params, paddingSize);

        if(subscriptionsResponse != null) {

            // When the response is non-null, getResults() must also be non-null, and each expiry
            // is parsed with the same UTC pattern used for promos.
            for (int j = 0; j < subscriptionsResponse.getResults().size(); j++) {
                int dateDifference = DateUtils.dateInUTCCompareToNow(subscriptionsResponse.getResults().get(j).getExpiry(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                // Nothing in this method writes false, so once a match saves true this code leaves
                // the flag set.
                if (subscriptionsResponse.getResults().get(j).getName().equalsIgnoreCase("FREE30GB_SGHPW")) {
                    MultipleAccountsPrefs.saveFree30GBClaimed(true);
                    Log.e("FREE30GB", "30gbcaught");
                }

                if (subscriptionsResponse.getResults().get(j).isFreebies() && !subscriptionsResponse.getResults().get(j).isDailyRefresh()) {
                    if (dateDifference == 1) {
                        subscriptionsResponse.getResults().size();
                    }
                } else if (subscriptionsResponse.getResults().get(j).isFreebies()) {
                    subscriptionsResponse.getResults().get(j).isDailyRefresh();
                }
            }
        }
    }

    /**
     * Builds a title, a value and a valid-until text for each promo and places them by type.
     * REGULAR rows and their valid-until lines go to llOngoingPromo. TACK-ONS rows go to the
     * add-ons list, which is then shown. DAILY-REFRESH rows go to the freebies list without a
     * valid-until line. Views built for a null or other type are dropped.
     */
    private void HandleDataUsage(DataUsageResult dataUsageResult, LinearLayout.LayoutParams params, int paddingSize) {
        // Against the row's weightSum of 10, spare width is split 3 to 7 between title and value;
        // both params objects are reused by every row.
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 7f);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 3f);

        // A null result leaves the lists as they are. With null or empty promos the old rows are
        // removed.
        if (dataUsageResult != null && (dataUsageResult.getPromos() == null || dataUsageResult.getPromos().isEmpty())) {
            llOngoingPromo.removeAllViews();
            llOngoingFreebies.removeAllViews();
            llOngoingAdOns.removeAllViews();
        }
        // Clearing before the loop keeps rows from an earlier call from piling up under the new
        // ones.
        if (dataUsageResult != null && dataUsageResult.getPromos() != null && dataUsageResult.getPromos().size() > 0) {
            llOngoingPromo.removeAllViewsInLayout();
            llOngoingFreebies.removeAllViewsInLayout();
            llOngoingAdOns.removeAllViewsInLayout();

            for (int j = 0; j < dataUsageResult.getPromos().size(); j++) {
                Log.e(getClass().getSimpleName() , "handleDataUsage A:" +j);
                // The valid-until text is filled only when this comparison returns 1; otherwise
                // REGULAR and TACK-ONS rows get an empty valid-until line.
                int dateDifference = DateUtils.dateInUTCCompareToNow(dataUsageResult.getPromos().get(j).getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                TextView textView = new TextView(getContext());
                TextView textViewPromoValue = new TextView(getContext());
                TextView validUntilTextView = new TextView(getContext());
                LinearLayout linearLayout2 = new LinearLayout(getContext());
                linearLayout2.setWeightSum(10);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);

                textView.setPadding(paddingSize, 0, 0, 0);
                textView.setLayoutParams(titleParams);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setTextColor(getContext().getResources().getColor(R.color.bb_dark_grey));

                textViewPromoValue.setPadding(paddingSize, 0, paddingSize, 0);
                textViewPromoValue.setLayoutParams(valueParams);
                textViewPromoValue.setGravity(Gravity.RIGHT);
                textViewPromoValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textViewPromoValue.setTypeface(null, Typeface.NORMAL);
                textViewPromoValue.setTextColor(getContext().getResources().getColor(R.color.bb_dark_grey));

                validUntilTextView.setLayoutParams(params);
                validUntilTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                validUntilTextView.setTypeface(null, Typeface.NORMAL);
                validUntilTextView.setTextColor(getContext().getResources().getColor(R.color.bb_light_grey));

                // Only an exact zero takes the integer branch: 0.0 shows as "0", while 1.5 shows
                // as "1.5" and 2.0 as "2.0".
                Double remainingDouble = dataUsageResult.getPromos().get(j).getRemaining();
                String remaining = (BigDecimal.ZERO.compareTo(BigDecimal.valueOf(remainingDouble)) == 0) ?
                        String.valueOf(remainingDouble.intValue()) :
                        String.valueOf(remainingDouble);

                textView.setText(dataUsageResult.getPromos().get(j).getName());
                if (dateDifference == 1) {
                    validUntilTextView.setText(
                            getResources().getString(R.string.valid_until_x,
                                    DateUtils.formatStringDateInGMT(dataUsageResult.getPromos().get(j).getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy, h:mm a")));
                }
                // Remaining and its unit are joined with no space, e.g. 1.5 and GB give 1.5GB;
                // only the out_of_x part is upper-cased.
                textViewPromoValue.setText
                        ((remaining+ dataUsageResult.getPromos().get(j).getRemainingUOM()) + " "
                                + getResources().getString(R.string.out_of_x,
                                dataUsageResult.getPromos().get(j).getQuota() + dataUsageResult.getPromos().get(j).getQuotaUOM()).toUpperCase());
                Log.e("DUCKHUNT" , "" +dataUsageResult.getPromos().get(j).getType());
                //PROMOS
                if (dataUsageResult.getPromos().get(j).getType() != null && dataUsageResult.getPromos().get(j).getType().equalsIgnoreCase("REGULAR")) {
                    linearLayout2.addView(textView);
                    linearLayout2.addView(textViewPromoValue);
                    llOngoingPromo.addView(linearLayout2);
                    llOngoingPromo.addView(validUntilTextView);
                    tvPromoNameDoNotUse.setVisibility(View.INVISIBLE);
                }

                if (dataUsageResult.getPromos().get(j).getType() != null && dataUsageResult.getPromos().get(j).getType().equalsIgnoreCase("TACK-ONS")) {
                    linearLayout2 = new LinearLayout(getContext());
                    linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout2.setWeightSum(10);
                    linearLayout2.addView(textView);
                    linearLayout2.addView(textViewPromoValue);
                    llOngoingAdOns.addView(linearLayout2);
                    llOngoingAdOns.addView(validUntilTextView);
                    tvAdonsNameDoNotUse.setVisibility(View.INVISIBLE);
                    // The add-ons list and its label are shown only when such a promo appears;
                    // nothing in this method hides them again.
                    llOngoingAdOns.setVisibility(VISIBLE);
                    tvAddOnsLabel.setVisibility(VISIBLE);
                }

                //FREEBIES HANDLING
                if (dataUsageResult.getPromos().get(j).getType() != null && dataUsageResult.getPromos().get(j).getType().equalsIgnoreCase("DAILY-REFRESH")) {
                    Log.e("DUCKHUNTFREEBIES " + dataUsageResult.getPromos().get(j).getName() ,dataUsageResult.getPromos().get(j).getType() + " vis " + String.valueOf(llOngoingFreebies.getVisibility()));
                    // Freebie rows get only title and value; their validUntilTextView is never
                    // added.
                    linearLayout2.addView(textView);
                    linearLayout2.addView(textViewPromoValue);
                    llOngoingFreebies.addView(linearLayout2);
                    llOngoingFreebies.setVisibility(VISIBLE);
                    tvFreebiesNameDoNotUse.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public MultipleAccountsBranchManagerListResponse.Results getMaResults() {
        return maResults;
    }

    /**
     * Each call down to getBody() must return non-null. A fresh DataUsageResult holding only the
     * total and the promos sets the duck image and the rows. mDataUsageResult and the summary
     * texts are left unchanged.
     */
    public void setMaResults(MultipleAccountsBranchManagerListResponse.Results maResults) {
        this.maResults = maResults;

        if(maResults != null) {
            maResults.getData_information().getSubscription().getBody().getResults().size();

            DataUsageResult dataUsageResult = null;
            if (maResults.getData_information().getDataUsage().getBody().getResults() != null) {
                // This local result drives the duck image and is passed below to draw the promo
                // lists.
                dataUsageResult = new DataUsageResult();
                if (maResults.getData_information().getDataUsage().getBody().getResults().getTotal() != null) {
                    dataUsageResult.setTotal(maResults.getData_information().getDataUsage().getBody().getResults().getTotal());
                    BucketUtils.populateBucket(getContext(), ivDuck, dataUsageResult);
                }

                // getPromos() must be non-null here; an empty list leaves the promos unset, so
                // HandleDataUsage clears the rows.
                if (maResults.getData_information().getDataUsage().getBody().getResults().getPromos().size() > 0) {
                    dataUsageResult.setPromos(maResults.getData_information().getDataUsage().getBody().getResults().getPromos());
                }
            }

            // When the usage results are null, dataUsageResult stays null, so the rows stay as
            // they were and only the subscription scan runs.
            addOngoingPromosAndFreebies(dataUsageResult, maResults.getData_information().getSubscription().getBody());
        }
    }

    /**
     * Only the first subscription is tested, and this method can only show the freebies section,
     * never hide it. The scan then runs with null usage data, so the promo rows are not redrawn.
     */
    public void setDuckFreebies(SubscriptionsResponse subscriptionsResponse) {
        this.subscriptionsResponse = subscriptionsResponse;

        if(subscriptionsResponse != null && subscriptionsResponse.getResults() != null && subscriptionsResponse.getResults().size() > 0) {
            if (subscriptionsResponse.getResults().get(0).isFreebies() &&
                    DateUtils.dateInUTCCompareToNow(subscriptionsResponse.getResults().get(0).getExpiry(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") == 1) {
                //freebies available
                hideShowFreebies(true);
            }
        }

        addOngoingPromosAndFreebies(null, subscriptionsResponse);
    }

    public SubscriptionsResponse getSubscriptionsResponse() {
        return subscriptionsResponse;
    }

    /**
     * Inflates the layout into this view with attachToRoot true and binds fields and clicks; every
     * view field stays null until this runs.
     */
    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        LayoutInflater
                .from(context)
                .inflate(R.layout.dashboard_multiple_accounts_duck_view, this, true);

        ButterKnife.bind(this);
    }

    public void hideShowHeader(boolean visible) {
        if (visible) {
            rlHeader.setVisibility(VISIBLE);
        } else {
            rlHeader.setVisibility(GONE);
        }
    }

    /**
     * A null result shows the error texts and stops; otherwise it fills the balance, the quota and
     * the get-more-data link.
     */
    private void populateView() {
        if (mDataUsageResult == null) {
            showErrorDataUsage();
            return;
        }
        // The current time is set first, so the label keeps it if the try block fails before the
        // response date is written.
        mAsOfTV.setText(getContext().getString(R.string.as_of_today_x, DateUtils.getRetrievedTime(System.currentTimeMillis())).toUpperCase());

        if (mDataUsageResult != null) {
            try {
                // A null total throws NullPointerException, which is caught below. The error texts
                // are then shown.
                Double remainingDouble = mDataUsageResult.getTotal().getRemaining();
                String remaining = (BigDecimal.ZERO.compareTo(BigDecimal.valueOf(remainingDouble)) == 0) ?
                        String.valueOf(remainingDouble.intValue()) :
                        String.valueOf(remainingDouble);

                mDataUsageTV.setText(getResources().getString(R.string.x_left, remaining + mDataUsageResult.getTotal().getRemainingUOM()));
                mAsOfTV.setText(getContext().getString(R.string.as_of_today_x2, DateUtils.getRetrievedTime(mDataUsageResult.getResponseDate())).toUpperCase());


                // When remaining is exactly 0, the get-more-data link is shown; otherwise it is
                // hidden.
                if (mDataUsageResult == null || mDataUsageResult.getTotal().getRemaining() != 0d) {
                    // Both branches write the same quota text, e.g. quota 3 and unit GB passed to
                    // out_of_x and upper-cased; only the link visibility differs.
                    mDataUsageQuotaTV.setText(getResources()
                            .getString(R.string.out_of_x, mDataUsageResult.getTotal().getQuota() + mDataUsageResult.getTotal().getQuotaUOM()).toUpperCase());
                    tvLinkGetMoreData.setVisibility(GONE);
                } else {
                    mDataUsageQuotaTV.setText(getResources()
                            .getString(R.string.out_of_x, mDataUsageResult.getTotal().getQuota() + mDataUsageResult.getTotal().getQuotaUOM()).toUpperCase());
                    tvLinkGetMoreData.setVisibility(VISIBLE);
                }
            } catch(NullPointerException e) {
                showErrorDataUsage();
                Log.e("BBAPP", e.getLocalizedMessage());
            }
        }
    }

    /**
     * Runs from the view-details link; does nothing when no card click listener is set.
     */
    void viewDetails() {
        if (mCardClickListener != null) {
            mCardClickListener.onClickViewDetails();
        }
    }

    /**
     * Order: summary texts, then the duck image from the same result, then the rows; null
     * subscriptions skip the scan.
     */
    public void setDataUsageResults(DataUsageResult dataUsageResult) {
        mDataUsageResult = dataUsageResult;

        populateView();
        BucketUtils.populateBucket(getContext(), ivDuck, mDataUsageResult);
        addOngoingPromosAndFreebies(dataUsageResult, null);
    }

    public void showHideRequestPromo(boolean visible) {
        if (visible) {
            tvRequestPromo.setVisibility(VISIBLE);
        } else {
            tvRequestPromo.setVisibility(GONE);
        }
    }

    /**
     * Runs when tvRequestPromo is tapped.
     */
    protected void requestAPromo() {
        duckAPIInterface.requestAPromo();
    }

    /**
     * Both branches add 540 degrees to the arrow's current rotation, a full turn plus a half, so
     * each tap flips it from where it last stopped.
     */
    void toggleAnnouncements() {
        if (rlContent.getVisibility() == VISIBLE) {
            rlContent.setVisibility(GONE);
            ivArrowDuck.animate().rotationBy(540f).start();
        } else {
            rlContent.setVisibility(VISIBLE);
            ivArrowDuck.animate().rotationBy(540f).start();
        }
    }

    /**
     * Shows 0MB left and the failed-to-load text in place of the quota; the as-of text and the
     * get-more-data link keep their state.
     */
    public void showErrorDataUsage() {
        mDataUsageTV.setText(getResources().getString(R.string.x_left, "0MB"));
        mDataUsageQuotaTV.setText(getContext().getString(R.string.failed_to_load_sub1));
    }

    /**
     * Shows or hides the freebies label, its name label and its list together.
     */
    public void hideShowFreebies(boolean show) {
        if (!show) {
            tvFreebiesLabel.setVisibility(GONE);
            tvFreebiesNameDoNotUse.setVisibility(GONE);
            llOngoingFreebies.setVisibility(GONE);
        } else {
            llOngoingFreebies.setVisibility(VISIBLE);
            tvFreebiesLabel.setVisibility(VISIBLE);
            tvFreebiesNameDoNotUse.setVisibility(VISIBLE);
        }
    }

    /**
     * Implemented by whoever creates the view; its one method runs when the request-promo text is
     * tapped.
     */
    public interface DuckAPIInterface {
        void requestAPromo();
    }

    /**
     * Starts GetMoreDataActivity from this view's own context.
     */
    public void onClickGetMoreData() {
        getContext().startActivity(new Intent(getContext(), GetMoreDataActivity.class));
    }

}
