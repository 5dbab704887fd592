/*
 * Outer request body that nests one WorkOrderStatusDetailRequest under the key details.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class WorkOrderStatusRequest {

    /**
     * Stays null until setDetails is called, and Gson leaves null fields out by default.
     */
    @SerializedName("details")
    private WorkOrderStatusDetailRequest details;

    public WorkOrderStatusDetailRequest getDetails() {
        return details;
    }

    public void setDetails(WorkOrderStatusDetailRequest details) {
        this.details = details;
    }
}
