/*
 * Reads and submits the promotion survey, fetching a new access token first whenever the stored
 * one has expired. A lazily created singleton wraps the PromotionsApi proxy, which is built from
 * the inherited retrofit field. The two methods choose which customer to request the token for in
 * different ways.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;

import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.SurveyRequest;
import ph.com.talribex.mybusiness.http.model.SurveyResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

public class PromotionsApiService extends BaseApiService {

    private static PromotionsApiService promotionsApiService;

    private PromotionsApi promotionsApi;

    /**
     * Despite its name, this factory returns the shared PromotionsApiService instance and creates
     * it on first use.
     */
    public static PromotionsApiService createAccountApiServiceInstance() {
        if (promotionsApiService == null) {
            promotionsApiService = new PromotionsApiService();
        }
        return promotionsApiService;
    }

    /**
     * Uses the inherited retrofit field unchanged, so it depends on BaseApiService having set that
     * field.
     */
    private PromotionsApiService() {
        promotionsApi = retrofit.create(PromotionsApi.class);
    }

    /**
     * Both the token request and the survey query use the customerId argument.
     */
    public Observable<SurveyResponse> getSurvey(Context context, String customerId) {
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerId,
                            UserPrefs.getDevIdByCustomerID(customerId), UserPrefs.getClientIdByCustomerID(customerId))
                    .flatMap(accessTokenResponse -> promotionsApi.getSurvey(customerId));
        }
        return promotionsApi.getSurvey(customerId);
    }

    public Observable<BaseResponse> postSurvey(Context context, SurveyRequest surveyRequest) {
        // The token is requested for the logged-in user read from LoginStatePrefs, which may
        // differ from any identifier carried inside surveyRequest.
        String customerIdentifier = LoginStatePrefs.getCurrentUserId();

        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerIdentifier,
                            UserPrefs.getDevIdByCustomerID(customerIdentifier), UserPrefs.getClientIdByCustomerID(customerIdentifier))
                    .flatMap(accessTokenResponse -> promotionsApi.postSurvey(surveyRequest));
        }
        return promotionsApi.postSurvey(surveyRequest);
    }
}
