/*
 * Sets isSecurityVerified to false on every Account row in one UPDATE with no WHERE clause, so no
 * row keeps NULL there. The column must already exist, which AddSecurityVerifiedColumnMigration
 * provides.
 */
package ph.com.talribex.mybusiness.dao.migration.migration;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.Account_Table;

public class SetSecurityVerifUpdateTableMigration extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper database) {
        SQLite.update(Account.class)
                .set(Account_Table.isSecurityVerified.eq(false))
                .execute(database);
    }

}
