/*
 * Receives a tapped branch card's data. hq is true only for the main-branch card.
 */
package ph.com.talribex.mybusiness.multipleaccounts.adapters;

import java.io.Serializable;

public interface ModemBranchesListener {
    void onDataSelected(Serializable dataUsageResults, Serializable subscriptionsResponse, boolean hq);
}
