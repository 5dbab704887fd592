package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * The error envelope of every reply, {"error":{"code":..,"message":..}}. Presenters parse a failed
 * call's error body into it; getError() is null when the reply has no "error" key.
 */
public class BaseResponse {

    @SerializedName("error")
    private ErrorData error;

    public ErrorData getError() {
        return error;
    }

    public void setError(ErrorData error) {
        this.error = error;
    }

    public static class ErrorData {

        @SerializedName("code")
        private int code;

        @SerializedName("message")
        private String message;

        /**
         * ISO-8601 instant until which OTP requests stay locked (code 405).
         */
        @SerializedName("otp_lock_end")
        private String otpLockEnd;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getOtpLockEnd() {
            return otpLockEnd;
        }
    }
}
