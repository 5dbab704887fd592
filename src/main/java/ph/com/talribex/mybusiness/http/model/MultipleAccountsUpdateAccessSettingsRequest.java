/*
 * Request body that sets three on/off access flags for one msisdn. The flags are camelCase in Java
 * but go out as snake_case keys through @SerializedName, while msisdn keeps its own field name.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class MultipleAccountsUpdateAccessSettingsRequest {

	/**
	 * Has no annotation, so the JSON key is "msisdn", matching the field name.
	 */
	private String msisdn;
	@SerializedName("promo_subscription")
	private boolean	promoSubscription;
	@SerializedName("buy_load")
	private boolean	buyLoad;
	@SerializedName("save_payment_information")
	private boolean	savePaymentInformation;

	/**
	 * Argument order is msisdn, then promo, buy-load and save-payment flags; swapping two booleans
	 * compiles silently and sends the wrong settings.
	 */
	public MultipleAccountsUpdateAccessSettingsRequest(String msisdn, boolean promoSubscription, boolean buyLoad, boolean savePaymentInformation) {
		this.msisdn = msisdn;
		this.promoSubscription = promoSubscription;
		this.buyLoad = buyLoad;
		this.savePaymentInformation = savePaymentInformation;
	}

	/**
	 * Leaves all three flags false; they are primitives and are always written to the JSON, unlike
	 * a null msisdn.
	 */
	public MultipleAccountsUpdateAccessSettingsRequest() {
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public boolean isPromoSubscription() {
		return promoSubscription;
	}

	public void setPromoSubscription(boolean promoSubscription) {
		this.promoSubscription = promoSubscription;
	}

	public boolean isBuyLoad() {
		return buyLoad;
	}

	public void setBuyLoad(boolean buyLoad) {
		this.buyLoad = buyLoad;
	}

	public boolean isSavePaymentInformation() {
		return savePaymentInformation;
	}

	public void setSavePaymentInformation(boolean savePaymentInformation) {
		this.savePaymentInformation = savePaymentInformation;
	}
}
