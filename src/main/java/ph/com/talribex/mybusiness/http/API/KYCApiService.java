/*
 * Sends KYC profile data and fetches KYC records and look-up lists through its own Retrofit
 * instance. For the save, update and retrieve calls, it first refreshes the access token when
 * stored prefs mark it expired. Each of those chains the token request into the KYC call with
 * flatMap, so the KYC call starts only after a token response is emitted. createRequest builds a
 * request almost entirely from KYCPrefs, so those prefs must be filled before it is called. Its
 * result is what the send and update methods take.
 */
package ph.com.talribex.mybusiness.http.API;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.model.KYCSaveFieldRequest;
import ph.com.talribex.mybusiness.http.model.KYCSaveFieldResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.http.util.OkHttpClientFactory;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class KYCApiService extends BaseApiService {

    /**
     * Endpoint proxy created in the constructor from this class's own retrofit, not the inherited
     * one.
     */
    private KYCFieldsApi kycFieldsApi;
    private static KYCApiService kycAPIService;

    /**
     * Lazily creates the one instance on first call. The constructor is private, so every caller
     * shares it and its Retrofit client.
     */
    public static KYCApiService createRegisterDeviceApiServiceInstance() {
        if (kycAPIService == null) {
            kycAPIService = new KYCApiService();
        }
        return kycAPIService;
    }

    private KYCApiService() {
        // Overwrites the inherited retrofit with one using RxJava2 call adapters, Gson conversion,
        // BASE_URL and a client from OkHttpClientFactory. This must happen before the proxy below
        // is created.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.createOkHttpClient(2,
                        32000L,
                        32000L,
                        true)
                        .build())
                .build();

        kycFieldsApi = retrofit.create(KYCFieldsApi.class);
    }

    /**
     * This method is used for network call for save KYC data from profile section
     *
     * @param context          Activity Context
     * @param kycSaveFieldRequest KYC save request parameter
     * @return Observable for KYCSaveFieldResponse
     */
    public Observable<KYCSaveFieldResponse> SendFromProfile(final Context context,
                                                            final KYCSaveFieldRequest kycSaveFieldRequest) {
        // The logged-in user's id, not a value in the request, picks the customer, device and
        // client ids used if a token refresh is needed.
        final String cutomerNumber = LoginStatePrefs.getCurrentUserId();
        // When expired, the token response is ignored and only gates the save. If the token call
        // errors, flatMap passes the error on and the save is never sent.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context,
                            cutomerNumber,
                            UserPrefs.getDevIdByCustomerID(cutomerNumber),
                            UserPrefs.getClientIdByCustomerID(cutomerNumber))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<KYCSaveFieldResponse>>() {
                        @Override
                        public ObservableSource<KYCSaveFieldResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return kycFieldsApi.saveKYCFields(kycSaveFieldRequest);
                        }
                    });
        } else {
            return kycFieldsApi.saveKYCFields(kycSaveFieldRequest);
        }
    }

    /**
     * This method is used for network call for update KYC data from profile section
     *
     * @param context          Activity Context
     * @param kycSaveFieldRequest KYC update request parameter
     * @return Observable for KYCSaveFieldResponse
     */
    public Observable<KYCSaveFieldResponse> updateFromProfile(final Context context,
                                                              final KYCSaveFieldRequest kycSaveFieldRequest) {
        // Same token gating as SendFromProfile, but the body goes to the update endpoint instead
        // of create.
        final String cutomerNumber = LoginStatePrefs.getCurrentUserId();
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context,
                            cutomerNumber,
                            UserPrefs.getDevIdByCustomerID(cutomerNumber),
                            UserPrefs.getClientIdByCustomerID(cutomerNumber))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<KYCSaveFieldResponse>>() {
                        @Override
                        public ObservableSource<KYCSaveFieldResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return kycFieldsApi.updateKYCFields(kycSaveFieldRequest);
                        }
                    });
        } else {
            return kycFieldsApi.updateKYCFields(kycSaveFieldRequest);
        }
    }
    /**
     * This method is used for network call for save KYC data from startup assistant
     *
     * @param context          Activity Context
     * @param kycSaveFieldRequest KYC save request parameter
     * @return Observable for KYCSaveFieldResponse
     */
    public Observable<KYCSaveFieldResponse> SendFromStartup(final Context context,
                                                            final KYCSaveFieldRequest kycSaveFieldRequest) {
        // The body matches SendFromProfile and posts to the same create endpoint; the two methods
        // differ only in name and doc.
        final String cutomerNumber = LoginStatePrefs.getCurrentUserId();
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context,
                            cutomerNumber,
                            UserPrefs.getDevIdByCustomerID(cutomerNumber),
                            UserPrefs.getClientIdByCustomerID(cutomerNumber))
                    .flatMap(new Function<AccessTokenResponse, ObservableSource<KYCSaveFieldResponse>>() {
                        @Override
                        public ObservableSource<KYCSaveFieldResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return kycFieldsApi.saveKYCFields(kycSaveFieldRequest);
                        }
                    });
        } else {
            return kycFieldsApi.saveKYCFields(kycSaveFieldRequest);
        }
    }

    /**
     * This method is used for network call for retrieving KYC data
     *
     * @param context  Activity Context
     * @param msisdn    customer account number
     * @return Observable for KYCSaveFieldResponse
     */
    public Observable<KYCSaveFieldResponse> retrieveKYC(Context context, final String msisdn) {
        // Unlike the other calls, the token refresh here uses the given msisdn as the customer id.
        // Device and client ids are therefore looked up for that number rather than for the
        // logged-in user.
        if (AccessTokenPrefs.isAccessTokenExpired()) {
            return AccessTokenApiService.createAccessTokenApiServiceInstance()
                    .getAccessToken(context, msisdn,
                            UserPrefs.getDevIdByCustomerID(msisdn),
                            UserPrefs.getClientIdByCustomerID(msisdn))

                    .flatMap(new Function<AccessTokenResponse, ObservableSource<KYCSaveFieldResponse>>() {
                        @Override
                        public ObservableSource<KYCSaveFieldResponse> apply(AccessTokenResponse accessTokenResponse) throws Exception {
                            return kycFieldsApi.getKYCFields(msisdn);
                        }
                    });
        } else {
            // With a valid token, the details request goes out immediately with msisdn as its
            // query value.
            return kycFieldsApi.getKYCFields(msisdn);
        }
    }
    /** This method retrieves the KYC look-up data used to fill the form spinners
     * @return Observable for KYCInfoFieldsResponse
     */
    public Observable<KYCInfoFieldsResponse> getKYCSpinnerData(Context context) {
        // No token expiry check is made here and context is not used; the look-up request is sent
        // directly.
        return kycFieldsApi.getKYCSpinnerData();
    }

    /**
     * Only msisdn comes from account; every other field is copied from KYCPrefs, and context is
     * not used. Values pass through as stored, so an unset pref reaches the request as whatever
     * KYCPrefs returns for it.
     */
    public static KYCSaveFieldRequest createRequest(Context context, Account account) {
        KYCSaveFieldRequest kycSaveFieldRequest = new KYCSaveFieldRequest();
        kycSaveFieldRequest.setFirstName(KYCPrefs.getFirstName());
        kycSaveFieldRequest.setLastName(KYCPrefs.getLastName());
        kycSaveFieldRequest.setMiddleName(KYCPrefs.getMiddleName());
        kycSaveFieldRequest.setEmail(KYCPrefs.getEmail());
        kycSaveFieldRequest.setMsisdn(account.getAccountNum());
        kycSaveFieldRequest.setMobileNumber(KYCPrefs.getMobileNo());
        kycSaveFieldRequest.setDepartment(KYCPrefs.getDepartment());
        kycSaveFieldRequest.setNumberOfEmployee(KYCPrefs.getNoOfEmployees());
        kycSaveFieldRequest.setPositionInCompany(KYCPrefs.getCompanyPosition());
        kycSaveFieldRequest.setBusinessIndustry(KYCPrefs.getIndustry());
        kycSaveFieldRequest.setBusinessAddressBarangay(KYCPrefs.getBrgy());
        kycSaveFieldRequest.setBusinessAddressStreetNo(KYCPrefs.getStreetNo());
        kycSaveFieldRequest.setBusinessAddressProvince(KYCPrefs.getProvince());
        kycSaveFieldRequest.setBusinessAddressCity(KYCPrefs.getCity());
        kycSaveFieldRequest.setBusinessAddressZipCode(KYCPrefs.getZipCode());
        kycSaveFieldRequest.setBusinessAddressBldgName(KYCPrefs.getBuildingName());
        kycSaveFieldRequest.setBusinessAddressFloor(KYCPrefs.getUnitNo());
        kycSaveFieldRequest.setBusinessName(KYCPrefs.getBusinessName());
        // The barangay, city and province ids come from the stored index values, kept alongside
        // the names set above.
        kycSaveFieldRequest.setBusinessAddressBarangayId(KYCPrefs.getBrgyIndex());
        kycSaveFieldRequest.setBusinessAddressCityId(KYCPrefs.getCityIndex());
        kycSaveFieldRequest.setBusinessAddressProvinceId(KYCPrefs.getProvinceIndex());
        kycSaveFieldRequest.setBusinessAddressCountry(KYCPrefs.getCountryName());
        kycSaveFieldRequest.setLandline(KYCPrefs.getLandline());
        kycSaveFieldRequest.setBusinessAddressStreetName(KYCPrefs.getStreetName());
        // The promotional-update and data-consent choices are also read from prefs, so they carry
        // whatever was last saved there.
        kycSaveFieldRequest.setKycPromotionalUpdates(KYCPrefs.getKYCPromotionalUpdates());
        kycSaveFieldRequest.setKycDataConsent(KYCPrefs.getKYCDataConsent());
        kycSaveFieldRequest.setSuffix(KYCPrefs.getSuffix());
        kycSaveFieldRequest.setNickname(KYCPrefs.getNickname());
        return kycSaveFieldRequest;
    }
}
