/*
 * Category tag and status labels for technician tracking entries; IN PROGRESS has a space where
 * its constant name has an underscore, so string matches must use the value.
 */
package ph.com.talribex.mybusiness.constants;

public class TechTrackerStatus {

    public static final String TT_CATEGORY = "TECH_TRACKER";

    public static final String OPEN = "OPEN";
    public static final String IN_PROGRESS = "IN PROGRESS";
    public static final String ASSIGNED = "ASSIGNED";
    public static final String COMPLETED = "COMPLETED";
    public static final String CANCELLED = "CANCELLED";
    public static final String DELAYED = "DELAYED";

    private TechTrackerStatus() {
    }
}
