/*
 * Status values whose toString gives the upper-case text that AppDynamicsAnalytics compares
 * incoming statuses against.
 */
package ph.com.talribex.mybusiness.analytics;

public enum InfoPointStatus {
    SUCCESS("SUCCESS"),
    FAILED("FAILED");

    private final String status;

    InfoPointStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return status;
    }
}
