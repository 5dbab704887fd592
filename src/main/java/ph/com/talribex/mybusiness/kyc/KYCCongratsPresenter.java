/*
 * Fetches the logged-in account's KYC record and the option lists for the form from KYCApiService,
 * caches both in KYCPrefs, and tells the attached View when loading ends and whether the KYC
 * button is enabled. getKYCFields runs first. Its doOnNext hands each response to saveKYC, which
 * copies every field into KYCPrefs and turns the status text into a numeric code. On error or on
 * completion it then chains into getKYCSpinnerFields. Both requests are held in one
 * CompositeDisposable that dettach clears, which stops callbacks after the screen is gone;
 * flagAsSkippedHacking separately saves a new unverified Account built from IntermediaryDataUtil.
 */
package ph.com.talribex.mybusiness.kyc;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.KYCApiService;
import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.model.KYCSaveFieldResponse;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class KYCCongratsPresenter extends BasePresenter<KYCCongratsPresenter.View> {

    /**
     * Holds the subscriptions from getKYCFields and getKYCSpinnerFields; clear() disposes them but
     * keeps the container usable for later adds, unlike dispose().
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void dettach() {
        // The base class detaches the view first, then pending requests are disposed so no
        // callback reaches getView() afterwards.
        super.dettach();
        compositeDisposable.clear();
    }

    /**
     * The account comes from AccountDao by the id stored in LoginStatePrefs, so a user must be
     * logged in; a null account throws on the next line before any request starts.
     */
    public void getKYCFields(Context mContext){
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        Log.e("getKYCFIELDS","asd"+account.getAccountNum() + " x "+ UserPrefs.getDevIdByCustomerID(account.getAccountNum()) +" x "+ UserPrefs.getClientIdByCustomerID(account.getAccountNum()));

        // retry(3) resubscribes up to three more times on error, four attempts in all, before
        // onError runs. This delay overload holds each item and the completion signal for two
        // seconds but passes errors on at once. observeOn then moves every callback to the main
        // thread so the view can be touched.
        compositeDisposable.add(KYCApiService.createRegisterDeviceApiServiceInstance()
                .retrieveKYC(mContext, account.getAccountNum())
                .subscribeOn(Schedulers.computation())
                .retry(3)
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(kycSaveFieldResponse -> {
                    // Runs before the subscriber's onNext; saveKYC stores the status code derived
                    // from the response.
                    saveKYC(kycSaveFieldResponse);
                })
                .subscribe(result -> {
                            // When a record arrives the button is disabled and the view is told to
                            // skip KYC; the spinner lists are still fetched later from onComplete.
                            getView().enableDisableKYCButton(false);
                            getView().skipKYC(true);
                },
                        e->{
                            // Reached only after all retries fail: loading ends, the button is
                            // enabled, the status is forced to 1900 instead of a code from
                            // saveKYC, and the spinner lists are fetched anyway.
                            getView().showHideLoading(false);
                            getView().enableDisableKYCButton(true);
                            KYCPrefs.saveKYCStatus(1900);
                            getKYCSpinnerFields(mContext);
                        }, () -> {
                            // On success the spinner lists load only after saveKYC has stored the
                            // record, because doOnNext runs before completion.
                            getView().showHideLoading(false);
                            getKYCSpinnerFields(mContext);
                        }));
    }

    /**
     * Fetches the industry, position-in-company and department lists and stores each one as JSON
     * in KYCPrefs. Failures are not shown on screen; they are written to KYCPrefs as the retrieve
     * error, prefixed with "error: ", from either the async error callback or the catch below.
     */
    public void getKYCSpinnerFields(Context mContext){
        // Loading is hidden before the request starts, so no progress shows while this fetch is
        // pending.
        getView().showHideLoading(false);
        try{

            compositeDisposable.add(KYCApiService.createRegisterDeviceApiServiceInstance()
                    .getKYCSpinnerData(mContext)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<KYCInfoFieldsResponse>() {
                        @Override
                        public void accept(KYCInfoFieldsResponse kycInfoFieldsResponse) throws Exception {

                            // Gson turns each list into a string for KYCPrefs; readers must parse
                            // it back with the matching element type.
                            KYCPrefs.saveIndustryObject(new Gson().toJson(kycInfoFieldsResponse.getResults().getIndustry()));
                            KYCPrefs.saveCompanyPositionObject(new Gson().toJson(kycInfoFieldsResponse.getResults().getPosition_in_company()));
                            KYCPrefs.saveDepartmentObject(new Gson().toJson(kycInfoFieldsResponse.getResults().getDepartments()));

                            // An empty error string marks the last retrieval as successful.
                            KYCPrefs.saveKYCRetrieveError("");

                        }
                    })
                    .subscribe(result -> {
                                Log.e("KYC ",result.getResults().getDepartments().toString());

                            },
                            e -> {
                                // Receives async failures; the outer catch only covers exceptions
                                // thrown while the request is being built.
                                KYCPrefs.saveKYCRetrieveError("error: "+ e.toString());

                            }, () -> {
                            }));
        }catch (Exception e){
            getView().showHideLoading(false);
            KYCPrefs.saveKYCRetrieveError("error: "+ e.getLocalizedMessage());
        }
    }

    /**
     * Only the account number is copied unconditionally; each optional field is set only when
     * IntermediaryData has a non-null value, so nulls never reach the setters. The record is
     * always saved with verified set to false.
     */
    void flagAsSkippedHacking() {
        IntermediaryData d = IntermediaryDataUtil.getIntermediaryData();
        Account acct = new Account();
        acct.setAccountNum(d.getAccountNum());
        if(d.getEmail()!=null) acct.setEmail(d.getEmail());
        if(d.getAccountType()!=null) acct.setAccountType(d.getAccountType());
        if(d.getIdentifier()!=null) acct.setIdentifier(d.getIdentifier());
        if(d.getMobileNumber()!=null) acct.setMobileNum(d.getMobileNumber());
        acct.setVerified(false);
        acct.save();
    }

    /**
     * Copies every results field into KYCPrefs, then maps the status text case-insensitively:
     * "For-Verification" gives 1903, "KYC-Retry" 1904, "Verified" 1901, "Not-Verified" 1902, and
     * anything else 0. For example, "verified" stores 1901. A null status throws on
     * equalsIgnoreCase before any code is saved.
     */
    void saveKYC(KYCSaveFieldResponse kycSaveFieldResponse) {

        //save KYC values
        KYCSaveFieldResponse.KYCFieldsData data = kycSaveFieldResponse.getResults();

        KYCPrefs.saveFirstName(data.getFirstName());
        KYCPrefs.saveLastName(data.getLastName());
        KYCPrefs.saveNickname(data.getNickname());
        KYCPrefs.saveEmail(data.getEmail());
        KYCPrefs.saveMiddleName(data.getMiddleName());
        KYCPrefs.saveSuffix(data.getSuffix());
        KYCPrefs.saveMobileNo(data.getMobileNumber());
        KYCPrefs.saveCompanyPosition(data.getPositionInCompany());
        KYCPrefs.saveDepartment(data.getDepartment());
        KYCPrefs.saveBusinessName(data.getBusinessName());
        KYCPrefs.saveIndustry(data.getBusinessIndustry());
        KYCPrefs.saveNoOfEmployees(data.getNumberOfEmployee());
        KYCPrefs.saveUnitNo(data.getBusinessAddressFloor());
        KYCPrefs.saveStreetNo(data.getBusinessAddressStreetNo());
        KYCPrefs.saveBuildingName(data.getBusinessAddressBldgName());
        KYCPrefs.saveStreetName(data.getBusinessAddressStreetName());
        KYCPrefs.saveZipCode(data.getBusinessAddressZipCode());
        KYCPrefs.saveCity(data.getBusinessAddressCity());
        KYCPrefs.saveCityIndex(data.getBusinessAddressCityId());
        KYCPrefs.saveProvince(data.getBusinessAddressProvince());
        KYCPrefs.saveProvinceIndex(data.getBusinessAddressProvinceId());
        KYCPrefs.saveBrgy(data.getBusinessAddressBarangay());
        KYCPrefs.saveBrgyIndex(data.getBusinessAddressBarangayId());
        KYCPrefs.saveLandline(data.getLandline());
        KYCPrefs.saveKYCDataConsent(data.isKycDataConsent());
        KYCPrefs.saveKYCPromotionalUpdates(data.isKycPromotionalUpdates());
        KYCPrefs.saveCountryName(data.getBusinessAddressCountry());

        // Remains 0 when no branch matches, and 0 is then saved.
        int kycStatus = 0;

        if(data.getStatus().equalsIgnoreCase("For-Verification")){

            // Logs the status stored before this call, not the code about to be saved.
            Log.e( "kyc?1",KYCPrefs.getKYCStatus()+"");
            kycStatus = 1903;

        }else if(data.getStatus().equalsIgnoreCase("KYC-Retry")){

            Log.e( "kyc?2",KYCPrefs.getKYCStatus()+"");
            kycStatus = 1904;

        }else if(data.getStatus().equalsIgnoreCase("Verified")){

            Log.e( "kyc?3",KYCPrefs.getKYCStatus()+"");
            kycStatus = 1901;

        }else if(data.getStatus().equalsIgnoreCase("Not-Verified")){

            Log.e( "kyc?3",KYCPrefs.getKYCStatus()+"");
            kycStatus = 1902;

        }

        // Always overwrites the earlier status, even with 0.
        KYCPrefs.saveKYCStatus(kycStatus);
        getView().showHideLoading(false);
    }


    /**
     * Callbacks the presenter drives; they run on the main thread because of observeOn.
     */
    interface View extends MvpView {
        void showHideLoading(boolean show);
        void goToNextActivity();
        void enableDisableKYCButton(boolean enabled);
        void skipKYC(boolean isSkip);
    }
}
