package ph.com.talribex.mybusiness.dao;

/**
 * Holds database configurations such as the database name or db version.
 */
public class AppDatabase {
    public static final String DB_NAME = "MyBusinessDB";
    /**
     * Schema version number; change it when table structure changes.
     */
    public static final int DB_VERSION = 2;
}
