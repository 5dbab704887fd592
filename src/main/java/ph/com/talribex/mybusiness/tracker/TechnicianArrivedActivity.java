/*
 * Shows the technician-arrived screen and offers a back button. The message and work order texts
 * are filled from a TechDetailData extra when one is present. TechTrackerActivity opens this
 * screen on an IN PROGRESS status and passes its tracked details under the same key.
 */
package ph.com.talribex.mybusiness.tracker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.http.model.TechDetailData;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class TechnicianArrivedActivity extends AppCompatActivity {

    /**
     * Same string as TechTrackerActivity.EXTRA_TECHDETAILS, which is the key the sender uses.
     */
    public static final String EXTRA_TECHDETAILS = "extra_techdetails";
    @BindView(R.id.tv_tt_msg)
    TextView tvTtMsg;
    @BindView(R.id.tv_tt_workorder)
    TextView tvTtWordOrder;

    private TechDetailData techDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_arrived);
        ButterKnife.bind(this);

        // Without the extra, both texts keep their layout defaults.
        if (getIntent().getExtras() != null && getIntent().getExtras().get(EXTRA_TECHDETAILS) != null) {
            techDetailData = (TechDetailData) getIntent().getExtras().get(EXTRA_TECHDETAILS);
            tvTtMsg.setText(String.format(getString(R.string.techttracker_upcoming_msg_inprog), techDetailData.getTechName()));
            // The label and the formatted number are joined with a single space.
            tvTtWordOrder.setText(getString(R.string.work_order_id) + " " + TextUtils.getFormattedWorkOrderNum(techDetailData.getWorkOrderNumber()));
        }
    }

    @OnClick(R.id.imgbtn_back)
    void onClickBack() {
        // Calls the superclass back handling directly, the same as pressing the system Back
        // button.
        super.onBackPressed();
    }
}
