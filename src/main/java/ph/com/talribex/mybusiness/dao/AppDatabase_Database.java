package ph.com.talribex.mybusiness.dao;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import ph.com.talribex.mybusiness.dao.migration.migration.AddIdentifierColumnMigration;
import ph.com.talribex.mybusiness.dao.migration.migration.AddSecurityVerifiedColumnMigration;
import ph.com.talribex.mybusiness.dao.migration.migration.SetIdentifierUpdateTableMigration;
import ph.com.talribex.mybusiness.dao.migration.migration.SetSecurityVerifUpdateTableMigration;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.dao.model.Account_Table;
import ph.com.talribex.mybusiness.dao.model.UsagePercentAlert_Table;
import ph.com.talribex.mybusiness.dao.model.UsageRemainingAlert_Table;

/**
 * The AppDatabase definition: its three tables, and the migrations that bring a version 1 file to
 * version 2. Each column is added before the update that fills it.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

    public AppDatabase_Database() {
        addModelAdapter(new Account_Table(this));
        addModelAdapter(new UsagePercentAlert_Table(this));
        addModelAdapter(new UsageRemainingAlert_Table(this));

        addMigration(2, new AddIdentifierColumnMigration(Account.class));
        addMigration(2, new SetIdentifierUpdateTableMigration());
        addMigration(2, new AddSecurityVerifiedColumnMigration(Account.class));
        addMigration(2, new SetSecurityVerifUpdateTableMigration());
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return AppDatabase.class;
    }

    @Override
    public String getDatabaseName() {
        return AppDatabase.DB_NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return AppDatabase.DB_VERSION;
    }
}
