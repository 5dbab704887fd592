package ph.com.talribex.mybusiness.http.model;

/**
 * The {"error":{..}} object of a reply, under the name KYCSaveFieldResponse uses: the same shape as
 * BaseResponse.ErrorData.
 */
public class Error extends BaseResponse.ErrorData {
}
