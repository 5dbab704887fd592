// Stand-in for DBFlow, written for this project over android.database.sqlite.
package com.raizlabs.android.dbflow.sql;

/**
 * Column types, named as SQLite writes them.
 */
public enum SQLiteType {
    INTEGER,
    TEXT
}
