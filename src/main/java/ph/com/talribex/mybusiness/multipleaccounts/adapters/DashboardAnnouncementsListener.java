/*
 * Callback for a tapped announcement footer, passing the announcement bound to that row.
 */
package ph.com.talribex.mybusiness.multipleaccounts.adapters;

import ph.com.talribex.mybusiness.http.model.MultipleAccountsAnnouncementsDetailsResponse;

public interface DashboardAnnouncementsListener {
    void onClickAnnouncements(MultipleAccountsAnnouncementsDetailsResponse data);
}
