/*
 * Builds a DataUsageResponse from the data-usage JSON by hand. deserialize wraps what
 * getDataUsageResults returns. That method reads "results.total" with Gson, then parses the
 * top-level "promos" value, a string whose text is a JSON array, into DataUsageData entries, then
 * reads "results.volume_boost" and "results.main_plan" through getDataUsageData. Each stage has
 * its own try block that only logs, so a bad section leaves its field unset while the other
 * sections still load.
 */
package ph.com.talribex.mybusiness.http.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataUsageResponseDeserializer implements JsonDeserializer<DataUsageResponse> {

    @Override
    public DataUsageResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        DataUsageResponse dataUsageResponse = null;
        dataUsageResponse = new DataUsageResponse();
        JsonObject jsonObject = json.getAsJsonObject();
        dataUsageResponse.setResults(getDataUsageResults(jsonObject));

        return dataUsageResponse;
    }

    /**
     * Maps every entry under "results" to a DataUsageData keyed by its JSON key with Gson's
     * default mapping; any failure, including a missing "results", is logged and yields null.
     */
    private HashMap<String, DataUsageData> getOldResultsStructure(JsonObject jsonObject) {

        if (jsonObject != null) {

            try {
                JsonObject resultsJsonObject = jsonObject.get("results").getAsJsonObject();
                Type typeToken = (new TypeToken<HashMap<String, DataUsageData>>(){}).getType();
                return new Gson().fromJson(resultsJsonObject, typeToken);
            } catch (Exception e) {
                Log.e("Deserializer", "Error on parsing");
            }
        }
        return null;
    }

    private DataUsageResult getDataUsageResults(JsonObject jsonObject) {

        DataUsageResult result = new DataUsageResult();
        JsonObject resultsObject = null;

        if (jsonObject != null) {

            try {
                // resultsObject is kept for the volume boost and main plan step below; if this
                // line throws, it stays null and that step fails as well.
                resultsObject = jsonObject.get("results").getAsJsonObject();
                result.setTotal(new Gson().fromJson(resultsObject.get("total").getAsJsonObject(), DataUsageData.class));
            } catch (Exception e) {
                Log.e("Deserializer", "Error on parsing");
            }
        }

        try {

            // "promos" is read from the top level, not from "results", and must be a string
            // holding a JSON array. If it is missing, not a string or not an array, the catch
            // below logs it and setPromos is never called, so getPromos returns an empty list.
            JsonArray jsonArray = new JsonParser().parse(jsonObject.get("promos").getAsString()).getAsJsonArray();
            List<DataUsageData> dataUsageDatas = new ArrayList<>();


            for (int x = 0; x < jsonArray.size(); x++) {

                DataUsageData data = new DataUsageData();
                JsonObject jsonObject1 = (JsonObject) jsonArray.get(x);

                data.setId(getString(jsonObject1.get("key")));
                data.setName(getString(jsonObject1.get("name")));
                data.setQuota(getBigDecimal(jsonObject1.get("quota")));
                data.setQuotaUOM(getString(jsonObject1.get("quota_uom")));
                data.setDataUsage(getBigDecimal(jsonObject1.get("data_usage")));
                // Unlike the other fields, "remaining" has no missing-key guard, so one entry
                // without it throws and the whole list is dropped.
                data.setRemaining(jsonObject1.get("remaining").getAsDouble());
                data.setRemainingUOM((getString(jsonObject1.get("remaining_uom"))));
                data.setNote(getString(jsonObject1.get("note")));
                data.setExpirtyDate(getString(jsonObject1.get("expiry_date")));
                data.setTotalRemainingPercentage(getString(jsonObject1.get("total_remaining_percentage")));
                dataUsageDatas.add(data);
            }

            result.setPromos(dataUsageDatas);
        } catch (Exception e) {
            Log.e("Deserializer", e.getMessage());
        }

        try {
            // If resultsObject is null this throws before either field is set, leaving both null.
            result.setVolumeBoost(getDataUsageData(resultsObject.get("volume_boost")));
            result.setMainPlan(getDataUsageData(resultsObject.get("main_plan")));
        } catch (Exception e) {
            Log.e("Deserializer", e.getMessage());
        }
        return result;
    }

    /**
     * Only a missing key becomes the empty string; any present element, JSON null included, goes
     * through getAsString.
     */
    private String getString(JsonElement jsonElement) {
        return jsonElement == null ? "" : jsonElement.getAsString();
    }

    /**
     * A missing key becomes zero; an entry without "quota", for example, gets a quota of 0.
     */
    private BigDecimal getBigDecimal(JsonElement jsonElement) {
        return jsonElement == null ? new BigDecimal(0) : jsonElement.getAsBigDecimal();
    }

    /**
     * The object is created before parsing starts, so a missing element or a failing field still
     * returns a DataUsageData holding whatever fields were set before the failure, rather than
     * null.
     */
    private DataUsageData getDataUsageData(JsonElement jsonElement) {
        DataUsageData data = null;

        try {
            data = new DataUsageData();
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            data.setId(getString(jsonObject.get("key")));
            data.setName(getString(jsonObject.get("name")));
            data.setQuota(getBigDecimal(jsonObject.get("quota")));
            data.setQuotaUOM(getString(jsonObject.get("quota_uom")));
            data.setDataUsage(getBigDecimal(jsonObject.get("data_usage")));
            data.setRemaining(jsonObject.get("remaining").getAsDouble());
            data.setRemainingUOM((getString(jsonObject.get("remaining_uom"))));
            data.setNote(getString(jsonObject.get("note")));
            data.setExpirtyDate(getString(jsonObject.get("expiry_date")));
            data.setTotalRemainingPercentage(getString(jsonObject.get("total_remaining_percentage")));
        } catch (Exception e) {
            Log.e("Deserializer", e.getMessage());
        }

        return data;
    }
}
