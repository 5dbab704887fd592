package com.raizlabs.android.dbflow.config;

import ph.com.talribex.mybusiness.dao.AppDatabase_Database;

/**
 * The app's databases. FlowManager.init loads this class by name, where DBFlow's annotation
 * processor used to generate it.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        addDatabase(new AppDatabase_Database());
    }
}
