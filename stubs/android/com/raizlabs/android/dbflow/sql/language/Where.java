// Stand-in for DBFlow, written for this project over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * SELECT ... FROM table [WHERE ...] [ORDER BY ...]; conditions are chained in the order given.
 */
public class Where<T> {
    private final String columns;
    private final Class<T> table;
    private final StringBuilder conditions = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private final StringBuilder orderBy = new StringBuilder();

    Where(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    public Where<T> where(SQLOperator condition) {
        return and(condition);
    }

    public Where<T> and(SQLOperator condition) {
        return append(" AND ", condition);
    }

    public Where<T> or(SQLOperator condition) {
        return append(" OR ", condition);
    }

    private Where<T> append(String join, SQLOperator condition) {
        if (conditions.length() > 0) {
            conditions.append(join);
        }
        condition.appendTo(conditions, args);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.append(orderBy.length() > 0 ? "," : " ORDER BY ")
                .append(property.getQuery()).append(ascending ? " ASC" : " DESC");
        return this;
    }

    public List<T> queryList() {
        return query("");
    }

    public T querySingle() {
        List<T> models = query(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * For a count query (SQLite.selectCountOf): true when the count is above 0.
     */
    public boolean hasData(DatabaseWrapper database) {
        return DatabaseUtils.longForQuery(database.getDatabase(), getQuery(), argStrings()) > 0;
    }

    private List<T> query(String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        DatabaseWrapper database = FlowManager.getWritableDatabaseForTable(table);
        List<T> models = new ArrayList<>();
        FlowCursor cursor = new FlowCursor(database.getDatabase().rawQuery(getQuery() + limit, argStrings()));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    private String getQuery() {
        return "SELECT " + columns + " FROM " + FlowManager.getTableName(table)
                + (conditions.length() > 0 ? " WHERE " + conditions : "") + orderBy;
    }

    private String[] argStrings() {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args.get(i));
        }
        return strings;
    }
}
