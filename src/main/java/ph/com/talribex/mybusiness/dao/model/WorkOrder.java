package ph.com.talribex.mybusiness.dao.model;

import com.google.gson.annotations.SerializedName;

/**
 * The last work order seen for a customer, kept by WorkOrderDao so the tech-tracker card shows
 * again only when the order or its status changes, unless dismissed.
 */
public class WorkOrder {

    @SerializedName("customer_identifier")
    private String customerId;

    @SerializedName("work_order_number")
    private String workOrderNumber;

    @SerializedName("status")
    private String status;

    @SerializedName("dismissed")
    private boolean dismissed;

    public WorkOrder(String customerId, String workOrderNumber, String status, boolean dismissed) {
        this.customerId = customerId;
        this.workOrderNumber = workOrderNumber;
        this.status = status;
        this.dismissed = dismissed;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public String getStatus() {
        return status;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }
}
