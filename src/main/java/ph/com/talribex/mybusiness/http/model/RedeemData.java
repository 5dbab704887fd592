/*
 * Holds the outcome of a redeem call: a spiel text, a claim deadline string and an integer status,
 * each bound to its JSON key by Gson.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class RedeemData {
    @SerializedName("spiel")
    private String spiel;
    @SerializedName("claim_until")
    private String claimUntil;
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSpiel() {
        return spiel;
    }

    public void setSpiel(String spiel) {
        this.spiel = spiel;
    }

    public String getClaimUntil() {
        // Only the deadline falls back to an empty string; getSpiel may still return null.
        if (claimUntil == null) {
            return "";
        }
        return claimUntil;
    }

    public void setClaimUntil(String claimUntil) {
        this.claimUntil = claimUntil;
    }
}
