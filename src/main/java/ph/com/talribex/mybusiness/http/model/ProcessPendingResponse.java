/*
 * Maps the reply's "results" array into a list of PendingData; it is null when the key is missing.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessPendingResponse {

	@SerializedName("results")
	private List<PendingData>	pendingDataList;

	public List<PendingData> getPendingDataList() {
		return pendingDataList;
	}

	public void setPendingDataList(List<PendingData> pendingDataList) {
		this.pendingDataList = pendingDataList;
	}
}
