/*
 * Keeps one object per key as a Gson JSON string in GlobeAtHomeBasePreferences, next to a
 * save-time timestamp stored under the same key plus "_timestamp". Subclasses build the key and a
 * Gson Type, then call save to write and getPrefDataByKey to read back. isDataValid compares the
 * stored timestamp with a lifetime the caller gives.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;

public abstract class AbstractDao<T> {
    public static final String KEY_TIMESTAMP = "_timestamp";
    private Gson gson;

    public AbstractDao() {
        gson = new Gson();
    }

    public T getPrefDataByKey(String key, Type typeToken) {
        String jsonString = GlobeAtHomeBasePreferences.readString(key);
        return gson.fromJson(jsonString, typeToken);
    }

    public T getEncryptedPrefDataByKey(String key, Type typeToken) {
        String jsonString = GlobeAtHomeBasePreferences.readString(key);
        return gson.fromJson(jsonString, typeToken);
    }

    /**
     * Writes the timestamp before the JSON, so key "Balance_7" yields the entries
     * "Balance_7_timestamp" and "Balance_7".
     */
    public void save(T dataObject, Type typeToken, String toSaveKey) {
        String serializedData = gson.toJson(dataObject, typeToken);
        saveDateTimestamp(toSaveKey + KEY_TIMESTAMP);
        GlobeAtHomeBasePreferences.write(toSaveKey, serializedData);
    }

    public void saveWithEncryption(T dataObject, Type typeToken, String toSaveKey) {
        String serializedData = gson.toJson(dataObject, typeToken);
        saveDateTimestamp(toSaveKey + KEY_TIMESTAMP);
        GlobeAtHomeBasePreferences.write(toSaveKey, serializedData);
    }

    public void saveDateTimestamp(String key) {
        GlobeAtHomeBasePreferences.write(key, System.currentTimeMillis());
    }

    /**
     * Takes the base key, not the "_timestamp" one. Example: data saved at 1,000,000 ms with a
     * validity of 60,000 stays valid while the clock reads up to 1,060,000. A timestamp reset to 0
     * by clearUserDashboardData counts as valid only until 60,000 ms.
     */
    public boolean isDataValid(String key, long validityInMillis) {
        long timeStampSaved = getDateSavedTimestamp(key);
        long timestampPlusValidity = timeStampSaved + validityInMillis;
        long now = System.currentTimeMillis();
        return timestampPlusValidity >= now;
    }

    public long getDateSavedTimestamp(String key) {
        return GlobeAtHomeBasePreferences.readLong(key + KEY_TIMESTAMP);
    }

    /**
     * Static, so it can be called without an instance; besides emptying the data entry it sets the
     * timestamp to 0.
     */
    public static void clearUserDashboardData(String key) {
        GlobeAtHomeBasePreferences.write(key, "");
        GlobeAtHomeBasePreferences.write(key+KEY_TIMESTAMP, 0L);
    }

    public void clearData(String key) {
        GlobeAtHomeBasePreferences.write(key, "");
    }

    public void removeData(String key) {
        GlobeAtHomeBasePreferences.write(key, "");
    }

    public Gson getGson() {
        return gson;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }
}
