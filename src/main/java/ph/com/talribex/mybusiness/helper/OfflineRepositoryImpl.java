/*
 * Implements OfflineRepository by returning AccountDao.createInstance() on each call to
 * getAccountDao.
 */
package ph.com.talribex.mybusiness.helper;

import ph.com.talribex.mybusiness.dao.AccountDao;

public class OfflineRepositoryImpl implements OfflineRepository {

    @Override
    public AccountDao getAccountDao() {
        return AccountDao.createInstance();
    }
}
