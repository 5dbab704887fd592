/*
 * Adds an INTEGER column named isSecurityVerified to the Account table. Account_Table writes this
 * boolean as 1 or 0, so INTEGER matches how it is stored.
 */
package ph.com.talribex.mybusiness.dao.migration.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import ph.com.talribex.mybusiness.dao.model.Account;

public class AddSecurityVerifiedColumnMigration extends AlterTableMigration<Account> {
    public AddSecurityVerifiedColumnMigration(Class<Account> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, "isSecurityVerified");
    }
}
