/*
 * One nominated contact value with its verified and editable flags. getValue formats the raw value
 * according to key, and callers receive "None" instead of an empty value. key does not arrive from
 * the JSON; it is set by the owning Nominations getters.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class Nomination {

	private String	key;

	@SerializedName("value")
	private String	value;

	@SerializedName("is_verified")
	private boolean	isVerified;

	@SerializedName("is_editable")
	private boolean	isEditable;

	public boolean isVerified() {
		return isVerified;
	}

	public boolean isEditable() {
		return isEditable;
	}

	/**
	 * For key "mobile", a non-empty value of exactly 10 characters gets a leading 0, so 1234567890
	 * becomes 01234567890, while any other length is returned as is. Every other key returns the
	 * value unchanged. In either case an empty value, as judged by ValidationUtils.isEmptyNoTrim,
	 * yields the string "None".
	 */
	public String getValue() {
		if (key != null && key.equals("mobile")) {
			if (!ValidationUtils.isEmptyNoTrim(value)) {
				if (value.length() == 10) {
					return "0" + value;
				}
				return value;
			}
			return "None";
		} else if (!ValidationUtils.isEmptyNoTrim(value)) {
			return value;
		}
		return "None";
	}

	public void setVerified(boolean isVerified) {
		this.isVerified = isVerified;
	}

	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
