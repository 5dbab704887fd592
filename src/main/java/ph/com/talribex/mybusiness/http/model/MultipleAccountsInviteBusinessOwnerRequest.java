/*
 * Request body that names one business owner and one branch manager; Gson writes the two fields
 * under the keys "business_owner" and "branch_manager".
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class MultipleAccountsInviteBusinessOwnerRequest {

	@SerializedName("business_owner")
	private String	businessOwner;
	@SerializedName("branch_manager")
	private String	branchManager;

	/**
	 * Leaves both fields null; with Gson's default settings a null field is left out of the JSON
	 * entirely rather than sent as null.
	 */
	public MultipleAccountsInviteBusinessOwnerRequest() {
	}

	public MultipleAccountsInviteBusinessOwnerRequest(String businessOwner, String branchManager) {
		this.businessOwner = businessOwner;
		this.branchManager = branchManager;
	}

	public String getBusinessOwner() {
		return businessOwner;
	}

	public void setBusinessOwner(String businessOwner) {
		this.businessOwner = businessOwner;
	}

	public String getBranchManager() {
		return branchManager;
	}

	public void setBranchManager(String branchManager) {
		this.branchManager = branchManager;
	}
}
