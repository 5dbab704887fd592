/*
 * Holds the parsed reply to a batch invite of branch managers. Gson maps the top-level "results"
 * object into Results, which carries a list of Invitations, a list of New_Managers and a message
 * string. Callers read each part through getters once parsing is done. A list or the message stays
 * null when its key is missing from the JSON, so callers should check for null before iterating or
 * displaying.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleAccountsInviteBranchManagersResponse {

	/**
	 * The JSON key is "results" even though it holds a single object, not an array; a reply with
	 * no such key leaves this null and getResults() returns null.
	 */
	@SerializedName("results")
	private Results results;

	public Results getResults() {
		return results;
	}

	public void setResults(Results results) {
		this.results = results;
	}

	/**
	 * Groups everything the reply carries under "results"; the two lists are independent and the
	 * code links no Invitations entry to any New_Managers entry.
	 */
	public class Results {
		@SerializedName("invitations")
		private List<Invitations> invitations;
		@SerializedName("new_managers")
		private List<New_Managers> new_managers;
		@SerializedName("message")
		private String message;

		public List<Invitations> getInvitations() {
			return invitations;
		}

		public void setInvitations(List<Invitations> invitations) {
			this.invitations = invitations;
		}

		/**
		 * The getter and setter keep the snake_case field name, so callers use getNew_managers,
		 * not a camelCase form.
		 */
		public List<New_Managers> getNew_managers() {
			return new_managers;
		}

		public void setNew_managers(List<New_Managers> new_managers) {
			this.new_managers = new_managers;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}

	public class New_Managers {
		private String account_type;
		private boolean buy_load;
		private String customer_identifier;
		private String nickname;
		private String owner_customer_identifier;
		private boolean promo_subscription;
		private boolean save_payment_information;
		private String type;

		public String getCustomer_identifier() {
			return customer_identifier;
		}

		public void setCustomer_identifier(String customer_identifier) {
			this.customer_identifier = customer_identifier;
		}

		public String getOwner_customer_identifier() {
			return owner_customer_identifier;
		}

		public void setOwner_customer_identifier(String owner_customer_identifier) {
			this.owner_customer_identifier = owner_customer_identifier;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		/**
		 * account_type and type are separate fields read from separate keys; neither getter falls
		 * back to the other.
		 */
		public String getAccount_type() {
			return account_type;
		}

		public void setAccount_type(String account_type) {
			this.account_type = account_type;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public boolean isPromo_subscription() {
			return promo_subscription;
		}

		public void setPromo_subscription(boolean promo_subscription) {
			this.promo_subscription = promo_subscription;
		}

		public boolean isBuy_load() {
			return buy_load;
		}

		public void setBuy_load(boolean buy_load) {
			this.buy_load = buy_load;
		}

		public boolean isSave_payment_information() {
			return save_payment_information;
		}

		public void setSave_payment_information(boolean save_payment_information) {
			this.save_payment_information = save_payment_information;
		}
	}

	/**
	 * Like New_Managers, the field names double as the JSON keys; updated_at is kept as the raw
	 * string from the reply and nothing here parses it into a date.
	 */
	public class Invitations {
		private String business_owner;
		private String branch_manager;
		private String invite_source;
		private String status;
		private String nickname;
		private boolean promo_subscription;
		private boolean buy_load;
		private boolean save_payment_information;
		private String updated_at;

		public String getBusiness_owner() {
			return business_owner;
		}

		public void setBusiness_owner(String business_owner) {
			this.business_owner = business_owner;
		}

		public String getBranch_manager() {
			return branch_manager;
		}

		public void setBranch_manager(String branch_manager) {
			this.branch_manager = branch_manager;
		}

		public String getInvite_source() {
			return invite_source;
		}

		public void setInvite_source(String invite_source) {
			this.invite_source = invite_source;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public boolean isPromo_subscription() {
			return promo_subscription;
		}

		public void setPromo_subscription(boolean promo_subscription) {
			this.promo_subscription = promo_subscription;
		}

		public boolean isBuy_load() {
			return buy_load;
		}

		public void setBuy_load(boolean buy_load) {
			this.buy_load = buy_load;
		}

		public boolean isSave_payment_information() {
			return save_payment_information;
		}

		public void setSave_payment_information(boolean save_payment_information) {
			this.save_payment_information = save_payment_information;
		}

		public String getUpdated_at() {
			return updated_at;
		}

		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}
	}
}
