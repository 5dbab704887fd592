/*
 * Card view that shows a plan description and lets the user open account details. Each constructor
 * inflates view_plan into itself and binds fields through ButterKnife, but skips this inside the
 * layout editor. Only the (Context, String) constructor supplies text at creation; other callers
 * set it later through updateView. showError swaps the content group for the failed-load view, and
 * tapping the account-details control starts AccountDetailsActivity.
 */
package ph.com.talribex.mybusiness.custom.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.account.AccountDetailsActivity;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class PlanView extends LinearLayout {

    @BindView(R.id.sptxt_plan_desc)
    TextView tvPlanDesc;
    @BindView(R.id.failed_to_load)
    FailedLoadView failedLoadView;
    private String planDesc;

    public PlanView(Context context) {
        super(context);
        if(!isInEditMode()) {
            init(context, null);
        }
    }

    public PlanView(Context context, String planDesc) {
        super(context);
        // Assigned before init runs, so that init can show the description straight away.
        this.planDesc = planDesc;
        if(!isInEditMode()) {
            init(context, null);
        }
    }

    public PlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            init(context, attrs);
        }
    }

    public PlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(!isInEditMode()) {
            init(context, attrs);
        }
    }

    protected void init(Context context, AttributeSet attrs) {
        // The layout is attached to this LinearLayout before ButterKnife.bind, because bind looks
        // the ids up among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_plan, this, true);
        ButterKnife.bind(this);
        if(!ValidationUtils.isEmpty(planDesc)) {
            updateView(planDesc);
        }
    }

    public void updateView(String planDesc) {
            tvPlanDesc.setText(planDesc);
    }

    public void showError() {
        failedLoadView.setVisibility(VISIBLE);
        // The main group is looked up by id here because it has no bound field.
        findViewById(R.id.ll_prepaid_subscriptions_main_group).setVisibility(GONE);
    }

    @OnClick({R.id.view_account_details})
    void onClickViewAccntDetails() {
        Intent intent = new Intent(getContext(), AccountDetailsActivity.class);
        // The opened activity receives the from_dashboard extra set to true.
        intent.putExtra("from_dashboard", true);
        getContext().startActivity(intent);
    }
}
