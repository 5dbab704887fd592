/*
 * Serializable record of one queued device job: a process type saying whether to register or
 * delete, plus a request object for each kind. RegisterProcessConverter turns it to and from JSON
 * for a tape2 queue.
 */
package ph.com.talribex.mybusiness.push.model;

import java.io.Serializable;

import ph.com.talribex.mybusiness.http.model.RegisterDeviceRequest;
import ph.com.talribex.mybusiness.http.model.UnregisterDeviceRequest;

public class RegisterProcessModel implements Serializable {

    public enum ProcessType {
        Register,
        Delete
    }

    /**
     * The two request fields have independent setters; nothing here ties the process type to which
     * of them is filled, and either may stay null.
     */
    private ProcessType processType;
    private RegisterDeviceRequest registerDeviceRequest;
    private UnregisterDeviceRequest unregisterDeviceRequest;

    public ProcessType getProcessType() {
        return processType;
    }

    public void setProcessType(ProcessType processType) {
        this.processType = processType;
    }

    public RegisterDeviceRequest getRegisterDeviceRequest() {
        return registerDeviceRequest;
    }

    public void setRegisterDeviceRequest(RegisterDeviceRequest registerDeviceRequest) {
        this.registerDeviceRequest = registerDeviceRequest;
    }

    public UnregisterDeviceRequest getUnregisterDeviceRequest() {
        return unregisterDeviceRequest;
    }

    public void setUnregisterDeviceRequest(UnregisterDeviceRequest unregisterDeviceRequest) {
        this.unregisterDeviceRequest = unregisterDeviceRequest;
    }

}
