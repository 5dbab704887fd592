/*
 * Top-level reply whose results array is parsed into a list of VoucherCodeGroup, each holding
 * codes that share one status.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherCodesResponse {

    @SerializedName("results")
    private List<VoucherCodeGroup> voucherCodeGroups;

    /**
     * Null when the results key is absent.
     */
    public List<VoucherCodeGroup> getVoucherCodeGroups() {
        return voucherCodeGroups;
    }

    public void setVoucherCodeGroups(List<VoucherCodeGroup> voucherCodeGroups) {
        this.voucherCodeGroups = voucherCodeGroups;
    }
}
