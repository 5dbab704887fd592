/*
 * Builds a ForceUpdateData from JSON text by reading string fields and one array from its
 * top-level "ANDROID" object.
 */
package ph.com.talribex.mybusiness.http.util;

import org.json.JSONException;
import org.json.JSONObject;

import ph.com.talribex.mybusiness.http.model.ForceUpdateData;

/**
 * Helper for force update.
 * Parses the JSON of the force update file.
 */

public class ForceUpdateParser {
    /**
     * Every key is required. Invalid JSON, a missing "ANDROID" object or any missing field throws
     * JSONException, and no partly filled object is returned.
     */
    public static ForceUpdateData convertStringToForceUpdateData(String result) throws JSONException {
        JSONObject object = new JSONObject(result);
        JSONObject dataObject = object.getJSONObject("ANDROID");
        ForceUpdateData data = new ForceUpdateData();
        data.setVersion(dataObject.getString("version"));
        data.setForceUpdate(dataObject.getString("force_update"));
        data.setForceUpdateMsg(dataObject.getString("force_update_message"));
        data.setForceUpdateTitle(dataObject.getString("force_update_title"));
        data.setForceUpdateButton(dataObject.getString("force_update_button"));
        data.setBuildVersion(dataObject.getString("build_version"));
        data.setForceUpdateUrl(dataObject.getString("force_update_url"));
        // excluded_versions must be a JSON array; it is passed on as a JSONArray, not converted to
        // strings.
        data.setExcludedVersions(dataObject.getJSONArray("excluded_versions"));
        return data;
    }
}
