/*
 * Maps the reply's "results" array into a PromoData array, not a list; a missing key leaves the
 * array null.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import ph.com.talribex.mybusiness.dao.model.PromoData;

public class PrepaidPromosResponse {

	@SerializedName("results")
	private PromoData[]	results;

	public PromoData[] getResults() {
		return results;
	}

	public void setResults(PromoData[] results) {
		this.results = results;
	}
}
