package ph.com.talribex.mybusiness.http.model;

/**
 * Reply of POST v2/payment-token/gcash; the app reads nothing from it.
 */
public class GcashResponse {
}
