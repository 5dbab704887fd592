/*
 * Maps UsagePercentAlert objects to the SQLite table `UsagePercentAlert` for DBFlow, with the
 * columns id, percent, enabled and accountNum. The SQL strings fix each statement's placeholder
 * order, every bind method fills the same positions in that order, and loadFromCursor runs the
 * mapping the other way. Plain inserts leave id out so SQLite's AUTOINCREMENT assigns it, and
 * updateAutoIncrement copies that number back onto the model. The linked account is stored only as
 * its accountNum key, a foreign key into the Account table.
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

public final class UsagePercentAlert_Table extends ModelAdapter<UsagePercentAlert> {
  public static final Property<Long> id = new Property<Long>(UsagePercentAlert.class, "id");

  public static final Property<Double> percent = new Property<Double>(UsagePercentAlert.class, "percent");

  public static final Property<Boolean> enabled = new Property<Boolean>(UsagePercentAlert.class, "enabled");

  public static final Property<String> accountNum = new Property<String>(UsagePercentAlert.class, "accountNum");

  /**
   * Listed in table column order; getAllColumnProperties returns this same array, not a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,percent,enabled,accountNum};

  public UsagePercentAlert_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UsagePercentAlert> getModelClass() {
    return UsagePercentAlert.class;
  }

  @Override
  public final String getTableName() {
    return "`UsagePercentAlert`";
  }

  @Override
  public final UsagePercentAlert newInstance() {
    return new UsagePercentAlert();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps the name in backticks, so "percent" and "`percent`" both match; any
    // other name throws IllegalArgumentException.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`percent`": {
        return percent;
      }
      case "`enabled`": {
        return enabled;
      }
      case "`accountNum`": {
        return accountNum;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(UsagePercentAlert model, Number id) {
    // Receives the row id SQLite assigned after an insert that left id out.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(UsagePercentAlert model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // enabled is stored as INTEGER 1 or 0, and ON DELETE NO ACTION means deleting an Account
    // removes no alert rows.
    return "CREATE TABLE IF NOT EXISTS `UsagePercentAlert`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `percent` REAL, `enabled` INTEGER, `accountNum` TEXT, FOREIGN KEY(`accountNum`) REFERENCES "+FlowManager.getTableName(Account.class)+"(`accountNum`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, UsagePercentAlert model,
      int start) {
    // start shifts every position: getInsertStatementQuery has no id, so start 0 puts percent at
    // 1, while bindToStatement binds id at 1 and passes start 1, so percent lands at 2, enabled at
    // 3 and accountNum at 4.
    sqLiteStatement.bindDouble(1 + start, model.getPercent());
    int tmp = (model.isEnabled()) ? 1 : 0;
    sqLiteStatement.bindLong(2 + start, tmp);
    // With no account, accountNum is bound as NULL, which the foreign key allows.
    if (model.account != null) {
      sqLiteStatement.bindStringOrNull(3 + start, model.account.getAccountNum());
    } else {
      sqLiteStatement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, UsagePercentAlert model) {
    // Five placeholders: positions 1 to 4 set id, percent, enabled and accountNum, and position 5
    // is the WHERE id, so the row keeps its own id.
    sqLiteStatement.bindLong(1, model.getId());
    sqLiteStatement.bindDouble(2, model.getPercent());
    int tmp = (model.isEnabled()) ? 1 : 0;
    sqLiteStatement.bindLong(3, tmp);
    if (model.account != null) {
      sqLiteStatement.bindStringOrNull(4, model.account.getAccountNum());
    } else {
      sqLiteStatement.bindNull(4);
    }
    sqLiteStatement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, UsagePercentAlert model) {
    sqLiteStatement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UsagePercentAlert model) {
    values.put("`percent`", model.getPercent());
    int tmp = (model.isEnabled()) ? 1 : 0;
    values.put("`enabled`", tmp);
    if (model.account != null) {
      values.put("`accountNum`", model.account.getAccountNum());
    } else {
      values.putNull("`accountNum`");
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, UsagePercentAlert model) {
    sqLiteStatement.bindLong(1, model.getId());
    // Fills getCompiledStatementQuery, which lists id first.
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues values, UsagePercentAlert model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final boolean exists(UsagePercentAlert model, DatabaseWrapper wrapper) {
    // An id of 0 or less marks a model never saved, so this returns false without querying;
    // otherwise it checks for a row with this id.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(UsagePercentAlert.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UsagePercentAlert model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UsagePercentAlert model) {
    // The OrDefault reads give 0 when the column is absent or NULL.
    model.setId(cursor.getLongOrDefault("id"));
    model.setPercent(cursor.getDoubleOrDefault("percent"));
    int index_enabled = cursor.getColumnIndex("enabled");
    // getColumnIndex returns -1 when the cursor lacks the column; that case and a NULL value both
    // load as false.
    if (index_enabled != -1 && !cursor.isNull(index_enabled)) {
      model.setEnabled(cursor.getBoolean(index_enabled));
    } else {
      model.setEnabled(false);
    }
    int index_accountNum = cursor.getColumnIndex("accountNum");
    if (index_accountNum != -1 && !cursor.isNull(index_accountNum)) {
      // Builds a stub Account holding only its key; the Account's other fields are not read from
      // its table here.
      model.account = new Account();
      model.account.setAccountNum(cursor.getString(index_accountNum));
    } else {
      model.account = null;
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UsagePercentAlert`(`percent`,`enabled`,`accountNum`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UsagePercentAlert` SET `id`=?,`percent`=?,`enabled`=?,`accountNum`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UsagePercentAlert` WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UsagePercentAlert`(`id`,`percent`,`enabled`,`accountNum`) VALUES (?,?,?,?)";
  }
}
