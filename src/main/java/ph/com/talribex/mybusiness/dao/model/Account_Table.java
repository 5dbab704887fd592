/*
 * Maps Account to the `Account` SQLite table for DBFlow. It names each column as a Property, holds
 * the SQL text for create, insert, update and delete, binds model fields to statement slots, and
 * fills models from cursors. Every part keeps the same eleven-column order, accountNum first and
 * identifier last, so adding or moving a column means changing ALL_COLUMN_PROPERTIES, both bind
 * methods, the four SQL strings and loadFromCursor together. Save, insert, update and delete also
 * cascade to the account's two alert lists, loading them through Account's lazy getters when they
 * are not cached.
 */
package ph.com.talribex.mybusiness.dao.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * The static Property fields are shared by all instances and are the column handles that queries
 * in Account and in the migrations use.
 */
@SuppressWarnings("All")
public final class Account_Table extends ModelAdapter<Account> {
  /**
   * Primary key column for this table.
   */
  public static final Property<String> accountNum = new Property<String>(Account.class, "accountNum");

  /**
   * Column for {@code accountType}
   */
  public static final Property<String> accountType = new Property<String>(Account.class, "accountType");

  /**
   * Column for {@code mobileNum}
   */
  public static final Property<String> mobileNum = new Property<String>(Account.class, "mobileNum");

  /**
   * Column for {@code email}
   */
  public static final Property<String> email = new Property<String>(Account.class, "email");

  /**
   * Column for {@code isVerified}
   */
  public static final Property<Boolean> isVerified = new Property<Boolean>(Account.class, "isVerified");

  /**
   * Column for {@code nickname}
   */
  public static final Property<String> nickname = new Property<String>(Account.class, "nickname");

  /**
   * Column for {@code photoPath}
   */
  public static final Property<String> photoPath = new Property<String>(Account.class, "photoPath");

  /**
   * Column for {@code accountAddedTime}
   */
  public static final Property<Long> accountAddedTime = new Property<Long>(Account.class, "accountAddedTime");

  /**
   * Column for {@code isDataUsageAlertEdited}
   */
  public static final Property<Boolean> isDataUsageAlertEdited = new Property<Boolean>(Account.class, "isDataUsageAlertEdited");

  /**
   * Column for {@code isSecurityVerified}
   */
  public static final Property<Boolean> isSecurityVerified = new Property<Boolean>(Account.class, "isSecurityVerified");

  /**
   * Column for {@code identifier}
   */
  public static final Property<String> identifier = new Property<String>(Account.class, "identifier");

  /**
   * All properties for this {@link ModelAdapter}
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{accountNum,accountType,mobileNum,email,isVerified,nickname,photoPath,accountAddedTime,isDataUsageAlertEdited,isSecurityVerified,identifier};

  /**
   * Passes the owning database definition on to ModelAdapter.
   */
  public Account_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Account> getModelClass() {
    return Account.class;
  }

  /**
   * Returns the name already wrapped in backticks, matching the quoted names in the SQL strings
   * below.
   */
  @Override
  public final String getTableName() {
    return "`Account`";
  }

  /**
   * Creates an Account with null strings, false flags, zero time and both alert caches null, so
   * the getters will query on first use.
   */
  @Override
  public final Account newInstance() {
    return new Account();
  }

  /**
   * Normalizes the name with QueryBuilder.quoteIfNeeded before matching, so both email and `email`
   * resolve to the email property. The switch matches names exactly and case-sensitively. Any
   * other name, such as a column of another table, throws IllegalArgumentException instead of
   * returning null.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`accountNum`": {
        return accountNum;
      }
      case "`accountType`": {
        return accountType;
      }
      case "`mobileNum`": {
        return mobileNum;
      }
      case "`email`": {
        return email;
      }
      case "`isVerified`": {
        return isVerified;
      }
      case "`nickname`": {
        return nickname;
      }
      case "`photoPath`": {
        return photoPath;
      }
      case "`accountAddedTime`": {
        return accountAddedTime;
      }
      case "`isDataUsageAlertEdited`": {
        return isDataUsageAlertEdited;
      }
      case "`isSecurityVerified`": {
        return isSecurityVerified;
      }
      case "`identifier`": {
        return identifier;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns the shared static array itself, so every caller gets the same instance.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by quoted column names. The three booleans are written as 1 or 0 to
   * match their INTEGER columns, and a null String field is put as null.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Account model) {
    values.put("`accountNum`", model.getAccountNum());
    values.put("`accountType`", model.getAccountType());
    values.put("`mobileNum`", model.getMobileNum());
    values.put("`email`", model.getEmail());
    values.put("`isVerified`", model.isVerified() ? 1 : 0);
    values.put("`nickname`", model.getNickname());
    values.put("`photoPath`", model.getPhotoPath());
    values.put("`accountAddedTime`", model.getAccountAddedTime());
    values.put("`isDataUsageAlertEdited`", model.isDataUsageAlertEdited() ? 1 : 0);
    values.put("`isSecurityVerified`", model.isSecurityVerified() ? 1 : 0);
    values.put("`identifier`", model.getIdentifier());
  }

  /**
   * Binds the eleven insert values after the offset start, in the placeholder order of
   * getCompiledStatementQuery. With start 0, accountNum goes to slot 1 and identifier to slot 11.
   * bindStringOrNull binds SQL NULL for a null field, and booleans become 1L or 0L.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Account model, int start) {
    statement.bindStringOrNull(start + 1, model.getAccountNum());
    statement.bindStringOrNull(start + 2, model.getAccountType());
    statement.bindStringOrNull(start + 3, model.getMobileNum());
    statement.bindStringOrNull(start + 4, model.getEmail());
    statement.bindLong(start + 5, model.isVerified() ? 1L : 0L);
    statement.bindStringOrNull(start + 6, model.getNickname());
    statement.bindStringOrNull(start + 7, model.getPhotoPath());
    statement.bindLong(start + 8, model.getAccountAddedTime());
    statement.bindLong(start + 9, model.isDataUsageAlertEdited() ? 1L : 0L);
    statement.bindLong(start + 10, model.isSecurityVerified() ? 1L : 0L);
    statement.bindStringOrNull(start + 11, model.getIdentifier());
  }

  /**
   * Binds twelve slots for getUpdateStatementQuery. Slots 1 to 11 are the SET values in column
   * order, and slot 12 is the WHERE key. Both take the model's current accountNum, so the row
   * updated is the one whose key equals that value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Account model) {
    statement.bindStringOrNull(1, model.getAccountNum());
    statement.bindStringOrNull(2, model.getAccountType());
    statement.bindStringOrNull(3, model.getMobileNum());
    statement.bindStringOrNull(4, model.getEmail());
    statement.bindLong(5, model.isVerified() ? 1L : 0L);
    statement.bindStringOrNull(6, model.getNickname());
    statement.bindStringOrNull(7, model.getPhotoPath());
    statement.bindLong(8, model.getAccountAddedTime());
    statement.bindLong(9, model.isDataUsageAlertEdited() ? 1L : 0L);
    statement.bindLong(10, model.isSecurityVerified() ? 1L : 0L);
    statement.bindStringOrNull(11, model.getIdentifier());
    statement.bindStringOrNull(12, model.getAccountNum());
  }

  /**
   * Binds the single placeholder of getDeleteStatementQuery to the model's key.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Account model) {
    statement.bindStringOrNull(1, model.getAccountNum());
  }

  /**
   * Reads each column by name. When a column is absent from the cursor (index -1) or holds SQL
   * NULL, the field gets a fixed fallback instead: null for strings, false for booleans and 0 for
   * accountAddedTime. For example, a cursor whose query did not select identifier loads identifier
   * as null.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Account model) {
    int index_accountNum = cursor.getColumnIndex("accountNum");
    if(index_accountNum != -1 && !cursor.isNull(index_accountNum)) {
      model.setAccountNum(cursor.getStringOrDefault("accountNum"));
    } else {
      model.setAccountNum(null);
    }
    int index_accountType = cursor.getColumnIndex("accountType");
    if(index_accountType != -1 && !cursor.isNull(index_accountType)) {
      model.setAccountType(cursor.getStringOrDefault("accountType"));
    } else {
      model.setAccountType(null);
    }
    int index_mobileNum = cursor.getColumnIndex("mobileNum");
    if(index_mobileNum != -1 && !cursor.isNull(index_mobileNum)) {
      model.setMobileNum(cursor.getStringOrDefault("mobileNum"));
    } else {
      model.setMobileNum(null);
    }
    int index_email = cursor.getColumnIndex("email");
    if(index_email != -1 && !cursor.isNull(index_email)) {
      model.setEmail(cursor.getStringOrDefault("email"));
    } else {
      model.setEmail(null);
    }
    int index_isVerified = cursor.getColumnIndex("isVerified");
    if(index_isVerified != -1 && !cursor.isNull(index_isVerified)) {
      model.setVerified(cursor.getBoolean(index_isVerified));
    } else {
      model.setVerified(false);
    }
    int index_nickname = cursor.getColumnIndex("nickname");
    if(index_nickname != -1 && !cursor.isNull(index_nickname)) {
      model.setNickname(cursor.getStringOrDefault("nickname"));
    } else {
      model.setNickname(null);
    }
    int index_photoPath = cursor.getColumnIndex("photoPath");
    if(index_photoPath != -1 && !cursor.isNull(index_photoPath)) {
      model.setPhotoPath(cursor.getStringOrDefault("photoPath"));
    } else {
      model.setPhotoPath(null);
    }
    int index_accountAddedTime = cursor.getColumnIndex("accountAddedTime");
    if(index_accountAddedTime != -1 && !cursor.isNull(index_accountAddedTime)) {
      model.setAccountAddedTime(cursor.getLongOrDefault("accountAddedTime"));
    } else {
      model.setAccountAddedTime(0l);
    }
    int index_isDataUsageAlertEdited = cursor.getColumnIndex("isDataUsageAlertEdited");
    if(index_isDataUsageAlertEdited != -1 && !cursor.isNull(index_isDataUsageAlertEdited)) {
      model.setDataUsageAlertEdited(cursor.getBoolean(index_isDataUsageAlertEdited));
    } else {
      model.setDataUsageAlertEdited(false);
    }
    int index_isSecurityVerified = cursor.getColumnIndex("isSecurityVerified");
    if(index_isSecurityVerified != -1 && !cursor.isNull(index_isSecurityVerified)) {
      model.setSecurityVerified(cursor.getBoolean(index_isSecurityVerified));
    } else {
      model.setSecurityVerified(false);
    }
    int index_identifier = cursor.getColumnIndex("identifier");
    if(index_identifier != -1 && !cursor.isNull(index_identifier)) {
      model.setIdentifier(cursor.getStringOrDefault("identifier"));
    } else {
      model.setIdentifier(null);
    }
    // Calls both lazy getters so the alert lists are loaded while the account is read, which costs
    // up to two extra queries per account. A list already cached on the passed model is kept, and
    // no query runs for it.
    model.getUsagePercentAlerts();
    model.getUsageRemainingAlerts();
  }

  /**
   * Counts rows matching getPrimaryConditionClause on the given connection and reports whether any
   * exist, so the answer depends on accountNum alone.
   */
  @Override
  public final boolean exists(Account model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Account.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the single key condition accountNum equals the model's accountNum, the same key the
   * update and delete statements use in their WHERE clause.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Account model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(accountNum.eq(model.getAccountNum()));
    return clause;
  }

  /**
   * Deletes the account row first, then its alert rows. A list that was not cached is queried by
   * accountNum at this point, which still finds the alert rows because only the account row is
   * gone. Both caches are then set to null, so a later getter call queries again.
   */
  @Override
  public final boolean delete(Account model) {
    boolean deleted = super.delete(model);
    if(model.getUsagePercentAlerts() != null) {
      FlowManager.getModelAdapter(UsagePercentAlert.class).deleteAll(model.getUsagePercentAlerts());
    }
    model.usagePercentAlerts = null;

    if(model.getUsageRemainingAlerts() != null) {
      FlowManager.getModelAdapter(UsageRemainingAlert.class).deleteAll(model.getUsageRemainingAlerts());
    }
    model.usageRemainingAlerts = null;
    return deleted;
  }

  /**
   * Same order as delete(Account), but the base delete and the cascaded deleteAll calls run on the
   * given wrapper. The lazy getters still run their own queries without it.
   */
  @Override
  public final boolean delete(Account model, DatabaseWrapper wrapper) {
    boolean deleted = super.delete(model, wrapper);
    if(model.getUsagePercentAlerts() != null) {
      FlowManager.getModelAdapter(UsagePercentAlert.class).deleteAll(model.getUsagePercentAlerts(), wrapper);
    }
    model.usagePercentAlerts = null;
    if(model.getUsageRemainingAlerts() != null) {
      FlowManager.getModelAdapter(UsageRemainingAlert.class).deleteAll(model.getUsageRemainingAlerts(), wrapper);
    }
    model.usageRemainingAlerts = null;
    return deleted;
  }

  /**
   * Saves the account row, then every row in both alert lists. Lists not yet cached are loaded by
   * the getters first, so saving an account that was never read still re-saves its stored alerts.
   * The returned flag covers only the account row.
   */
  @Override
  public final boolean save(Account model) {
    boolean saved = super.save(model);
    if(model.getUsagePercentAlerts() != null) {
      FlowManager.getModelAdapter(UsagePercentAlert.class).saveAll(model.getUsagePercentAlerts());
    }
    if(model.getUsageRemainingAlerts() != null) {
      FlowManager.getModelAdapter(UsageRemainingAlert.class).saveAll(model.getUsageRemainingAlerts());
    }
    return saved;
  }

  /**
   * Inserts the account row and then every alert in both lists, loading uncached lists through the
   * getters. The returned id comes from the account insert alone.
   */
  @Override
  public final long insert(Account model) {
    long id = super.insert(model);
    if(model.getUsagePercentAlerts() != null) {
      FlowManager.getModelAdapter(UsagePercentAlert.class).insertAll(model.getUsagePercentAlerts());
    }
    if(model.getUsageRemainingAlerts() != null) {
      FlowManager.getModelAdapter(UsageRemainingAlert.class).insertAll(model.getUsageRemainingAlerts());
    }
    return id;
  }

  /**
   * Updates the account row, then each alert row in both lists; the boolean result covers only the
   * account row.
   */
  @Override
  public final boolean update(Account model) {
    boolean updated = super.update(model);
    if(model.getUsagePercentAlerts() != null) {
      FlowManager.getModelAdapter(UsagePercentAlert.class).updateAll(model.getUsagePercentAlerts());
    }
    if(model.getUsageRemainingAlerts() != null) {
      FlowManager.getModelAdapter(UsageRemainingAlert.class).updateAll(model.getUsageRemainingAlerts());
    }
    return updated;
  }

  /**
   * The wrapper versions of save, insert and update follow the same cascade as the ones above.
   * Each passes the wrapper to the base call and to every saveAll, insertAll or updateAll.
   */
  @Override
  public final boolean save(Account model, DatabaseWrapper wrapper) {
    boolean saved = super.save(model, wrapper);
    if(model.getUsagePercentAlerts() != null) {
      FlowManager.getModelAdapter(UsagePercentAlert.class).saveAll(model.getUsagePercentAlerts(), wrapper);
    }
    if(model.getUsageRemainingAlerts() != null) {
      FlowManager.getModelAdapter(UsageRemainingAlert.class).saveAll(model.getUsageRemainingAlerts(), wrapper);
    }
    return saved;
  }

  @Override
  public final long insert(Account model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    if(model.getUsagePercentAlerts() != null) {
      FlowManager.getModelAdapter(UsagePercentAlert.class).insertAll(model.getUsagePercentAlerts(), wrapper);
    }
    if(model.getUsageRemainingAlerts() != null) {
      FlowManager.getModelAdapter(UsageRemainingAlert.class).insertAll(model.getUsageRemainingAlerts(), wrapper);
    }
    return id;
  }

  @Override
  public final boolean update(Account model, DatabaseWrapper wrapper) {
    boolean updated = super.update(model, wrapper);
    if(model.getUsagePercentAlerts() != null) {
      FlowManager.getModelAdapter(UsagePercentAlert.class).updateAll(model.getUsagePercentAlerts(), wrapper);
    }
    if(model.getUsageRemainingAlerts() != null) {
      FlowManager.getModelAdapter(UsageRemainingAlert.class).updateAll(model.getUsageRemainingAlerts(), wrapper);
    }
    return updated;
  }

  /**
   * Eleven placeholders in column order, which bindToInsertStatement fills at start+1 through
   * start+11.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Account`(`accountNum`,`accountType`,`mobileNum`,`email`,`isVerified`,`nickname`,`photoPath`,`accountAddedTime`,`isDataUsageAlertEdited`,`isSecurityVerified`,`identifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * accountNum is the only primary key column. The booleans are INTEGER, and accountAddedTime is
   * an INTEGER holding the long. IF NOT EXISTS leaves an existing table as it is, so identifier
   * and isSecurityVerified reach such a table only through the two AlterTableMigration classes.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Account`(`accountNum` TEXT, `accountType` TEXT, `mobileNum` TEXT, `email` TEXT, `isVerified` INTEGER, `nickname` TEXT, `photoPath` TEXT, `accountAddedTime` INTEGER, `isDataUsageAlertEdited` INTEGER, `isSecurityVerified` INTEGER, `identifier` TEXT, PRIMARY KEY(`accountNum`))";
  }

  /**
   * The last placeholder is the WHERE key, filled in slot 12 by bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Account` SET `accountNum`=?,`accountType`=?,`mobileNum`=?,`email`=?,`isVerified`=?,`nickname`=?,`photoPath`=?,`accountAddedTime`=?,`isDataUsageAlertEdited`=?,`isSecurityVerified`=?,`identifier`=? WHERE `accountNum`=?";
  }

  /**
   * Its one placeholder is filled by bindToDeleteStatement.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Account` WHERE `accountNum`=?";
  }
}
