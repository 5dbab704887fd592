package ph.com.talribex.mybusiness.http.model;

/**
 * Reply of POST v2/tech-tracker/notify; the app reads nothing from it.
 */
public class WorkOrderStatusResponse {
}
