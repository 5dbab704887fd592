// Stand-in for DBFlow, written for this project over android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's GeneratedDatabaseHolder, whose constructor adds each database.
 */
public abstract class DatabaseHolder {
    final List<DatabaseDefinition> databases = new ArrayList<>();

    protected void addDatabase(DatabaseDefinition database) {
        databases.add(database);
    }

    void close() {
        for (DatabaseDefinition database : databases) {
            database.close();
        }
    }
}
