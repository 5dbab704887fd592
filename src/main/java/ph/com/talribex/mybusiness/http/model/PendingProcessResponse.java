/*
 * Maps the reply's "results" array into a list of PendingProcess; it is null when the key is
 * absent and empty for an empty array.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingProcessResponse {

	@SerializedName("results")
	private List<PendingProcess>	pendingProcessList;

	public List<PendingProcess> getPendingProcessList() {
		return pendingProcessList;
	}

	public void setPendingProcessList(List<PendingProcess> pendingProcessList) {
		this.pendingProcessList = pendingProcessList;
	}
}
