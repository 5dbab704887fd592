/*
 * Details of a work order status update, all as strings: status, work order number, appointment
 * id, last known location and its date-time. The annotations set PascalCase JSON keys here, unlike
 * the snake_case keys of the other models.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class WorkOrderStatusDetailRequest {

    @SerializedName("Status")
    private String status;

    /**
     * Gson writes this field under the key WordOrderNumber taken from the annotation, so changing
     * the field name does not change the key.
     */
    @SerializedName("WordOrderNumber")
    private String workOrderNum;

    @SerializedName("AppointmentId")
    private String appointmentId;

    @SerializedName("LastKnownLoc")
    private String lastKnownLoc;

    /**
     * Sent as a raw string; this class does no date-time formatting.
     */
    @SerializedName("LocDateTime")
    private String locDateTime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWorkOrderNum() {
        return workOrderNum;
    }

    public void setWorkOrderNum(String workOrderNum) {
        this.workOrderNum = workOrderNum;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getLastKnownLoc() {
        return lastKnownLoc;
    }

    public void setLastKnownLoc(String lastKnownLoc) {
        this.lastKnownLoc = lastKnownLoc;
    }

    public String getLocDateTime() {
        return locDateTime;
    }

    public void setLocDateTime(String locDateTime) {
        this.locDateTime = locDateTime;
    }

}
