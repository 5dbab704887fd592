/*
 * Shows the instruction header, title and detail text of a CampaignVoucherData taken from the
 * launching Intent, and closes when back is tapped. ButterKnife.bind fills the three TextView
 * fields before onCreate reads the extra. The header view is hidden when its text is null or
 * empty.
 */
package ph.com.talribex.mybusiness.campaign.graduation.voucher;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.campaign.graduation.survey.model.CampaignVoucherData;

public class GradVoucherAdditionalDetailsActivity extends AppCompatActivity {

    TextView tvTitle;
    TextView tvHeader;
    TextView tvVoucherDescriptionList;

    public static final String EXTRA_VOUCHER_ADDITIONAL_DETAIL = "EXTRA_VOUCHER_ADDITIONAL_DETAIL";

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grad_voucher_description);
        ButterKnife.bind(this);

        // The parcel stored under EXTRA_VOUCHER_ADDITIONAL_DETAIL is either the instruction data
        // or the terms data, depending on which GradVoucherCodeActivity button opened this screen.
        CampaignVoucherData campaignVoucherData = getIntent().getParcelableExtra(EXTRA_VOUCHER_ADDITIONAL_DETAIL);

        if(campaignVoucherData.getInstructionHeader() == null || campaignVoucherData.getInstructionHeader().isEmpty()) {
            tvHeader.setVisibility(View.GONE);
        }

        tvHeader.setText(campaignVoucherData.getInstructionHeader());
        tvTitle.setText(campaignVoucherData.getInstructionTitle());
        tvVoucherDescriptionList.setText(campaignVoucherData.getInstructionDetail());
    }

    public void onClickBack() {
        finish();
    }
}
