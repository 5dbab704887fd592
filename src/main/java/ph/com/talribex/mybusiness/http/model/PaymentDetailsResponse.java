/*
 * Maps the reply's top-level "results" object into a PaymentDetailsData; getPaymentDetailsData
 * returns null when that key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class PaymentDetailsResponse {

	@SerializedName("results")
	private PaymentDetailsData	paymentDetailsData;

	public PaymentDetailsData getPaymentDetailsData() {
		return paymentDetailsData;
	}

	public void setPaymentDetailsData(PaymentDetailsData paymentDetailsData) {
		this.paymentDetailsData = paymentDetailsData;
	}
}
