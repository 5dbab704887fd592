/*
 * Provides static helpers that read and write typed values in the shared preference file obtained
 * from BbAllInOneApplication. Writes use apply, so each value reaches memory at once and disk in
 * the background, and no failure is reported. Reads return a fixed default when the key is absent:
 * an empty string, false (true for readBoolDefaultTrue) or zero. Every method needs
 * BbAllInOneApplication.onCreate to have run first.
 */
package ph.com.talribex.mybusiness.base;

public class GlobeAtHomeBasePreferences {

    /**
     * The private constructor leaves only the static methods for use.
     */
    private GlobeAtHomeBasePreferences(){}

    /**
     * The overload is chosen by the static type of data. For example, write(k, 5) stores an int
     * and write(k, 5L) stores a long, and calling readLong on the int key throws
     * ClassCastException.
     */
    public static void write (String key, String data){
        BbAllInOneApplication.getSharedPrefs().edit().putString(key, data).apply();
    }

    public static void write (String key, boolean data){
        BbAllInOneApplication.getSharedPrefs().edit().putBoolean(key, data).apply();
    }

    public static void write (String key, long data){
        BbAllInOneApplication.getSharedPrefs().edit().putLong(key, data).apply();
    }

    public static void write (String key, float data){
        BbAllInOneApplication.getSharedPrefs().edit().putFloat(key, data).apply();
    }

    public static void write (String key, int data){
        BbAllInOneApplication.getSharedPrefs().edit().putInt(key, data).apply();
    }

    /**
     * Returns "" when unset, so a stored empty string and a missing key look the same.
     */
    public static String readString(String key){
        return BbAllInOneApplication.getSharedPrefs().getString(key, "");
    }

    public static boolean readBool(String key){
        return BbAllInOneApplication.getSharedPrefs().getBoolean(key, false);
    }

    /**
     * Suits flags that should read as on until they are first written.
     */
    public static boolean readBoolDefaultTrue(String key){
        return BbAllInOneApplication.getSharedPrefs().getBoolean(key, true);
    }

    public static long readLong(String key){
        return BbAllInOneApplication.getSharedPrefs().getLong(key, 0);
    }

    /**
     * The default int literal 0 is widened to 0.0f.
     */
    public static float readFloat(String key){
        return BbAllInOneApplication.getSharedPrefs().getFloat(key, 0);
    }

    public static int readInt(String key){
        return BbAllInOneApplication.getSharedPrefs().getInt(key, 0);
    }

    /**
     * Removes every key in the file, including ones not written through this class.
     */
    public static void clearAllPrefs(){
        BbAllInOneApplication
                .getSharedPrefs()
                .edit()
                .clear()
                .apply();
    }

    /**
     * Removing a key that is not present changes nothing.
     */
    public static void remove(String key){
        BbAllInOneApplication
                .getSharedPrefs()
                .edit()
                .remove(key)
                .apply();
    }


}
