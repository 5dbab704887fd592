/*
 * Renders one account's data bucket for a metered plan inside a multi-account screen. It shows
 * remaining data and total quota, a bucket image, an optional daily-reset refresh line, and a note
 * linking to more data when little or nothing is left. init inflates the layout and binds the
 * fields through ButterKnife. It fills them through updateView only when data came in through the
 * four-argument constructor. updatePrepaidView is a separate entry point for prepaid data that
 * also covers null data and the promo list. Taps reach the host through the listeners set by
 * setClickListener and setLearnmoreClickListener.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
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

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.listener.DataUsageNonUnliClickListener;
import ph.com.talribex.mybusiness.custom.view.listener.LearnMoreClickListener;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.DataUsageData;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.utils.BucketUtils;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class DataUsageNonUnliViewMultipleAccounts extends LinearLayout{
    private static final String DSL = "DSL";
    /**
     * Fields without a modifier are package-private so the binding class in this package can
     * assign and clear them.
     */
    ImageView imgUsageDataBucket;
    TextView spTxtConsumption;
    TextView spTxtQuota;
    TextView spTxtRefresh;
    ImageView ivDataUsagePercentageNoteI;
    TextView tvNoPrm;

    TextView mDataUsageRemainingNote;
    TextView tvFupLink;
    TextView tvDataUsageContentTitle;
    TextView tvDataUsageExpiry;
    /**
     * Receives get-more-data and view-details taps; stays null until setClickListener is called.
     */
    private DataUsageNonUnliClickListener mClickListener;
    /**
     * This field and the two below are set only by the four-argument constructor; init checks this
     * one to decide whether to render at once.
     */
    private DataUsageResult mDataUsageData;
    private AccountDetailsData mAccountDetailsData;
    private PromoDetailData mPromoDetailsData;
    LearnMoreClickListener learnmoreClickListener;


    public DataUsageNonUnliViewMultipleAccounts(Context context) {
        super(context);
        // isInEditMode is true in the layout editor preview, where inflation and binding are
        // skipped.
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    /**
     * The fields are stored before init runs, because init renders only when mDataUsageData is
     * non-null; the other constructors leave it null, so their views stay empty until an update
     * method is called.
     */
    public DataUsageNonUnliViewMultipleAccounts(Context context, DataUsageResult dataUsageResult, AccountDetailsData accountDetailsData, PromoDetailData promoData) {
        super(context);
        mDataUsageData = dataUsageResult;
        mAccountDetailsData = accountDetailsData;
        mPromoDetailsData = promoData;
        if (!isInEditMode()) {
            init(context, null);
        }
    }


    public DataUsageNonUnliViewMultipleAccounts(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public DataUsageNonUnliViewMultipleAccounts(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public DataUsageNonUnliViewMultipleAccounts(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    protected void init(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot true places the layout's views under this LinearLayout. The
        // bind must follow it because the bindings look up ids in this hierarchy, and updateView
        // must follow the bind because it writes the bound fields.
        LayoutInflater.from(context).inflate(R.layout.view_data_usage_non_unli_view_for_multiple_accounts, this, true);
        ButterKnife.bind(this);
        if (mDataUsageData != null) {
            updateView(mDataUsageData, mAccountDetailsData);
        }

    }

    /**
     * Needs mPromoDetailsData because its plan type is read directly. A "DAILY RESET" plan hides
     * the view-details and get-more-data links and the note icon, and shows the Fair Use Policy
     * link, the content title and the refresh line. The accountDetailsData argument is not read.
     */
    public void updateView(DataUsageResult dataUsageResult,AccountDetailsData accountDetailsData) {

        if (mPromoDetailsData.getPlanType().equals("DAILY RESET")) {
            findViewById(R.id.link_view_details).setVisibility(GONE);
            findViewById(R.id.get_more_data).setVisibility(GONE);
            tvFupLink.setVisibility(View.VISIBLE);
            mDataUsageRemainingNote.setVisibility(GONE);
            ivDataUsagePercentageNoteI.setVisibility(GONE);
            applyFUPLink();
            tvDataUsageContentTitle.setVisibility(View.VISIBLE);
            tvDataUsageContentTitle.setText(getResources().getString(R.string.data_usage_nonunli_content_title));
        }
        // Zero is printed without a decimal: 0.0 (or -0.0) gives "0", while 1.5 stays "1.5" and
        // 2.0 stays "2.0", since only a zero takes the intValue branch.
        Double remaining = dataUsageResult.getTotal().getRemaining();
        String strremaining;
        if(BigDecimal.ZERO.compareTo(BigDecimal.valueOf(remaining))== 0){
            strremaining = String.valueOf(remaining.intValue());
        }else{
            strremaining = String.valueOf(remaining);
        }
        // Amount and unit are joined with no space before filling the placeholder, so 1.5 and "GB"
        // become "1.5GB".
        spTxtConsumption.setText(getContext().getString(R.string.x_left, strremaining + dataUsageResult.getTotal().getRemainingUOM()));
        spTxtQuota.setText(getContext().getString(R.string.out_of_x, dataUsageResult.getTotal().getQuota() + dataUsageResult.getTotal().getQuotaUOM()));
        if (mPromoDetailsData.getPlanType().equals("DAILY RESET")) {
            spTxtRefresh.setVisibility(VISIBLE);
            spTxtRefresh.setText(getContext().getString(R.string.data_usage_refresh_notif_placeholder));
        } else {
            spTxtRefresh.setVisibility(GONE);
        }
        BucketUtils.populateBucket(getContext(), imgUsageDataBucket, dataUsageResult);

        // Get More Data Notification Row
        if (dataUsageResult.getTotal().getTotalRemainingPercentageBigDecimal().compareTo(new BigDecimal(20)) <= 0 &&
                (dataUsageResult.getTotal().getRemaining() > 0)) {
            // Reached when the remaining percentage is at most 20 and some data is left, e.g. 15
            // percent with 0.3 left. Exactly zero left fails remaining > 0 and takes the zero note
            // below; a negative remaining matches neither branch, so the row is hidden.
            findViewById(R.id.data_usage_percentage_remaining_note_group).setVisibility(VISIBLE);
            applyGetMoreDataLink(getResources().getString(R.string.datausage_20_percent_remaining_note));
        } else if (dataUsageResult.getTotal().getRemaining() == 0) {
            findViewById(R.id.data_usage_percentage_remaining_note_group).setVisibility(VISIBLE);
            applyGetMoreDataLink(getResources().getString(R.string.datausage_zero_percent_note));
        } else {
            findViewById(R.id.data_usage_percentage_remaining_note_group).setVisibility(GONE);
        }
    }


    /**
     * The note must contain the exact phrase "Get more data". The span starts at the phrase's
     * first index and runs 13 characters, so a phrase at index 10 covers 10 to 23. A tap calls
     * mClickListener's onClickViewGetMoreData.
     */
    private void applyGetMoreDataLink(String note) {
        SpannableString spannableString = new SpannableString(note);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                mClickListener.onClickViewGetMoreData();
            }
        };
        int start = note.indexOf("Get more data");
        int end = start + ("Get more data").length();
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataUsageRemainingNote.setText(spannableString);
        mDataUsageRemainingNote.setLinkTextColor(getResources().getColor(R.color.card_clickable_text_color));
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the span
        // is drawn in link color but taps do nothing.
        mDataUsageRemainingNote.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * The parameter shadows the field of the same name, so only the argument is used. A null
     * argument shows "0MB" with an empty quota line.
     */
    public void updatePrepaidView(DataUsageResult mDataUsageData) {
        Double remaining;
        String remainingUom;

        remaining = mDataUsageData == null ? 0.0 : mDataUsageData.getTotal().getRemaining();
        remainingUom = mDataUsageData == null ? "MB" : mDataUsageData.getTotal().getRemainingUOM();

        String strremaining;
        if(BigDecimal.ZERO.compareTo(BigDecimal.valueOf(remaining))== 0){
            strremaining = String.valueOf(remaining.intValue());
        }else{
            strremaining = String.valueOf(remaining);
        }
        // Zero or negative remaining shows the bare amount and clears the quota instead of using
        // the "left" and "out of" wording.
        if (remaining <= 0) {
            spTxtConsumption.setText(strremaining + remainingUom);
            spTxtQuota.setText("");
        } else {
            spTxtConsumption.setText(getResources().getString(R.string.x_left, strremaining + remainingUom));
            spTxtQuota.setText(getResources().getString(R.string.out_of_x, mDataUsageData.getTotal().getQuota() + mDataUsageData.getTotal().getQuotaUOM()));
        }

        // Only a non-null but empty promo list reveals the no-promo text; nothing here hides it
        // again.
        if(mDataUsageData != null && mDataUsageData.getPromos() != null && mDataUsageData.getPromos().isEmpty()) {
            tvNoPrm.setVisibility(VISIBLE);
        }

        // No promos gives the no-subscription note. Exactly one gives its expiry, converted from
        // the UTC timestamp pattern to the "MMM. d, yyyy, h:mm a" form. Two or more hide the line.
        if(mDataUsageData == null || (mDataUsageData.getPromos() == null || mDataUsageData.getPromos().size() == 0)){
            tvDataUsageExpiry.setVisibility(VISIBLE);
            tvDataUsageExpiry.setText(getResources().getString(R.string.prepaid_no_subsrciption_note));
        } else if(mDataUsageData.getPromos().size() == 1) {
            tvDataUsageExpiry.setVisibility(VISIBLE);
            String expiryDate = ((DataUsageData) mDataUsageData.getPromos().get(0)).getExpiryDate();
            expiryDate = DateUtils.formatStringDateInUTC(expiryDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy, h:mm a");
            tvDataUsageExpiry.setText(getResources().getString(R.string.valid_until_x, expiryDate));
        } else {
            tvDataUsageExpiry.setVisibility(GONE);
        }

        BucketUtils.populatePrepaidBucket(getContext(), imgUsageDataBucket, mDataUsageData);

        // The daily-reset refresh line is hidden for prepaid data.
        findViewById(R.id.sptxt_data_usage_refresh_notif).setVisibility(GONE);

        // View details appears only with at least two promos, the same case in which the expiry
        // line is hidden.
        if( mDataUsageData == null || (mDataUsageData.getPromos() == null || mDataUsageData.getPromos().size() <= 1))
            findViewById(R.id.link_view_details).setVisibility(GONE);
        else
            findViewById(R.id.link_view_details).setVisibility(VISIBLE);
    }

    public void setClickListener(DataUsageNonUnliClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Package-private so the binding's debounced click handler can call it; does nothing until a
     * listener is set.
     */
    void onClickViewDetails() {
        if (mClickListener != null) {
            mClickListener.onClickViewDetails();
        }
    }

    void onClickMoreData() {
        if (mClickListener != null) {
            mClickListener.onClickViewGetMoreData();

        }
    }
    /**
     * Same span pattern for the data_usage_fup string: the 15-character phrase "Fair Use Policy"
     * calls learnmoreClickListener's onclickLearnMore, so that listener is needed before the span
     * is tapped.
     */
    private void applyFUPLink() {
        String note = getResources().getString(R.string.data_usage_fup);
        SpannableString spannableString = new SpannableString(note);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                learnmoreClickListener.onclickLearnMore();
            }
        };
        int start = note.indexOf("Fair Use Policy");
        int end = start + ("Fair Use Policy").length();
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFupLink.setText(spannableString);
        tvFupLink.setLinkTextColor(getResources().getColor(R.color.card_clickable_text_color));
        tvFupLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLearnmoreClickListener(LearnMoreClickListener learnmoreClickListener) {
        this.learnmoreClickListener = learnmoreClickListener;
    }
}
