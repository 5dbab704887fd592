/*
 * Sets the identifier column of every Account row to an empty string, using one UPDATE with no
 * WHERE clause. It needs the identifier column to exist already, which
 * AddIdentifierColumnMigration provides.
 */
package ph.com.talribex.mybusiness.dao.migration.migration;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.Account_Table;

public class SetIdentifierUpdateTableMigration extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper database) {
        SQLite.update(Account.class)
                .set(Account_Table.identifier.eq(""))
                .execute(database);
    }

}
