/*
 * Holds one set of billing details: the last payment amount, the outstanding balance, the due date
 * and a bill link, all read from JSON. responseDate has no annotation and is filled by the caller
 * through its setter.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class PaymentDetailsData {

	/**
	 * A missing key leaves this at 0.0, so callers cannot tell "no payment" from "key absent".
	 */
	@SerializedName("last_bill_payment_amt")
	private double	lastBillPaymentAmount;

	/**
	 * The explicit 0 matches the primitive default and also holds when the JSON omits the key.
	 */
	@SerializedName("outstanding_balance")
	private double	outstandingBalance	= 0;

	/**
	 * Kept as the raw string from the reply; no parsing or format check is done here.
	 */
	@SerializedName("due_date")
	private String	dueDate;

	/**
	 * Under Gson's default naming this would match only a "responseDate" key, so in practice it is
	 * stamped by whoever sets it.
	 */
	private long	responseDate;

	@SerializedName("bill_url")
	private String	billUrl;

	public double getLastBillPaymentAmount() {
		return lastBillPaymentAmount;
	}

	public void setLastBillPaymentAmount(double lastBillPaymentAmount) {
		this.lastBillPaymentAmount = lastBillPaymentAmount;
	}

	public double getOutstandingBalance() {
		return outstandingBalance;
	}

	public void setOutstandingBalance(double outstandingBalance) {
		this.outstandingBalance = outstandingBalance;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public long getResponseDate() {
		return responseDate;
	}

	public void setResponseDate(long responseDate) {
		this.responseDate = responseDate;
	}

	public String getBillUrl() {
		return billUrl;
	}

	public void setBillUrl(String billUrl) {
		this.billUrl = billUrl;
	}
}
