/*
 * Shows usage for an unlimited data plan: the amount used, optionally the date it is counted from,
 * an image chosen through ImageBucketManager, and a Fair Use Policy link. init inflates the
 * layout, binds it, sets the image, and calls updateView only when data came through the
 * four-argument constructor. Otherwise the caller invokes updateView later. Taps on the policy
 * phrase go to the listener set with setLearnmoreClickListener.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.ImageBucketManager;
import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.listener.LearnMoreClickListener;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.utils.DateUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class DataUsageUnliView extends LinearLayout{

    /**
     * Package-private so ButterKnife.bind(this) in init can assign them.
     */
    TextView dataUsageTV;
    TextView dataUsageSinceTV;
    ImageView ivUnli;
    TextView fupLinkView;
    /**
     * This field and the two below are set only by the four-argument constructor; updateView reads
     * mPromoDetail for the renewal date.
     */
    private DataUsageResult mDataUsageData;
    private AccountDetailsData mAccountDetailsData;
    private PromoDetailData mPromoDetail;

    /**
     * Target of Fair Use Policy taps; null until setLearnmoreClickListener is called.
     */
    LearnMoreClickListener learnMoreClickListener;



    public DataUsageUnliView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    /**
     * Data is stored before init so init can render it at once; the other constructors leave it
     * null and render nothing.
     */
    public DataUsageUnliView(Context context, DataUsageResult dataUsageResult, AccountDetailsData accountDetailsData,PromoDetailData promoDetail) {
        super(context);
        mDataUsageData = dataUsageResult;
        mAccountDetailsData = accountDetailsData;
        mPromoDetail = promoDetail;
        if (!isInEditMode()) {
            init(context, null);
        }
    }


    public DataUsageUnliView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }

    }

    public DataUsageUnliView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public DataUsageUnliView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    /**
     * Sets ivUnli to the drawable whose resource id ImageBucketManager's getUnliDataDuck returns;
     * needs ivUnli to be bound first.
     */
    private void displayCNY(Context context) {
        int duckId = ImageBucketManager.createInstance(context).getUnliDataDuck();
        ivUnli.setImageDrawable(ContextCompat.getDrawable(context, duckId));
    }

    protected void init(Context context, AttributeSet attrs) {
        // The layout is inflated into this view and bound before displayCNY and updateView,
        // because both write to the bound fields.
        LayoutInflater.from(context).inflate(R.layout.datausage_view_unlinet, this, true);
        ButterKnife.bind(this);

        displayCNY(context);
        if (mDataUsageData != null) {
            updateView(mDataUsageData, mAccountDetailsData);
        }
    }

    /**
     * The parameters shadow the fields, so the text comes from the arguments while the date still
     * comes from mPromoDetail. The account details argument is not read.
     */
    public void updateView(DataUsageResult mDataUsageData,AccountDetailsData mAccountDetailsData) {


        // Usage and unit are concatenated, e.g. a usage of 3.5 and "GB" show as "3.5GB".
        dataUsageTV.setText(mDataUsageData.getTotal().getDataUsage() + mDataUsageData.getTotal().getDataUsageUOM());
        // The since-date is set only with a promo detail whose renewal date is not empty;
        // otherwise the text view keeps whatever it showed before. The date keeps its day but
        // drops the time.
        if (mPromoDetail != null && !ValidationUtils.isEmpty(mPromoDetail.getLastRenewalDate()))
            dataUsageSinceTV.setText(getContext().getString(R.string.used_since_x, DateUtils.formatStringDateInUTC(mPromoDetail.getLastRenewalDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy")));

        // The link is rebuilt on every update, so each call replaces the text and span.
        applyFUPLink();


    }
    /**
     * Forwards to the listener only when one is set.
     */
    void onClickLearnMore() {
        if (learnMoreClickListener != null) {
            learnMoreClickListener.onclickLearnMore();
        }
    }

    public void setLearnmoreClickListener(LearnMoreClickListener learnMoreClickListener) {
        this.learnMoreClickListener = learnMoreClickListener;
    }

    /**
     * Makes the first "Fair Use Policy" in the data_usage_fup string tappable. The span covers 15
     * characters from that index, e.g. 20 to 35 if the phrase starts at 20. A tap calls
     * learnMoreClickListener directly, so that listener is needed before a tap.
     */
    private void applyFUPLink() {
        String note = getResources().getString(R.string.data_usage_fup);
        SpannableString spannableString = new SpannableString(note);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                learnMoreClickListener.onclickLearnMore();
            }
        };
        int start = note.indexOf("Fair Use Policy");
        int end = start + ("Fair Use Policy").length();
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fupLinkView.setText(spannableString);
        fupLinkView.setLinkTextColor(getResources().getColor(R.color.card_clickable_text_color));
        // Without LinkMovementMethod the span would be colored but would not receive taps.
        fupLinkView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
