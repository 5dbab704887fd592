package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of POST v2/account/reconnect.
 */
public class ReconnectRequest {

    @SerializedName("customer_identifier")
    private String customerId;

    @SerializedName("type")
    private String type;

    @SerializedName("amount_paid")
    private String amountPaid;

    @SerializedName("payment_channel")
    private String paymentChannel;

    @SerializedName("payment_mode")
    private String paymentMode;

    @SerializedName("payment_date")
    private String paymentDate;

    @SerializedName("transaction_number")
    private String transactionNumber;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAmountPaid(String amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }
}
