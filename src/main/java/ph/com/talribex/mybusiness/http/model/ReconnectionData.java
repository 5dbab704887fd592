package ph.com.talribex.mybusiness.http.model;

/**
 * Reply of POST v2/account/reconnect; the app reads nothing from it.
 */
public class ReconnectionData {
}
