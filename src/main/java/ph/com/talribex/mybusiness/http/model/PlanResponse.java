/*
 * Maps the reply's "results" array into a list of PlanData; it is null when the key is missing.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanResponse {

	@SerializedName("results")
	private List<PlanData>	results;

	public void setResults(List<PlanData> results) {
		this.results = results;
	}

	public List<PlanData> getResults() {
		return results;
	}
}
