package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * When the OTP was sent to one channel, as yyyy-MM-dd'T'HH:mm:ss.
 */
public class OtpData {

    @SerializedName("timestamp")
    private String timeStamp;

    public String getTimeStamp() {
        return timeStamp;
    }
}
