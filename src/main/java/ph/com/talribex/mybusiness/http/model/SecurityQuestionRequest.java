/*
 * Request body for a security question check. It pairs the customer identifier with billing facts:
 * the monthly service fee, the last bill payment amount and the last bill due date.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class SecurityQuestionRequest {

    /**
     * The Java name accountNum is sent under the customer_identifier key.
     */
    @SerializedName("customer_identifier")
    private String accountNum;
    /**
     * Both amounts are doubles, so an unset one is sent as 0.0 rather than being left out.
     */
    @SerializedName("monthly_service_fee")
    private double monthyServiceFee;
    @SerializedName("last_bill_payment_amount")
    private double lastBillPaymentAmount;
    /**
     * The due date is sent as a string exactly as set, with no formatting applied here.
     */
    @SerializedName("last_bill_due_date")
    private String lastBillDueDate;

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public double getMonthyServiceFee() {
        return monthyServiceFee;
    }

    public void setMonthyServiceFee(double monthyServiceFee) {
        this.monthyServiceFee = monthyServiceFee;
    }

    public double getLastBillPaymentAmount() {
        return lastBillPaymentAmount;
    }

    public void setLastBillPaymentAmount(double lastBillPaymentAmount) {
        this.lastBillPaymentAmount = lastBillPaymentAmount;
    }

    public String getLastBillDueDate() {
        return lastBillDueDate;
    }

    public void setLastBillDueDate(String lastBillDueDate) {
        this.lastBillDueDate = lastBillDueDate;
    }
}
