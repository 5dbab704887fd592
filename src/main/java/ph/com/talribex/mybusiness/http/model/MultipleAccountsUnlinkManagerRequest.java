/*
 * Request body pairing an msisdn with a child_msisdn. With no @SerializedName, Gson uses the field
 * names themselves as JSON keys. The no-argument constructor leaves both null, so set them before
 * sending.
 */
package ph.com.talribex.mybusiness.http.model;

public class MultipleAccountsUnlinkManagerRequest {

	private String msisdn;
	private String child_msisdn;

	public MultipleAccountsUnlinkManagerRequest() {
	}

	public MultipleAccountsUnlinkManagerRequest(String msisdn, String child_msisdn) {
		this.msisdn = msisdn;
		this.child_msisdn = child_msisdn;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public String getChild_msisdn() {
		return child_msisdn;
	}

	public void setChild_msisdn(String child_msisdn) {
		this.child_msisdn = child_msisdn;
	}
}
