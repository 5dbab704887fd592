// Stand-in for DBFlow, written for this project over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition: appends its SQL, with ? for each value, and adds those values to args in order.
 */
public interface SQLOperator {
    void appendTo(StringBuilder sql, List<Object> args);
}
