/*
 * Contract for preference holders that can reset their stored values through clear.
 */
package ph.com.talribex.mybusiness.prefs;

public interface SharedPrefs {
    void clear();
}
