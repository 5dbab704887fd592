/*
 * Builds a new OfflineRepositoryImpl on each getOfflineRepository call, while getOnlineRepository
 * returns null.
 */
package ph.com.talribex.mybusiness.helper;

public class RepositoryImpl implements Repository {

    @Override
    public OfflineRepository getOfflineRepository() {
        return new OfflineRepositoryImpl();
    }

    @Override
    public OnlineRepository getOnlineRepository() {
        return null;
    }
}
