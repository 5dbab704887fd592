/*
 * Retrofit declaration of the two endpoints for the OTP step: requesting a code, and updating
 * account contact details with that code.
 */
package ph.com.talribex.mybusiness.http.API;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.AccountSendOtpRequest;
import ph.com.talribex.mybusiness.http.model.AccountSendOtpResponse;
import ph.com.talribex.mybusiness.http.model.AccountUpdateRequest;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface AccountPinVerificationApi {

    /**
     * Sends the AccountUpdateRequest as a JSON body through the Gson converter and returns an
     * RxJava Observable of the response.
     */
    @PUT("v2/account/update")
    Observable<AccountUpdateResponse> updateAccountWithOtp(@Body AccountUpdateRequest accountUpdateRequest);

    @POST("v2/account/send-otp")
    Observable<AccountSendOtpResponse> accountSendOtp(@Body AccountSendOtpRequest accountSendOtpRequest);
}
