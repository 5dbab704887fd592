/*
 * Retrofit interface for login and registration calls. It covers an OTP login keyed by a customer
 * identifier in the path, account verification, OTP sending, security question submission, and a
 * logout that sends no body. Each request object is sent as the request body, and each reply
 * arrives as an RxJava Observable.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.Error;
import ph.com.talribex.mybusiness.http.model.SecurityQuestionRequest;
import ph.com.talribex.mybusiness.http.model.SecurityQuestionResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpRequest;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountRequest;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.http.model.VerifyOtpRequest;
import ph.com.talribex.mybusiness.http.model.VerifyOtpResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VerifyApi {

    /**
     * The customer id fills the customer_identifier path segment, so the login URL differs per
     * customer.
     */
    @POST("v3/login/{customer_identifier}")
    Observable<VerifyOtpResponse> verifyOtp(@Body VerifyOtpRequest verifyOtpRequest, @Path("customer_identifier") String customerID);

    @POST("v2/register/verify")
    Observable<VerifyAccountResponse> verifyAccount(@Body VerifyAccountRequest verifyAccountRequest);

    @POST("v2/register/send-otp")
    Observable<SendOtpResponse> sendOtp(@Body SendOtpRequest sendOtpRequest);

    @POST("v2/register/security-questions")
    Observable<SecurityQuestionResponse> securityQuestion(@Body SecurityQuestionRequest securityQuestionRequest);

    /**
     * The reply is parsed into the Error model rather than a dedicated response type.
     */
    @POST("v2/logout")
    Observable<Error> forceExpireToLogout();
}
