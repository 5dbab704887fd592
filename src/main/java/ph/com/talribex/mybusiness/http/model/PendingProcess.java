/*
 * Carries the same four JSON keys as PendingData, but with its own getter names. It is the element
 * type both of the pending-process list in replies and of the list sent back in PendingRequest.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class PendingProcess {

	@SerializedName("promo_name")
	private String	promoName;

	@SerializedName("customer_identifier")
	private String	customerIdentifier;

	/**
	 * Spelled requestDatetime here, so the getter is getRequestDatetime, unlike PendingData's
	 * getRequestDateTime, although both read "request_datetime".
	 */
	@SerializedName("request_datetime")
	private String	requestDatetime;

	@SerializedName("category")
	private String	category;

	public String getPromoName() {
		return promoName;
	}

	public void setPromoName(String promoName) {
		this.promoName = promoName;
	}

	public String getCustomerIdentifier() {
		return customerIdentifier;
	}

	public void setCustomerIdentifier(String customerIdentifier) {
		this.customerIdentifier = customerIdentifier;
	}

	public String getRequestDatetime() {
		return requestDatetime;
	}

	public void setRequestDatetime(String requestDatetime) {
		this.requestDatetime = requestDatetime;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

}
