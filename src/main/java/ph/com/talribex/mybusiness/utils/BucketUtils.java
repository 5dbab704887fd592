/*
 * Picks the bucket drawable that shows how much of the data allowance remains. Both public entry
 * points take the total remaining percentage from a DataUsageResult and pass it, with the
 * ImageView, to initDataBucket. That method compares the value against fixed band limits and sets
 * the matching drawable from ImageBucketManager.
 */
package ph.com.talribex.mybusiness.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.ImageBucketManager;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;

public final class BucketUtils {

    /**
     * Lower bounds of the percentage bands; each band runs from its bound up to, but not
     * including, the next one.
     */
    private static final int BUCKET_11_PERC = 11;
    private static final int BUCKET_21_PERC = 21;
    private static final int BUCKET_31_PERC = 31;
    private static final int BUCKET_41_PERC = 41;
    private static final int BUCKET_51_PERC = 51;
    private static final int BUCKET_61_PERC = 61;
    private static final int BUCKET_71_PERC = 71;
    private static final int BUCKET_81_PERC = 81;
    private static final int BUCKET_91_PERC = 91;
    private static final int BUCKET_100_PERC = 100;

    private BucketUtils() {

    }

    /**
     * Populates the bucket image according to the total remaining percentage,
     * in levels of 1-10%, 11-20%, 21-30%, 31-40%, 41-50%, 51-60%, 61-70%,
     * 71-80%, 81-90%, 91-99% and 100%; anything else shows an empty bucket.
     *
     * @param context:           The context of the calling activity.
     * @param ivBucket:          The image view to populate the bucket.
     * @param dataAccountResult: The data usage result holding the total remaining percentage.
     */
    public static void populateBucket(Context context, ImageView ivBucket, DataUsageResult dataAccountResult) {
        // The result must not be null here; the prepaid variant handles that case.
        BigDecimal totalPercentageVal = dataAccountResult.getTotal().getTotalRemainingPercentageBigDecimal();
        initDataBucket(context, totalPercentageVal, ivBucket);
    }

    public static void populatePrepaidBucket(Context context, ImageView ivBucket, DataUsageResult dataAccountResult) {
        // A null result counts as 0 percent, which falls through to the empty bucket.
        BigDecimal totalPercentageVal = dataAccountResult == null ? new BigDecimal(0) : dataAccountResult.getTotal().getTotalRemainingPercentageBigDecimal();
        initDataBucket(context, totalPercentageVal, ivBucket);
    }

    /**
     * Builds an ImageBucketManager for the context on every call and sets exactly one drawable:
     * the first branch whose range holds the value.
     */
    private static void initDataBucket(Context context, BigDecimal totalPercentageVal, ImageView ivBucket) {
        //Initialize Image Bucket Manager
        ImageBucketManager imageBucketManager = ImageBucketManager.createInstance(context);

        // Bands are half-open, so values between whole numbers go to the lower band: 10.5 is below
        // 11 and gets get5PercentGlass, while exactly 11 gets get10PercentGlass. compareTo ignores
        // scale, so 11.00 behaves like 11.
        if (totalPercentageVal.compareTo(new BigDecimal(0)) > 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_11_PERC)) < 0) {
            // Any positive value below 11, even a fraction such as 0.3, lands here rather than in
            // the empty bucket.
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get5PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_11_PERC)) >= 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_21_PERC)) < 0) {
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get10PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_21_PERC)) >= 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_31_PERC)) < 0) {
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get20PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_31_PERC)) >= 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_41_PERC)) < 0) {
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get30PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_41_PERC)) >= 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_51_PERC)) < 0) {
            // Example: 45.2 is at least 41 and below 51, so the 40 percent drawable is shown.
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get40PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_51_PERC)) >= 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_61_PERC)) < 0) {
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get50PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_61_PERC)) >= 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_71_PERC)) < 0) {
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get60PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_71_PERC)) >= 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_81_PERC)) < 0) {
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get70PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_81_PERC)) >= 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_91_PERC)) < 0) {
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get80PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_91_PERC)) >= 0 && totalPercentageVal.compareTo(new BigDecimal(BUCKET_100_PERC)) < 0) {
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get90PercentGlass()));
        } else if (totalPercentageVal.compareTo(new BigDecimal(BUCKET_100_PERC)) >= 0) {
            // There is no upper limit, so values above 100 also show the full bucket.
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.get100PercentGlass()));
        } else {
            // Reached only for 0 or negative values.
            ivBucket.setImageDrawable(ContextCompat.getDrawable(context, imageBucketManager.getEmptyGlass()));
        }
    }

}
