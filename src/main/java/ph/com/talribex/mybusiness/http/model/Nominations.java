/*
 * Wraps the email and mobile nominations from the "email_address" and "mobile_number" keys. Each
 * getter creates an empty Nomination when its key was absent and stamps the matching key, so
 * Nomination.getValue applies the right formatting.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class Nominations {

	@SerializedName("email_address")
	private Nomination	emailNomination;

	@SerializedName("mobile_number")
	private Nomination	mobileNomination;

	/**
	 * Sets key to "email" on every call, overwriting any earlier key; an absent nomination
	 * therefore reads as "None" through getValue and is never null.
	 */
	public Nomination getEmailNomination() {
		if (emailNomination == null) {
			emailNomination = new Nomination();
		}
		emailNomination.setKey("email");
		return emailNomination;
	}

	public Nomination getMobileNomination() {
		if (mobileNomination == null) {
			mobileNomination = new Nomination();
		}
		mobileNomination.setKey("mobile");
		return mobileNomination;
	}
}
