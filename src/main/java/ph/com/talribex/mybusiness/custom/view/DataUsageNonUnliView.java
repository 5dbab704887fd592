/*
 * Shows remaining data against quota for a non-unlimited plan, with a bucket image, expiry or
 * refresh text and clickable notes. The four-argument constructor stores the usage, account and
 * promo data. Init then inflates the layout, binds the annotated views and calls updateView when
 * usage data is present. updatePrepaidView is a separate public path that accepts a null result
 * and decides the expiry text and details link from the promo count. Link clicks go to a
 * DataUsageNonUnliClickListener and a LearnMoreClickListener set through the two setters; the two
 * @OnClick handlers do nothing while no listener is set.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.listener.DataUsageNonUnliClickListener;
import ph.com.talribex.mybusiness.custom.view.listener.LearnMoreClickListener;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.DataUsageResult;
import ph.com.talribex.mybusiness.http.model.PromoDetailData;
import ph.com.talribex.mybusiness.utils.BucketUtils;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class DataUsageNonUnliView extends LinearLayout {

    private DataUsageResult mDataUsageData;
    private AccountDetailsData mAccountDetailsData;
    private PromoDetailData mPromoDetailsData ;

    /**
     * ButterKnife fills these fields from the ids in the annotations during init, so they are null
     * before that.
     */
    @BindView(R.id.img_data_usage_bkt)
    ImageView imgUsageDataBucket;

    @BindView(R.id.sptxt_data_usage_consumption)
    TextView sptxtConsumption;

    @BindView(R.id.sptxt_data_usage_quota)
    TextView sptxtQuota;

    @BindView(R.id.txt_data_usage_data_expiry)
    TextView dataUsageExpiryView;

    @BindView(R.id.sptxt_data_usage_refresh_notif)
    TextView sptxtRefresh;

    @BindView(R.id.txt_data_usage_no_promo)
    TextView tvNoPromo;

    @BindView(R.id.txt_data_usage_content_title)
    TextView dataUsageContentTitleView;

    @BindView(R.id.txt_data_usage_remaining_note)
    TextView mDataUsageRemainingNoteTV;

    @BindView(R.id.iv_data_perc_note_i)
    ImageView ivDataUsagePercNoteI;

    @BindView(R.id.link_view_fup)
    TextView fupLinkView;

    private DataUsageNonUnliClickListener mClickListener;
    /**
     * Invoked from the Fair Use Policy span built by applyFUPLink.
     */
    LearnMoreClickListener learnmoreClickListener;

    private static final String DSL = "DSL";


    public DataUsageNonUnliView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }

    }

    public DataUsageNonUnliView(Context context,
                                DataUsageResult mDataUsageData,
                                AccountDetailsData mAccountDetailsData,
                                PromoDetailData mPromoDetailsData) {
        super(context);
        this.mDataUsageData = mDataUsageData;
        this.mAccountDetailsData = mAccountDetailsData;
        this.mPromoDetailsData = mPromoDetailsData;
        if (!isInEditMode()) {
            init(context, null);
        }

    }

    public DataUsageNonUnliView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }

    }

    public DataUsageNonUnliView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context, attrs);
        }

    }

    public DataUsageNonUnliView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_data_usage_non_unli_view, this, true);
        ButterKnife.bind(this);

        // updateView reads mPromoDetailsData, so the four-argument constructor must be given promo
        // details along with usage data.
        if (mDataUsageData != null) {
            updateView(mDataUsageData, mAccountDetailsData);
        }
    }

    public void updateView(DataUsageResult dataUsageNonUnliResponse, AccountDetailsData accountDetailsData) {
        // For a "DAILY RESET" plan, the details and get-more-data links and the remaining note
        // with its icon are hidden. The Fair Use Policy text takes their place, and a content
        // title is shown.
        if (mPromoDetailsData.getPlanType().equals("DAILY RESET")) {
                findViewById(R.id.link_view_details).setVisibility(View.GONE);
                findViewById(R.id.get_more_data).setVisibility(View.GONE);
                fupLinkView.setVisibility(View.VISIBLE);
                mDataUsageRemainingNoteTV.setVisibility(View.GONE);
                ivDataUsagePercNoteI.setVisibility(View.GONE);
                applyFUPLink();
                dataUsageContentTitleView.setVisibility(View.VISIBLE);
            dataUsageContentTitleView.setText(getResources().getString(R.string.data_usage_nonunli_content_title));
        }

            Double consumption = dataUsageNonUnliResponse.getTotal().getRemaining();
            // Zero is printed as an integer, so 0.0 shows "0" while 1.5 shows "1.5"; the unit is
            // appended before the x_left format.
            String dataLeft = BigDecimal.ZERO.compareTo(BigDecimal.valueOf(consumption)) == 0 ?
                    String.valueOf(consumption.intValue()) : String.valueOf(consumption);
            sptxtConsumption.setText(getContext().getString(R.string.x_left, dataLeft + dataUsageNonUnliResponse.getTotal().getRemainingUOM()));
            sptxtQuota.setText(getContext().getString(R.string.out_of_x, dataUsageNonUnliResponse.getTotal().getQuota()+dataUsageNonUnliResponse.getTotal().getQuotaUOM()));

        // The refresh notice is tied to the same plan type, so it is hidden for every other plan.
        if (mPromoDetailsData.getPlanType().equals("DAILY RESET")) {
            sptxtRefresh.setVisibility(VISIBLE);
            sptxtRefresh.setText(getContext().getString(R.string.data_usage_refresh_notif_placeholder));
        } else {
            sptxtRefresh.setVisibility(GONE);
        }

        BucketUtils.populateBucket(getContext(), imgUsageDataBucket, dataUsageNonUnliResponse);


        // Cases in order: a remaining percentage of 20 or less with data still left, e.g. 15% with
        // 0.3 remaining, shows the low-data note. Exactly 0 remaining shows the zero note.
        // Anything else, including above 20%, hides the note group.
        if (dataUsageNonUnliResponse.getTotal().getTotalRemainingPercentageBigDecimal()
                .compareTo(new BigDecimal(20)) <= 0 && dataUsageNonUnliResponse.getTotal().getRemaining() > 0) {
            findViewById(R.id.data_usage_percentage_remaining_note_group).setVisibility(VISIBLE);
            applyGetMoreDataLink(getResources().getString(R.string.datausage_20_percent_remaining_note));
        } else if (dataUsageNonUnliResponse.getTotal().getRemaining() == 0) {
            findViewById(R.id.data_usage_percentage_remaining_note_group).setVisibility(VISIBLE);
            applyGetMoreDataLink(getResources().getString(R.string.datausage_zero_percent_note));


        } else {
            findViewById(R.id.data_usage_percentage_remaining_note_group).setVisibility(GONE);
        }

    }

    /**
     * Turns the phrase "Get more data" inside text into a link that calls mClickListener; 13 is
     * that phrase's length, so the span covers exactly those characters.
     */
    private void applyGetMoreDataLink(String text) {

        SpannableString ss = new SpannableString(text);

        ClickableSpan link = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mClickListener.onClickViewGetMoreData();
            }
        };
        int startIndex = text.indexOf("Get more data");
        ss.setSpan(link, startIndex, startIndex + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataUsageRemainingNoteTV.setText(ss);
        mDataUsageRemainingNoteTV.setLinkTextColor(getResources().getColor(R.color.card_clickable_text_color));
        // LinkMovementMethod is what makes the ClickableSpan react to taps; without it the text
        // only looks like a link.
        mDataUsageRemainingNoteTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A null result is treated as 0.0 MB remaining with no promos.
     */
    public void updatePrepaidView(DataUsageResult dataUsageNonUnliResponse) {
        Double consumption = dataUsageNonUnliResponse == null ? 0.0 :dataUsageNonUnliResponse.getTotal().getRemaining();
        String uom = dataUsageNonUnliResponse == null ? "MB" :dataUsageNonUnliResponse.getTotal().getRemainingUOM();
        // Zero or negative remaining shows only the amount and unit, e.g. "0MB" for a null result,
        // and blanks the quota line.
        if (consumption <= 0.0) {
            String dataLeft = BigDecimal.ZERO.compareTo(BigDecimal.valueOf(consumption)) == 0 ?
                    String.valueOf(consumption.intValue()) : String.valueOf(consumption);

            sptxtConsumption.setText(dataLeft + uom);
            sptxtQuota.setText("");
        } else {
            String dataLeft = BigDecimal.ZERO.compareTo(BigDecimal.valueOf(consumption)) == 0 ?
                    String.valueOf(consumption.intValue()) : String.valueOf(consumption);
            sptxtConsumption.setText(getResources().getString(R.string.x_left, dataLeft+ uom));
            sptxtQuota.setText(getResources().getString(R.string.out_of_x, dataUsageNonUnliResponse.getTotal().getQuota()+dataUsageNonUnliResponse.getTotal().getQuotaUOM()));
        }

        if (dataUsageNonUnliResponse != null && dataUsageNonUnliResponse.getPromos() != null && dataUsageNonUnliResponse.getPromos().isEmpty()){
            tvNoPromo.setVisibility(View.VISIBLE);
        }
        // With no promos, whether the list is empty or missing, the no-subscription note is shown,
        // and an empty list also shows tvNoPromo. One promo shows its expiry converted from the
        // UTC timestamp. More than one hides the expiry.
        if (dataUsageNonUnliResponse != null && (dataUsageNonUnliResponse.getPromos() != null && dataUsageNonUnliResponse.getPromos().size() != 0)) {

            if (dataUsageNonUnliResponse.getPromos().size() == 1) {
                dataUsageExpiryView.setVisibility(View.VISIBLE);
                // The stored expiry string must match the first pattern, and it is rewritten in
                // the second, abbreviated-month form.
                dataUsageExpiryView.setText(getResources().getString(R.string.valid_until_x,
                        DateUtils.formatStringDateInUTC(dataUsageNonUnliResponse.getPromos().get(0).getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM. d, yyyy, h:mm a")));
            } else {
                dataUsageExpiryView.setVisibility(View.GONE);

            }

        }
        else {
            dataUsageExpiryView.setVisibility(View.VISIBLE);
            dataUsageExpiryView.setText(getResources().getString(R.string.prepaid_no_subsrciption_note));
        }

        BucketUtils.populatePrepaidBucket(getContext(), imgUsageDataBucket, dataUsageNonUnliResponse);

        // The daily refresh notice never applies on this path.
        findViewById(R.id.sptxt_data_usage_refresh_notif).setVisibility(View.GONE);

        // The details link is shown only for two or more promos, matching the case where the
        // single expiry line is hidden.
        if (dataUsageNonUnliResponse != null && dataUsageNonUnliResponse.getPromos()!= null && dataUsageNonUnliResponse.getPromos().size()>1){
            findViewById(R.id.link_view_details).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.link_view_details).setVisibility(View.GONE);
        }
    }

    public void setClickListener(DataUsageNonUnliClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * ButterKnife attaches these handlers during bind, so they must not be private.
     */
    @OnClick(R.id.link_view_details)
    void onClickViewDetails() {
        if (null != mClickListener) {
            mClickListener.onClickViewDetails();
        }
    }


    @OnClick(R.id.get_more_data)
    void onClickMoreData() {
        if (null != mClickListener) {
            mClickListener.onClickViewGetMoreData();
        }
    }

    /**
     * Makes the 15 characters of "Fair Use Policy" in the data_usage_fup string a link to
     * learnmoreClickListener, styled and made tappable the same way as applyGetMoreDataLink.
     */
    private void applyFUPLink() {
        String dummyBody = getResources().getString(R.string.data_usage_fup);
        SpannableString ssFUPBody = new SpannableString(dummyBody);

        ClickableSpan fupClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                learnmoreClickListener.onclickLearnMore();
            }
        };

        int startIndexLearnMore = dummyBody.indexOf("Fair Use Policy");
        int endIndexLearnMore = startIndexLearnMore + 15;
        ssFUPBody.setSpan(fupClickableSpan, startIndexLearnMore, endIndexLearnMore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fupLinkView.setText(ssFUPBody);

        fupLinkView.setLinkTextColor(getResources().getColor(R.color.card_clickable_text_color));
        fupLinkView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLearnmoreClickListener(LearnMoreClickListener learnmoreClickListener) {
        this.learnmoreClickListener = learnmoreClickListener;
    }
}
