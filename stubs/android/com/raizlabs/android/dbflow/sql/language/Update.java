// Stand-in for DBFlow, written for this project over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * UPDATE table SET column=?, ... on every row.
 */
public class Update<T> {
    private final Class<T> table;
    private final StringBuilder values = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    Update(Class<T> table) {
        this.table = table;
    }

    public Update<T> set(Operator<?>... columnValues) {
        for (Operator<?> columnValue : columnValues) {
            values.append(values.length() > 0 ? "," : "").append(columnValue.column).append("=?");
            args.add(columnValue.value);
        }
        return this;
    }

    public void execute(DatabaseWrapper database) {
        database.getDatabase().execSQL("UPDATE " + FlowManager.getTableName(table) + " SET " + values, args.toArray());
    }
}
