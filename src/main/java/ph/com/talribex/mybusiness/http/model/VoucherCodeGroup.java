/*
 * Groups voucher codes under one voucher_status value, with the vouchers array parsed into
 * VoucherCode entries.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherCodeGroup {

    @SerializedName("voucher_status")
    private String voucherStatus;

    @SerializedName("vouchers")
    private List<VoucherCode> voucherCodes;

    public String getVoucherStatus() {
        return voucherStatus == null ? "" : voucherStatus;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    /**
     * No null guard: a group without a vouchers key returns null here, not an empty list.
     */
    public List<VoucherCode> getVoucherCodes() {
        return voucherCodes;
    }

    public void setVoucherCodes(List<VoucherCode> voucherCodes) {
        this.voucherCodes = voucherCodes;
    }

}
