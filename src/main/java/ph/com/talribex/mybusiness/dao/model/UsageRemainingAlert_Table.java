/*
 * Maps UsageRemainingAlert objects to rows of the UsageRemainingAlert SQLite table through
 * DBFlow's ModelAdapter contract. The static Property fields name the four columns for query
 * building. The bind methods copy model fields into ContentValues or prepared statements in the
 * same column order as the SQL strings returned at the end. The account reference is stored only
 * as its accountNum foreign key, and loadFromCursor rebuilds a bare Account holding just that
 * number. The id is auto-incremented, so insert binding leaves it out and the generated key is
 * written back through updateAutoIncrement.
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

public final class UsageRemainingAlert_Table extends ModelAdapter<UsageRemainingAlert> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(UsageRemainingAlert.class, "id");

  public static final Property<Double> valueByMb = new Property<Double>(UsageRemainingAlert.class, "valueByMb");

  public static final Property<String> uom = new Property<String>(UsageRemainingAlert.class, "uom");

  public static final Property<String> accountNum = new Property<String>(UsageRemainingAlert.class, "accountNum");

  /**
   * Order is id, valueByMb, uom, accountNum, the same column order used by the compiled insert and
   * update queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,valueByMb,uom,accountNum};

  public UsageRemainingAlert_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UsageRemainingAlert> getModelClass() {
    return UsageRemainingAlert.class;
  }

  @Override
  public final String getTableName() {
    return "`UsageRemainingAlert`";
  }

  @Override
  public final UsageRemainingAlert newInstance() {
    return new UsageRemainingAlert();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "id" and "`id`" match the backticked case labels; any other name
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`valueByMb`": {
        return valueByMb;
      }
      case "`uom`": {
        return uom;
      }
      case "`accountNum`": {
        return accountNum;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(UsageRemainingAlert model, Number id) {
    // Receives the row id that SQLite generated on insert and narrows it to long.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(UsageRemainingAlert model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UsageRemainingAlert model) {
    // Only the three non-key columns are filled, so the database assigns id; a null account stores
    // an explicit NULL in accountNum instead of leaving the key absent.
    values.put("`valueByMb`", model.getValueByMb());
    values.put("`uom`", model.getUom());
    if (model.account != null) {
      values.put("`accountNum`", model.account.getAccountNum());
    } else {
      values.putNull("`accountNum`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, UsageRemainingAlert model) {
    // Putting id ahead of the insert values gives all four columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UsageRemainingAlert model,
      int start) {
    // Positions are offset by start: with start 0 these fill the three placeholders of the insert
    // query, while bindToStatement passes 1 so they land at 2, 3 and 4 after id.
    statement.bindDouble(start + 1, model.getValueByMb());
    statement.bindStringOrNull(start + 2, model.getUom());
    if (model.account != null) {
      statement.bindStringOrNull(start + 3, model.account.getAccountNum());
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UsageRemainingAlert model) {
    // Fills the four placeholders of getCompiledStatementQuery: id at 1, then the other columns
    // through bindToInsertStatement.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UsageRemainingAlert model) {
    // Parameters 1 to 4 follow the SET list of the update query and parameter 5 is its WHERE id,
    // so the same id is bound twice.
    statement.bindLong(1, model.getId());
    statement.bindDouble(2, model.getValueByMb());
    statement.bindStringOrNull(3, model.getUom());
    if (model.account != null) {
      statement.bindStringOrNull(4, model.account.getAccountNum());
    } else {
      statement.bindNull(4);
    }
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UsageRemainingAlert model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCreationQuery() {
    // accountNum references Account's accountNum column, and the Account table name is looked up
    // through FlowManager when the query is built.
    return "CREATE TABLE IF NOT EXISTS `UsageRemainingAlert`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `valueByMb` REAL, `uom` TEXT, `accountNum` TEXT, FOREIGN KEY(`accountNum`) REFERENCES " + FlowManager.getTableName(Account.class) + "(`accountNum`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UsageRemainingAlert model) {
    // The OrDefault getters fall back to a default value for a missing or NULL column instead of
    // throwing.
    model.setId(cursor.getLongOrDefault("id"));
    model.setValueByMb(cursor.getDoubleOrDefault("valueByMb"));
    model.setUom(cursor.getStringOrDefault("uom"));
    int index_account = cursor.getColumnIndex("accountNum");
    // A missing column (index -1) and a NULL value both leave account null; otherwise the new
    // Account carries only its key, and its other fields keep their constructor values.
    if (index_account != -1 && !cursor.isNull(index_account)) {
      model.account = new Account();
      model.account.setAccountNum(cursor.getString(index_account));
    } else {
      model.account = null;
    }
  }

  @Override
  public final boolean exists(UsageRemainingAlert model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as never saved, so no count query runs; otherwise a row with that
    // id must be present.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(UsageRemainingAlert.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UsageRemainingAlert model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Row identity rests on id alone.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UsageRemainingAlert`(`id`,`valueByMb`,`uom`,`accountNum`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Filled by bindToDeleteStatement, which binds the id at position 1.
    return "DELETE FROM `UsageRemainingAlert` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UsageRemainingAlert`(`valueByMb`,`uom`,`accountNum`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UsageRemainingAlert` SET `id`=?,`valueByMb`=?,`uom`=?,`accountNum`=? WHERE `id`=?";
  }
}
