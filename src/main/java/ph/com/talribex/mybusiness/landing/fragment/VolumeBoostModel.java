/*
 * Supplies the volume boost offers and runs the two account requests behind the volume boost
 * screen. getVolumeBoostDataList picks a bundled JSON asset by the current user's broadband type
 * and parses it with Gson into an array. startVolumeBoost and getPostpaidPromos each return an
 * Observable. When the access token needs refreshing, that Observable first calls the access token
 * service and then, through flatMap, the account service. Otherwise it calls the account service
 * directly. The token response is never read; the chain only makes the account call wait until the
 * token call has emitted.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.analytics.AnalyticsStrategy;
import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.http.API.AccessTokenApiService;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.AccountDetailsData;
import ph.com.talribex.mybusiness.http.model.PostpaidPromoResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.http.model.VolumeBoostResultResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class VolumeBoostModel {

    private final AccountDetailsDao accountDetailsDao;
    private AnalyticsStrategy appDynamics;

    public VolumeBoostModel(AccountDetailsDao accountDetailsDao, AnalyticsStrategy appDynamics) {
        this.accountDetailsDao = accountDetailsDao;
        this.appDynamics = appDynamics;
    }

    /**
     * One Gson instance is kept and reused for every asset parse.
     */
    private final Gson mGson = new Gson();

    private final String FILE_DSL = "volumeboost_dsl.json";
    private final String FILE_LTE = "volumeboost_lte.json";

    private final String DSL = "DSL";
    private final String LTE = "LTE";

    /**
     * The file name comes from getVolumeBoostDataFile, so the list depends on the logged-in user's
     * stored account details at the moment of the call.
     */
    public VolumeBoostData[] getVolumeBoostDataList(Context context) {

        String fileToOpen = getVolumeBoostDataFile();
        String jsonString = TextUtils.loadJSONFromAsset(context, fileToOpen);
        return mGson.fromJson(jsonString, VolumeBoostData[].class);
    }

    /**
     * Matching ignores case, so "dsl" or "Lte" select a file as well. Missing account details, or
     * any other broadband type, fall through to an empty string.
     */
    protected String getVolumeBoostDataFile() {
        AccountDetailsData accountDetailsData = accountDetailsDao.getAccountDetails(LoginStatePrefs.getCurrentUserId());
        if (accountDetailsData != null) {
            if (accountDetailsData.getBbType().equalsIgnoreCase(DSL)) {
                return FILE_DSL;
            } else if (accountDetailsData.getBbType().equalsIgnoreCase(LTE)) {
                return FILE_LTE;
            }
        }

        return "";
    }

    /**
     * The caller decides whether the token is stale. When it is, an error from the token call ends
     * the stream before the volume boost request is ever made, and that error reaches the
     * subscriber.
     */
    public Observable<VolumeBoostResultResponse> startVolumeBoost(final Context context, final String landlineAccntNum, final String prodDesc, boolean isTokenExpired) {
        if (isTokenExpired) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, landlineAccntNum, UserPrefs.getDevIdByCustomerID(landlineAccntNum), UserPrefs.getClientIdByCustomerID(landlineAccntNum))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<VolumeBoostResultResponse>>() {
                        @Override
                        public ObservableSource<VolumeBoostResultResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return AccountApiService.createAccountApiServiceInstance()
                                    .volumeBoost(context, landlineAccntNum, prodDesc);
                        }
                    });
        } else {
            return AccountApiService.createAccountApiServiceInstance().volumeBoost(context, landlineAccntNum, prodDesc);
        }
    }

    /**
     * Unlike startVolumeBoost, the expiry check is read from AccessTokenPrefs here. It is read
     * when the Observable is built, not when it is subscribed.
     */
    public Observable<PostpaidPromoResponse> getPostpaidPromos(final Context context, final String customerIdentifier, final String bbType) {
        Observable<PostpaidPromoResponse> responseObservable;
        if (AccessTokenPrefs.isAccessTokenExpired()) {

            responseObservable = AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, customerIdentifier, UserPrefs.getDevIdByCustomerID(customerIdentifier), UserPrefs.getClientIdByCustomerID(customerIdentifier))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<PostpaidPromoResponse>>() {
                        @Override
                        public ObservableSource<PostpaidPromoResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return AccountApiService.createAccountApiServiceInstance()
                                    .getPostpaidPromos(context, customerIdentifier, bbType);
                        }
                    });
        } else {
            responseObservable = AccountApiService.createAccountApiServiceInstance().getPostpaidPromos(context, customerIdentifier, bbType);
        }
        return responseObservable;
    }
}
