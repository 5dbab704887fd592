/*
 * Holds a status code read from the camelCase key statusCode and kept as a String rather than a
 * number.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class VolumeBoostResult {

    @SerializedName("statusCode")
    String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
