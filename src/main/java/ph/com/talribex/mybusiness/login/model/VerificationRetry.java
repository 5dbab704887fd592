/*
 * Keeps a mutable retry record: when the last request was made and how many errors have built up.
 * Callers raise the count one step at a time, or set it straight to 6, and refresh the timestamp
 * themselves.
 */
package ph.com.talribex.mybusiness.login.model;

public class VerificationRetry {
    private long lastRequestTimeStamp;
    private int errorCount;
    public VerificationRetry(long lastRequestTimeStamp, int errorCount) {
        this.lastRequestTimeStamp = lastRequestTimeStamp;
        this.errorCount = errorCount;
    }

    public long getLastRequestTimeStamp() {
        return lastRequestTimeStamp;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void incrementErrorCount() {
        this.errorCount ++;
    }
    public void setToMaxError() { this.errorCount = 6; }

    public void setLastRequestTimeStamp(long lastRequestTimeStamp) {
        this.lastRequestTimeStamp = lastRequestTimeStamp;
    }
}
