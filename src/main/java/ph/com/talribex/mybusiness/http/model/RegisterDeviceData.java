package ph.com.talribex.mybusiness.http.model;

/**
 * Reply of the device register/delete routes; the app reads nothing from it.
 */
public class RegisterDeviceData {
}
