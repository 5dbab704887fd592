// Stand-in for DBFlow, written for this project over android.database.sqlite.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * A model that saves and deletes itself through its table's ModelAdapter.
 */
public class BaseModel {

    /** Updates the row when it exists, else inserts it. */
    @SuppressWarnings("unchecked")
    public boolean save() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        return adapter.save(this);
    }

    @SuppressWarnings("unchecked")
    public boolean delete() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        return adapter.delete(this);
    }
}
