/*
 * Adds a TEXT column named identifier to the Account table through DBFlow's AlterTableMigration.
 * The column is queued in onPreMigrate so that the base class's migrate step runs the ALTER TABLE.
 */
package ph.com.talribex.mybusiness.dao.migration.migration;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import ph.com.talribex.mybusiness.dao.model.Account;

public class AddIdentifierColumnMigration extends AlterTableMigration<Account> {
    public AddIdentifierColumnMigration(Class<Account> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.TEXT, "identifier");
    }
}
