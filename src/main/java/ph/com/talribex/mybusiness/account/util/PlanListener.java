/*
 * Single callback that receives the PlanData of a selected plan.
 */
package ph.com.talribex.mybusiness.account.util;

import ph.com.talribex.mybusiness.http.model.PlanData;

public interface PlanListener {
    void onPlanSelected(PlanData planData);
}
