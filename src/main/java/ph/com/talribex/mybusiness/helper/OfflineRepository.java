/*
 * Declares a single accessor that hands out an AccountDao instance.
 */
package ph.com.talribex.mybusiness.helper;

import ph.com.talribex.mybusiness.dao.AccountDao;

public interface OfflineRepository {

    AccountDao getAccountDao();
}
