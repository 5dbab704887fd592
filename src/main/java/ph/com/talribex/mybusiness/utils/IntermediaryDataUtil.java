/*
 * Persists one IntermediaryData as a JSON string under a fixed preferences key, with Gson
 * converting in both directions. Reads fall back to a new, empty IntermediaryData when nothing is
 * stored or when the JSON cannot be parsed. The clear helpers each load the stored object, change
 * it and save it back.
 */
package ph.com.talribex.mybusiness.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;

public final class IntermediaryDataUtil {

    private static final String KEY_INTERMEDIARY_DATA = "intermediary_data";

    private IntermediaryDataUtil() {
    }

    public static void saveIntermediaryData(IntermediaryData intermediaryData){
        Gson gson = new Gson();
        Type intermediaryDataType = new TypeToken<IntermediaryData>(){}.getType();
        String jsonIntermediaryData = gson.toJson(intermediaryData, intermediaryDataType);
        GlobeAtHomeBasePreferences.write(KEY_INTERMEDIARY_DATA, jsonIntermediaryData);
    }

    public static IntermediaryData getIntermediaryData() {
        Gson gson = new Gson();

        IntermediaryData intermediaryData;
        try {
            String jsonIntermediaryData = GlobeAtHomeBasePreferences.readString(KEY_INTERMEDIARY_DATA);
            intermediaryData = gsonParseFromJson(gson, jsonIntermediaryData);

        } catch (JsonParseException e) {
            Log.e(IntermediaryDataUtil.class.getSimpleName(), ""+e);
            intermediaryData = new IntermediaryData();
        }

        return intermediaryData;
    }
    private static IntermediaryData gsonParseFromJson(Gson gson, String jsonIntermediaryData) {
        IntermediaryData intermediaryData;

        // An empty string is what clearIntermediaryDatas writes, so a cleared store reads back as
        // a fresh object, not as an error.
        if(jsonIntermediaryData != null && !jsonIntermediaryData.isEmpty()){

            Type intermediaryDataType = new TypeToken<IntermediaryData>(){}.getType();
            intermediaryData = gson.fromJson(jsonIntermediaryData, intermediaryDataType);
        }
        else{
            intermediaryData = new IntermediaryData();
        }

        return intermediaryData;
    }

    public static void clearIntermediaryDatas(){
        // Writes an empty string instead of removing the key; getIntermediaryData then returns a
        // new empty object.
        GlobeAtHomeBasePreferences.write(KEY_INTERMEDIARY_DATA, "");
    }

    public static void clearOtp() {
        // Loads the object, zeroes only the OTP timestamp and saves the whole object back, so all
        // other fields are kept.
        IntermediaryData data = getIntermediaryData();
        if (data != null) {
            data.setOtpTimestamp(0);
            saveIntermediaryData(data);
        }
    }

    public static void clearLastVerifyMedium() {
        IntermediaryData data = getIntermediaryData();
        data.clearLastVerifyMedium();
        saveIntermediaryData(data);
    }
}
