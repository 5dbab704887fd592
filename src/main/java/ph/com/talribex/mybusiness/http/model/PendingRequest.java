/*
 * Request body that sends a list of PendingProcess objects under "pending_processes"; entries read
 * from PendingProcessResponse can be passed in unchanged.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingRequest {

	@SerializedName("pending_processes")
	private List<PendingProcess>	pendingProcesses;

	public List<PendingProcess> getPendingProcesses() {
		return pendingProcesses;
	}

	public void setPendingProcesses(List<PendingProcess> pendingProcesses) {
		this.pendingProcesses = pendingProcesses;
	}
}
