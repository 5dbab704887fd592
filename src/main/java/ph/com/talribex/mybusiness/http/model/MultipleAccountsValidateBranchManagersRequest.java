/*
 * Request body that submits one business owner together with a list of branch managers for
 * validation. Each list entry is a Branch_Manager carrying an identifier, a nickname and three
 * access flags. Gson writes the outer fields as "business_owner" and "branch_manager", the latter
 * as a JSON array. Entry fields are unannotated, so their snake_case names become the keys.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleAccountsValidateBranchManagersRequest {

	@SerializedName("business_owner")
	private String				business_owner;
	/**
	 * The key is singular, "branch_manager", but it holds a whole list; a null list is omitted
	 * from the output under Gson's default settings.
	 */
	@SerializedName("branch_manager")
	private List<Branch_Manager>	branch_manager;

	public String getBusiness_owner() {
		return business_owner;
	}

	public void setBusiness_owner(String business_owner) {
		this.business_owner = business_owner;
	}

	public List<Branch_Manager> getBranch_manager() {
		return branch_manager;
	}

	public void setBranch_manager(List<Branch_Manager> branch_manager) {
		this.branch_manager = branch_manager;
	}

	/**
	 * This is a non-static inner class, so outside code must build an entry through an existing
	 * request, as in request.new Branch_Manager(...); a plain new Branch_Manager(...) from
	 * elsewhere does not compile.
	 */
	public class Branch_Manager {

		private String	customer_identifier;
		private String	nickname;
		private boolean	promo_subscription;
		private boolean	buy_load;
		private boolean	save_payment_information;

		public Branch_Manager() {
		}

		/**
		 * Parameters follow the field order: identifier, nickname, then promo, buy-load and
		 * save-payment flags; the three booleans are easy to swap by mistake.
		 */
		public Branch_Manager(String customer_identifier, String nickname, boolean promo_subscription, boolean buy_load, boolean save_payment_information) {
			this.customer_identifier = customer_identifier;
			this.nickname = nickname;
			this.promo_subscription = promo_subscription;
			this.buy_load = buy_load;
			this.save_payment_information = save_payment_information;
		}

		public String getCustomer_identifier() {
			return customer_identifier;
		}

		public void setCustomer_identifier(String customer_identifier) {
			this.customer_identifier = customer_identifier;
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
}
