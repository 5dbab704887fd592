/*
 * Describes one plan with an id, name, description, type, price, bandwidth and allowance, all held
 * as strings from JSON. It has no setters, so values come only from Gson or the full constructor.
 * Every getter turns null into "" so callers can display or compare without null checks.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Plan implements Serializable {

	@SerializedName("mpid")
	private String	mpid;

	@SerializedName("plan_name")
	private String	planName;

	@SerializedName("plan_description")
	private String	planDesc;

	@SerializedName("plan_type")
	private String	planType;

	@SerializedName("price")
	private String	price;

	@SerializedName("bandwidth")
	private String	bandwidth;

	@SerializedName("allowance")
	private String	allowance;

	/**
	 * Gson uses this no-argument constructor, so any key missing from the JSON leaves its field
	 * null, which the getters then report as "".
	 */
	public Plan() {
	}

	/**
	 * All seven arguments are strings, so passing them out of order still compiles; the order
	 * matches the field order.
	 */
	public Plan(String mpid, String planName, String planDesc, String planType, String price, String bandwidth, String allowance) {
		this.mpid = mpid;
		this.planName = planName;
		this.planDesc = planDesc;
		this.planType = planType;
		this.price = price;
		this.bandwidth = bandwidth;
		this.allowance = allowance;
	}

	/**
	 * Returns "" both when the id was never set and when it was set to null, so an empty result
	 * does not show which case happened.
	 */
	public String getMpid() {
		return mpid == null ? "" : mpid;
	}

	public String getPlanName() {
		return planName == null ? "" : planName;
	}

	public String getPlanDesc() {
		return planDesc == null ? "" : planDesc;
	}

	public String getPlanType() {
		return planType == null ? "" : planType;
	}

	/**
	 * Price stays a string; for a null field this returns "", which a numeric parse would reject.
	 */
	public String getPrice() {
		return price == null ? "" : price;
	}

	public String getBandwidth() {
		return bandwidth == null ? "" : bandwidth;
	}

	public String getAllowance() {
		return allowance == null ? "" : allowance;
	}

}
