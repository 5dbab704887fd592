/*
 * Wraps the TechLocData under the JSON "results" key; getTechLocData returns null if the reply
 * lacks that key.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class TechLocResponse {

    @SerializedName("results")
    TechLocData techLocData;

    public TechLocData getTechLocData() {
        return techLocData;
    }

    public void setTechLocData(TechLocData techLocData) {
        this.techLocData = techLocData;
    }
}
