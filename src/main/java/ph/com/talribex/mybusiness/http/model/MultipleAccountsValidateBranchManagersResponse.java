/*
 * Holds the parsed reply to validating branch managers. The "results" object splits the submitted
 * numbers into three lists, keyed "existing_account", "new_account" and "invalid", alongside the
 * business owner's details. All three lists use the same Existing_account element type, so callers
 * tell the groups apart only by which getter they call.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleAccountsValidateBranchManagersResponse {

	@SerializedName("results")
	private Results results;

	public Results getResults() {
		return results;
	}

	public void setResults(Results results) {
		this.results = results;
	}

	/**
	 * The fields are package-private rather than private, so classes in this package can read them
	 * without getters.
	 */
	public class Results {
		@SerializedName("business_owner")
		Business_Owner			businessOwner;
		@SerializedName("existing_account")
		List<Existing_account>	existingAccounts;
		/**
		 * Declared as a list of Existing_account, not of New_account, so entries here have the
		 * same fields as the existing-account entries.
		 */
		@SerializedName("new_account")
		List<Existing_account>	newAccount;
		/**
		 * Also a list of Existing_account; an invalid entry may still have only some of its fields
		 * filled, and unset strings stay null.
		 */
		@SerializedName("invalid")
		List<Existing_account>	invalid;

		public Business_Owner getBusinessOwner() {
			return businessOwner;
		}

		public void setBusinessOwner(Business_Owner businessOwner) {
			this.businessOwner = businessOwner;
		}

		public List<Existing_account> getExistingAccounts() {
			return existingAccounts;
		}

		public void setExistingAccounts(List<Existing_account> existingAccounts) {
			this.existingAccounts = existingAccounts;
		}

		public List<Existing_account> getNewAccount() {
			return newAccount;
		}

		public void setNewAccount(List<Existing_account> newAccount) {
			this.newAccount = newAccount;
		}

		public List<Existing_account> getInvalid() {
			return invalid;
		}

		public void setInvalid(List<Existing_account> invalid) {
			this.invalid = invalid;
		}
	}

	public class New_account {
	}

	public class Invalid {
	}

	public class Existing_account {
		private String	branchManager;
		private String	msisdn;
		private String	mobileNumber;
		private String	type;
		private boolean	promoSubscription;
		private boolean	buyLoad;
		private boolean	savePaymentInformation;
		/**
		 * Unlike ownerCustomerIdentifier, the owner entry itself keeps no customer identifier
		 * field of that name.
		 */
		private String	ownerCustomerIdentifier;

		public String getMsisdn() {
			return msisdn;
		}

		public void setMsisdn(String msisdn) {
			this.msisdn = msisdn;
		}

		public String getMobileNumber() {
			return mobileNumber;
		}

		public void setMobileNumber(String mobileNumber) {
			this.mobileNumber = mobileNumber;
		}

		public String getBranchManager() {
			return branchManager;
		}

		public void setBranchManager(String branchManager) {
			this.branchManager = branchManager;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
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

		public String getOwnerCustomerIdentifier() {
			return ownerCustomerIdentifier;
		}

		public void setOwnerCustomerIdentifier(String ownerCustomerIdentifier) {
			this.ownerCustomerIdentifier = ownerCustomerIdentifier;
		}
	}

	/**
	 * Also relies on the field names as keys, so "businessName" and "mobileNumber" must appear in
	 * camelCase in the reply for these to be set.
	 */
	public class Business_Owner {

		private String	businessOwner;
		private String	mobileNumber;
		private String	businessName;
		private String	msisdn;

		public String getMsisdn() {
			return msisdn;
		}

		public void setMsisdn(String msisdn) {
			this.msisdn = msisdn;
		}

		public String getMobileNumber() {
			return mobileNumber;
		}

		public void setMobileNumber(String mobileNumber) {
			this.mobileNumber = mobileNumber;
		}

		public String getBusinessOwner() {
			return businessOwner;
		}

		public void setBusinessOwner(String businessOwner) {
			this.businessOwner = businessOwner;
		}

		public String getBusinessName() {
			return businessName;
		}

		public void setBusinessName(String businessName) {
			this.businessName = businessName;
		}
	}
}
