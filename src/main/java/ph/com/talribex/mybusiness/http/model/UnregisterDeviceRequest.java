package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of DELETE v2/device/delete. Plain fields only: RegisterProcessModel also queues it through Moshi.
 */
public class UnregisterDeviceRequest {

    @SerializedName("account_number")
    private String accountNum;

    @SerializedName("device_id")
    private String deviceId;

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
