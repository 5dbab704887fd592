// Stand-in for DBFlow, written for this project over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * column = value. Booleans are stored as 1 or 0; a null value becomes IS NULL.
 */
public class Operator<T> implements SQLOperator {
    final String column;
    final Object value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value instanceof Boolean ? Long.valueOf((Boolean) value ? 1 : 0) : value;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        if (value == null) {
            sql.append(column).append(" IS NULL");
        } else {
            sql.append(column).append("=?");
            args.add(value);
        }
    }
}
