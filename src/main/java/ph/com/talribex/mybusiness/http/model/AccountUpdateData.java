package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * The updated nomination returned by PUT v2/account/update, keyed as in Nomination.
 */
public class AccountUpdateData {

    @SerializedName("value")
    private String value;

    @SerializedName("is_verified")
    private boolean isVerified;

    @SerializedName("is_editable")
    private boolean isEditable;

    public String getValue() {
        return value;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isEditable() {
        return isEditable;
    }
}
