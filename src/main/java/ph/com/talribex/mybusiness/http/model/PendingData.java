/*
 * One pending item with a customer identifier, promo name, request time and category, each read
 * from its snake_case JSON key.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class PendingData {

	@SerializedName("customer_identifier")
	private String	customerIdentifier;

	@SerializedName("promo_name")
	private String	promoName;

	/**
	 * The time stays a raw string; the getter pair is named RequestDateTime with a capital T.
	 */
	@SerializedName("request_datetime")
	private String	requestDateTime;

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

	public String getRequestDateTime() {
		return requestDateTime;
	}

	public void setRequestDateTime(String requestDateTime) {
		this.requestDateTime = requestDateTime;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

}
