package ph.com.talribex.mybusiness.login.secure;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.AccessTokenApiService;
import ph.com.talribex.mybusiness.http.API.RegisterApiService;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.VerifyOtpData;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.utils.AndroidCipherUtils;
import ph.com.talribex.mybusiness.utils.AppUtils;
import ph.com.talribex.mybusiness.utils.CryptoUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

/**
 * Checks the second PIN entry against the first (kept hashed in the intermediary data by
 * SecureAppActivity), stores the PIN and the account, registers the device user and gets its
 * access token. Every request goes into compositeDisposable, which detachView disposes.
 */
public class ReEnterPinPresenter implements MvpPresenter<ReEnterPinView> {

    public static final String TAG = ReEnterPinPresenter.class.getSimpleName();

    private final Context context;
    /**
     * True when the account is already stored and is being verified again: its row keeps the
     * nickname, photo and alerts.
     */
    private final boolean isFromUpdateAccount;
    private ReEnterPinView view;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ReEnterPinPresenter(Context context, boolean isFromUpdateAccount) {
        this.context = context;
        this.isFromUpdateAccount = isFromUpdateAccount;
    }

    @Override
    public void attachView(ReEnterPinView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Silent login for an account that skipped verification (any non-POSTPAID one): a silent OTP
     * is sent and verified with an empty code, and the encrypted developer and client IDs the
     * access token needs are stored. POSTPAID accounts got theirs from the OTP or the security
     * questions. A failure is only logged; the token request then reports it.
     */
    public void sendSilentOtp(final String accountNum) {
        if ("POSTPAID".equals(IntermediaryDataUtil.getIntermediaryData().getAccountType())) {
            return;
        }
        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance()
                .sendOtp(accountNum, false, true, AppUtils.getDeviceID(context), true)
                .flatMap(sendOtpResponse -> {
                    LoginStatePrefs.setTempToken(accountNum, sendOtpResponse.getResults().getToken());
                    return VerifyApiService.createVerifyApiServiceInstance().verifyOtp(accountNum,
                            sendOtpResponse.getResults().getToken(), "", "MOBILE_NUMBER", AppUtils.getDeviceID(context));
                })
                .subscribe(verifyOtpResponse -> {
                    VerifyOtpData encryptedData = AndroidCipherUtils.encryptDeveloperIDandClientID(context,
                            verifyOtpResponse.getResults().getDeveloperID(), verifyOtpResponse.getResults().getClientID());
                    UserPrefs.setDevIdByCustomerID(accountNum, encryptedData.getDeveloperID());
                    UserPrefs.setClientIdByCustomerID(accountNum, encryptedData.getClientID());
                }, throwable -> Log.e(TAG, "silent login failed: " + throwable)));
    }

    /**
     * A match stores the salt and PIN hash for LoginActivity, saves the account, makes it the
     * current user and registers it. A mismatch only calls pinInvalid.
     */
    public void onPinValidation(String pin) {
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
        String salt = intermediaryData.getSalt();
        String hashedPin = intermediaryData.getHashedPin();

        if (salt == null || hashedPin == null || !hashedPin.equals(CryptoUtils.getSHA256Hash(pin, salt))) {
            view.pinInvalid();
            return;
        }

        LoginStatePrefs.setSalt(salt);
        LoginStatePrefs.setPinHash(hashedPin);
        saveAccount(intermediaryData);
        LoginStatePrefs.saveCurrentUserId(intermediaryData.getAccountNum());

        compositeDisposable.add(RegisterApiService.createRegisterApiServiceInstance()
                .register(intermediaryData.getAccountNum())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onSuccessRegister(response),
                        throwable -> view.onFailRegister(throwable)));
    }

    /**
     * The ids are the encrypted ones from UserPrefs; AccessTokenApiService decrypts them and saves
     * the token.
     */
    public void accessToken(String accountNum, String encryptedDevId, String encryptedClientId) {
        compositeDisposable.add(AccessTokenApiService.createAccessTokenApiServiceInstance()
                .getAccessToken(context, accountNum, encryptedDevId, encryptedClientId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onSuccessAccessToken(response),
                        throwable -> view.onFailAccessToken(throwable)));
    }

    /**
     * POSTPAID accounts reach this screen only after an OTP or the security questions (they
     * cannot skip), so they are stored verified and security verified; other accounts keep the
     * verified flag of the intermediary data and get security verified on their first dashboard
     * refresh.
     */
    private void saveAccount(IntermediaryData data) {
        Account account = AccountDao.getUserById(data.getAccountNum());
        if (account == null || !isFromUpdateAccount) {
            account = new Account();
            account.setAccountNum(data.getAccountNum());
            account.setAccountAddedTime(System.currentTimeMillis());
        }

        if (data.getAccountType() != null)
            account.setAccountType(data.getAccountType());
        if (data.getEmail() != null)
            account.setEmail(data.getEmail());
        if (data.getMobileNumber() != null)
            account.setMobileNum(data.getMobileNumber());
        if (data.getIdentifier() != null)
            account.setIdentifier(data.getIdentifier());

        boolean isPostpaid = "POSTPAID".equals(data.getAccountType());
        account.setVerified(account.isVerified() || data.isVerified() || isPostpaid);
        if (isPostpaid) {
            account.setSecurityVerified(true);
        }
        account.save();
    }
}
