/*
 * Maps the reply's "results" array into a list of Plan; it is null when the key is missing.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlansResponse {

	@SerializedName("results")
	private List<Plan>	results;

	public List<Plan> getResults() {
		return results;
	}

	public void setResults(List<Plan> results) {
		this.results = results;
	}
}
