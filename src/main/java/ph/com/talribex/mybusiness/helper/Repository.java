/*
 * Groups two accessors, one for OfflineRepository and one for OnlineRepository.
 */
package ph.com.talribex.mybusiness.helper;

public interface Repository {
    OfflineRepository getOfflineRepository();

    OnlineRepository getOnlineRepository();
}
