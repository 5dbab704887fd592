/*
 * Shows one voucher code with its expiry, along with a title, a header image and an optional
 * description, all read from the launching Intent's extras. onCreate wraps the code and expiry in
 * a single VoucherCode inside a one-element list for VoucherCodesAdapter. That adapter's item
 * callback copies the code to the clipboard and shows a toast. Two buttons open
 * GradVoucherAdditionalDetailsActivity, one passing the instruction parcel and the other the terms
 * parcel from this same Intent.
 */
package ph.com.talribex.mybusiness.campaign.graduation.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.CampaignVoucherData;
import ph.com.talribex.mybusiness.http.model.VoucherCode;
import ph.com.talribex.mybusiness.premiumsubscriptions.VoucherCodesAdapter;
import ph.com.talribex.mybusiness.utils.MiscUtils;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class GradVoucherCodeActivity extends AppCompatActivity {
    RecyclerView rvVoucherCodes;
    TextView tvHeader;
    TextView tvTitle;
    ImageView imgVoucherHeader;

    private VoucherCodesAdapter mVoucherCodesAdapter;
    public static final String EXTRA_VOUCHER_DESCRIPTION = "EXTRA_VOUCHER_DESCRIPTION";
    public static final String EXTRA_VOUCHER_HEADER = "EXTRA_VOUCHER_HEADER";
    public static final String EXTRA_VOUCHER_CODE = "EXTRA_VOUCHER_CODE";
    public static final String EXTRA_VOUCHER_EXPIRY = "EXTRA_VOUCHER_EXPIRY";
    public static final String EXTRA_VOUCHER_TERMS = "EXTRA_VOUCHER_TERMS";
    public static final String EXTRA_VOUCHER_INSTRUCTION = "EXTRA_VOUCHER_INSTRUCTION";
    public static final String EXTRA_VOUCHER_TITLE = "EXTRA_VOUCHER_TITLE";

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grad_voucher_code);
        ButterKnife.bind(this);

        String title =  getIntent().getStringExtra(EXTRA_VOUCHER_TITLE);
        
        tvTitle.setText(title);

        // If the Intent has no EXTRA_VOUCHER_HEADER int, a default graduation drawable is used.
        // The extra is read as a drawable resource id.
        imgVoucherHeader.setImageResource(
                getIntent().getIntExtra(
                        EXTRA_VOUCHER_HEADER, R.drawable.img_graduation_foodpanda));

        String description = getIntent().getStringExtra(EXTRA_VOUCHER_DESCRIPTION);
        // When ValidationUtils.isEmpty reports the description empty, tvHeader keeps whatever text
        // the layout gave it.
        if(!ValidationUtils.isEmpty(description)) {
            tvHeader.setText(description);
        }

        // The adapter takes a list, so this screen's single code goes into a list of exactly one
        // entry. Code or expiry is null when its extra is missing, because getStringExtra returns
        // null for an absent key.
        List<VoucherCode> list = new ArrayList<>();
        VoucherCode voucherCode = new VoucherCode();
        voucherCode.setCode(getIntent().getStringExtra(EXTRA_VOUCHER_CODE));
        voucherCode.setExpiry(getIntent().getStringExtra(EXTRA_VOUCHER_EXPIRY));
        list.add(voucherCode);
        // The callback receives the tapped VoucherCode and copies its code using the base context.
        // The toast text comes from the copied_to_clipboard string resource.
        mVoucherCodesAdapter = new VoucherCodesAdapter(this, item -> {
                MiscUtils.copyTextToClipboard(getBaseContext(), item.getCode());
                    Toast.makeText(getBaseContext(), getBaseContext().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
        }, list);

        rvVoucherCodes.setAdapter(mVoucherCodesAdapter);
        rvVoucherCodes.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onClickBack() {
        finish();
    }

    /**
     * Forwards the EXTRA_VOUCHER_INSTRUCTION parcel unchanged to the details screen. If the extra
     * is absent, getParcelableExtra returns null and that null is passed along as is.
     */
    public void onClickHowToUse() {
        CampaignVoucherData campaignVoucherData = getIntent().getParcelableExtra(EXTRA_VOUCHER_INSTRUCTION);
        Intent intent = new Intent(this, GradVoucherAdditionalDetailsActivity.class);
        intent.putExtra(GradVoucherAdditionalDetailsActivity.EXTRA_VOUCHER_ADDITIONAL_DETAIL, campaignVoucherData);
        startActivity(intent);

    }

    /**
     * Works like onClickHowToUse but forwards the EXTRA_VOUCHER_TERMS parcel, so one details
     * screen serves both instructions and terms.
     */
    public void onClickShowTerms() {
        CampaignVoucherData campaignVoucherData = getIntent().getParcelableExtra(EXTRA_VOUCHER_TERMS);
        Intent intent = new Intent(this, GradVoucherAdditionalDetailsActivity.class);
        intent.putExtra(GradVoucherAdditionalDetailsActivity.EXTRA_VOUCHER_ADDITIONAL_DETAIL, campaignVoucherData);
        startActivity(intent);

    }
}
