package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of POST v2/account/provision. The app only logs "results", so it is kept as parsed.
 */
public class ProvisionResponse {

    @SerializedName("results")
    private Object results;

    public Object getResults() {
        return results;
    }
}
