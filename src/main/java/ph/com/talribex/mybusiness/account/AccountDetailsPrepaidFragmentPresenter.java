/*
 * Loads the logged-in user's KYC profile from the KYC API, copies every returned field into
 * KYCPrefs, and then tells the attached View to refresh, show or hide loading, open the edit
 * screen, show a dialog or show consent. It also fetches the lists behind the industry, position
 * and department dropdowns and stores them as JSON in KYCPrefs. Each request is added to one
 * CompositeDisposable, which is also handed to the notification inbox helper. Callbacks call
 * getView(), so a View must be attached before retrieveKYC, getKYCSpinnerFields or callNotifHelper
 * runs.
 */
package ph.com.talribex.mybusiness.account;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.KYCApiService;
import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.model.KYCSaveFieldResponse;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationInboxHelper;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class AccountDetailsPrepaidFragmentPresenter extends BasePresenter<AccountDetailsPrepaidFragmentPresenter.View> implements
        NotificationInboxHelper.OnShowMultipleAccountsNotificationInboxPageListener,
        NotificationInboxHelper.OnShowNotificationInboxErrorListener,
        NotificationInboxHelper.OnShowSingleAccountNotificationInboxPageListener {

    /**
     * Uses clear() on dettach rather than dispose(), so the container stays usable for requests
     * made after a later attach.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private NotificationInboxHelper notificationInboxHelper;
    /**
     * Snapshot taken from IntermediaryDataUtil when the presenter is built; checkIfVerified reads
     * this copy until instantiateAccount runs again.
     */
    private IntermediaryData acc;
    public static final int DEPARTMENTS = 78001;
    public static final int POSITION = 88001;
    public static final int INITFIELDS = 88002;

    /**
     * Loads acc at once, so checkIfVerified can be called before any other setup.
     */
    public AccountDetailsPrepaidFragmentPresenter() {
        instantiateAccount();
    }

    /**
     * Requests still running are dropped with the view, so no callback reaches a detached view.
     */
    @Override
    public void dettach() {
        super.dettach();
        compositeDisposable.clear();
    }

    /**
     * Call again to pick up a newer shared IntermediaryData; otherwise acc keeps the one read at
     * construction.
     */
    public void instantiateAccount() {
        acc = IntermediaryDataUtil.getIntermediaryData();
    }

    public boolean checkIfVerified() {
        return acc.isVerified();
    }

    /**
     * Registers this presenter for all three inbox callbacks, which take no action here, then asks
     * the View to redraw its KYC section.
     */
    void callNotifHelper(Context context) {
        notificationInboxHelper = NotificationInboxHelper.createInstance(context, compositeDisposable);
        notificationInboxHelper.setOnShowNotificationInboxErrorListener(this);
        notificationInboxHelper.setOnShowSingleAccountNotificationInboxPageListener(this);
        notificationInboxHelper.setOnShowMultipleAccountsNotificationInboxPageListener(this);
        getView().refreshKYC();
    }

    /**
     * check decides whether a success leads on to navigation, and checkingOnly decides what a
     * failure shows. For example, check=true with lockCounter 5 calls showDialog, while
     * lockCounter 3 calls goToEdit. check=false only stores the data and refreshes. On error,
     * checkingOnly=true shows consent, and false opens the edit screen anyway.
     */
    void retrieveKYC(Context context, boolean check, boolean checkingOnly) {

        // The stored user record supplies the account number sent with the request.
        Account accountUser = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        getView().showLoading(true);

            // The request runs on the computation scheduler, and results come back on the main
            // thread because every callback touches the View.
            compositeDisposable.add(KYCApiService.
                    createRegisterDeviceApiServiceInstance()
                    .retrieveKYC(context, accountUser.getAccountNum())
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(kycFieldsResponse -> {
                        Log.e("response", kycFieldsResponse.getResults().toString());
                    })
                    .subscribe(response -> {
                        getView().showLoading(false);
                        // Prefs are written and the View refreshed before any navigation below, so
                        // the next screen reads the new values.
                        saveKYC(response);
                        if (check) {
                            // a lock counter of 5 means the profile can no longer be edited
                            if (response.getResults().getLockCounter() == 5)
                                getView().showDialog();
                            else
                                getView().goToEdit();
                        }
                    }, throwable -> {

                        // A failed lookup is not shown as an error. It either reveals consent or
                        // lets the user start editing.
                        if (checkingOnly) {
                            Log.e("response", "for checking only");
                            getView().setConsent(true);
                        } else {
                            getView().goToEdit();
                        }
                        getView().showLoading(false);
                    }, () -> {
                        // Completion also hides loading, covering a stream that ends without
                        // emitting.
                        getView().showLoading(false);
                    }));


    }

    /**
     * Stores the three option lists in KYCPrefs as JSON strings and records the outcome in the KYC
     * retrieve-error pref. A failed request writes "error: " plus the throwable's text there, and
     * the View only sees loading stop. The try/catch only sees exceptions thrown while building
     * the request; errors inside the stream reach the throwable consumer instead.
     */
    public void getKYCSpinnerFields(Context context) {
        Log.e(getClass().getSimpleName(), "getKYCSpinnerFields");
        getView().showLoading(true);
        try {
            compositeDisposable.add(KYCApiService.createRegisterDeviceApiServiceInstance()
                    .getKYCSpinnerData(context)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<KYCInfoFieldsResponse>() {
                        @Override
                        public void accept(KYCInfoFieldsResponse response) throws Exception {
                            // doOnNext runs before the subscriber's onNext, so all three lists are
                            // saved before loading is hidden.
                            KYCPrefs.saveIndustryObject(new Gson().toJson(response.getResults().getIndustry()));
                            KYCPrefs.saveCompanyPositionObject(new Gson().toJson(response.getResults().getPosition_in_company()));
                            KYCPrefs.saveDepartmentObject(new Gson().toJson(response.getResults().getDepartments()));
                            // Overwrites any error text left by an earlier failed load.
                            KYCPrefs.saveKYCRetrieveError("");
                        }
                    })
                    .subscribe(response -> {
                        getView().showLoading(false);
                        Log.e("KYC ", response.getResults().getDepartments().toString());
                    }, throwable -> {
                        getView().showLoading(false);
                        KYCPrefs.saveKYCRetrieveError("error: " + throwable.toString());
                    }, () -> {
                    }));
        } catch (Exception e) {
            getView().showLoading(false);
            KYCPrefs.saveKYCRetrieveError("error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Each call overwrites every KYC pref with the server's values, including fields the user may
     * have typed locally. It saves the mapped status and then refreshes the View, so refreshKYC
     * always sees a complete set.
     */
    void saveKYC(KYCSaveFieldResponse response) {
        KYCSaveFieldResponse.KYCFieldsData data = response.getResults();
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
        // map the server status text to the stored KYC status code
        int status = 0;
        // The match ignores case, so "kyc-retry" still stores 1904. Any status text not listed
        // leaves status at 0, and 0 is then saved.
        if (data.getStatus().equalsIgnoreCase("For-Verification")) {
            status = 1903;
            // These logs read the status before saveKYCStatus runs, so they print the previous
            // stored value, not the new one.
            Log.e("kyc?1", "" + KYCPrefs.getKYCStatus());
        } else if (data.getStatus().equalsIgnoreCase("KYC-Retry")) {
            status = 1904;
            Log.e("kyc?2", "" + KYCPrefs.getKYCStatus());
        } else if (data.getStatus().equalsIgnoreCase("Verified")) {
            status = 1901;
            Log.e("kyc?3", "" + KYCPrefs.getKYCStatus());
        } else if (data.getStatus().equalsIgnoreCase("Not-Verified")) {
            status = 1902;
            Log.e("kyc?3", "" + KYCPrefs.getKYCStatus());
        }

        KYCPrefs.saveKYCStatus(status);


        getView().showLoading(false);
        // Runs after every field and the status are saved, so the View redraws from the new prefs.
        getView().refreshKYC();

    }

    void goToAccountDetails() {
        getView().showHideAccountDetails(true);
    }

    /**
     * These listener methods are empty, so inbox results and errors lead to no View change from
     * this presenter.
     */
    @Override
    public void onShowSingleAccountNotificationInboxPage() {
    }

    @Override
    public void onShowMultipleAccountsNotificationInboxPage() {
    }


    @Override
    public void onShowNotificationInboxError(Throwable e) {
    }

    /**
     * Contract the fragment implements; the presenter calls it only from main-thread callbacks.
     */
    interface View extends MvpView {
        void showHideAccountDetails(boolean showHide);

        void showLoading(boolean isLoading);

        void refreshKYC();

        void goToEdit();

        void goToCompleteProfile();

        void showDialog();

        void setConsent(boolean isVisible);
    }
}
