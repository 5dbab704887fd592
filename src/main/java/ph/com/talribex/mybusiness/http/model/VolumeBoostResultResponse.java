/*
 * Declares no fields, so Gson parses any JSON object into it and keeps nothing.
 */
package ph.com.talribex.mybusiness.http.model;

public class VolumeBoostResultResponse {
}
