/*
 * RecyclerView adapter that shows a list of PlanData, one item_plan row each, with name,
 * description, fee, speed, unit and plan type. The speed block is hidden when the plan lacks a
 * bandwidth or a unit. Pressing a row's button passes that row's plan to the PlanListener given at
 * construction.
 */
package ph.com.talribex.mybusiness.landing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.account.util.PlanListener;
import ph.com.talribex.mybusiness.http.model.PlanData;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.ViewHolder> {

    /**
     * The caller's list is stored without copying, so later edits need an adapter notification to
     * appear.
     */
    private List<PlanData> values;
    private Context context;
    private PlanListener plansListener;

    public PlansAdapter(Context context, List<PlanData> values, PlanListener plansListener) {
        this.context = context;
        this.values = values;
        this.plansListener = plansListener;
    }

    @Override
    public PlansAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_plan, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlansAdapter.ViewHolder viewHolder, int i) {

        // Declared final so the click listener below captures this position's plan.
        final PlanData plan = values.get(i);

        viewHolder.txtTitle.setText(plan.getPlanName());
        viewHolder.txtDesc.setText(plan.getPlanDesc());
        // For example, price 999 gives "Monthly Recurring Fee: PhP 999"; %s formats a null price
        // as "null".
        String monthlyRecurringFeeTemp = String.format("Monthly Recurring Fee: PhP %s", plan.getPrice());
        viewHolder.txtRecurringFee.setText(monthlyRecurringFeeTemp);
        viewHolder.txtSpeed.setText(plan.getBandwidth());
        viewHolder.txtPlanType.setText(plan.getPlanType());
        viewHolder.txtSpeedUom.setText(plan.getUom());

        // A new listener is set on each bind, replacing the one from the holder's previous
        // position.
        viewHolder.pbGetThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plansListener.onPlanSelected(plan);
            }
        });

        // INVISIBLE keeps the block's space in the row so row heights stay the same; both branches
        // must set visibility because holders are recycled.
        if (hasNoSpeedOrUOM(plan)) {
            viewHolder.llHousePlanContent.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.llHousePlanContent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns true when either the unit or the bandwidth is empty by ValidationUtils.isEmpty; for
     * example bandwidth "10" with an empty unit returns true and hides the speed block.
     */
    private boolean hasNoSpeedOrUOM(PlanData plan) {

        return (ValidationUtils.isEmpty(plan.getUom()) || ValidationUtils.isEmpty(plan.getBandwidth()));


    }

    @Override
    public int getItemCount() {
        // values must be non-null, because its size is read directly.
        return values.size();
    }

    /**
     * Inner (non-static) holder whose fields are filled by ButterKnife.bind in its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;

        TextView txtDesc;

        TextView txtRecurringFee;

        TextView txtSpeed;

        TextView txtSpeedUom;

        TextView txtPlanType;

        Button pbGetThis;

        LinearLayout llHousePlanContent;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
