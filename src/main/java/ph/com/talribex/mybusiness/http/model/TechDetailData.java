/*
 * Holds one technician work order entry that Gson reads from JSON. It covers the order and
 * reference numbers, technician name, job type, appointment date and time, and order status, and
 * it implements Serializable. The first three getters go through ValidationUtils.isEmpty and
 * return an empty string in place of any value that check rejects. The remaining getters return
 * raw values that can be null.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ph.com.talribex.mybusiness.utils.ValidationUtils;

public class TechDetailData implements Serializable {
    @SerializedName("work_order_number")
    private String workOrderNumber;
    @SerializedName("reference_number")
    private String refNumber;
    @SerializedName("tech_name")
    private String techName;
    @SerializedName("job_type")
    private String jobType;
    @SerializedName("appointment_date")
    private String appointmentDate;
    @SerializedName("appointment_time")
    private String appointmentTime;
    @SerializedName("work_order_status")
    private String workOrderStatus;

    public String getWorkOrderNumber() {
        // Returns the stored number only when ValidationUtils.isEmpty reports it as not empty;
        // otherwise returns an empty string.
        return !ValidationUtils.isEmpty(workOrderNumber) ? workOrderNumber : "";
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public String getRefNumber() {
        return !ValidationUtils.isEmpty(refNumber) ? refNumber : "";
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public String getTechName() {
        return !ValidationUtils.isEmpty(techName) ? techName : "";
    }

    public void setTechName(String techName) {
        this.techName = techName;
    }

    /**
     * From here on the getters return fields unchanged, so they may be null.
     */
    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(String workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

}
