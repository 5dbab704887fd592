/*
 * Drives the account nomination screen: it fetches KYC dropdown data into KYCPrefs, verifies an
 * account number and requests an OTP, and reports verification and OTP outcomes back through
 * NominateAccountView. Every request is an RxJava stream added to one CompositeDisposable, and
 * detachView clears it so pending callbacks stop. The view is stored by attachView and used
 * without null checks, so attachView must run before verifyAccount, verifyAccountFromForgotPin or
 * sendOtp. Response data (KYC lists, OTP transaction id and temporary token) is saved in doOnNext
 * steps, which run before the subscriber for the same item.
 */
package ph.com.talribex.mybusiness.login;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.API.KYCApiService;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.VerifPrefs;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

import retrofit2.HttpException;

public class NominateAccountPresenter implements MvpPresenter<NominateAccountView> {

    public static final String TAG = NominateAccountPresenter.class.getSimpleName();

    /**
     * Holds every subscription started here; clear() in detachView disposes them but leaves the
     * container usable for requests made after a later attachView.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private NominateAccountView view;

    @Override
    public void attachView(NominateAccountView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }


    /**
     * Stores the industry, position and department lists as JSON in KYCPrefs. No view method is
     * called, so the only other outcome callers can observe is the error text saved in KYCPrefs.
     */
    public void getKYCSpinnerFields(Context context) {

        try {
            // The try only covers building and subscribing the chain. Failures inside the stream,
            // such as a null results object in doOnNext, reach the throwable consumer instead.
            compositeDisposable.add(KYCApiService.createRegisterDeviceApiServiceInstance().getKYCSpinnerData(context)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<KYCInfoFieldsResponse>() {
                        @Override
                        public void accept(KYCInfoFieldsResponse kycInfoFieldsResponse) throws Exception {
                            // doOnNext sits after observeOn, so these preference writes run on the
                            // main thread, while the request itself is subscribed on the
                            // computation scheduler.
                            KYCPrefs.saveIndustryObject(new Gson().toJson(kycInfoFieldsResponse.getResults().getIndustry()));
                            KYCPrefs.saveCompanyPositionObject(new Gson().toJson(kycInfoFieldsResponse.getResults().getPosition_in_company()));
                            KYCPrefs.saveDepartmentObject(new Gson().toJson(kycInfoFieldsResponse.getResults().getDepartments()));
                            // Overwrites any error text saved by an earlier failed attempt, once
                            // all three lists are stored.
                            KYCPrefs.saveKYCRetrieveError("");
                        }
                    })
                    .subscribe(
                            kycInfoFieldsResponse -> {
                                Log.e("KYC ", kycInfoFieldsResponse.getResults().getDepartments().toString());
                            }, throwable -> {
                                // Prefixes the throwable text with "error: ". Lists saved by an
                                // earlier success stay as they were.
                                KYCPrefs.saveKYCRetrieveError("error: " + throwable.toString());
                            },
                            () -> {
                            }
                    ));
        } catch (Exception exception) {
            KYCPrefs.saveKYCRetrieveError("error: " + exception.getLocalizedMessage());
        }
    }

    /**
     * If every postpaid verification medium for this account is exhausted, no request is sent and
     * the view gets onFailVerifyAccount with a null throwable, so the view must accept null there.
     */
    public void verifyAccount(String accountNum) {

        if(ExhaustionUtil.isAllPostpaidVerMediumExhausted(accountNum)){
            view.onFailVerifyAccount(null);
        } else {
            onVerifyAccount(accountNum);
        }
    }

    /**
     * Same request as verifyAccount but without the exhaustion check, so this path always reaches
     * the network.
     */
    public void verifyAccountFromForgotPin(String accountNum) {

        onVerifyAccount(accountNum);
    }

    private void onVerifyAccount(String accountNum) {
        Log.i(TAG, "onVerifyAccount");

        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance().verifyAccount(accountNum)
                .subscribe(new Consumer<VerifyAccountResponse>() {
                    @Override
                    public void accept(VerifyAccountResponse response) throws Exception {
                        Log.i(TAG, "onVerifyAccount");
                        view.onSuccessVerifyAccount(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any error body that parses into a BaseResponse with an error message
                        // ends in onInvalidAccount, whatever the message says. A non-HTTP
                        // throwable fails the cast, and a missing body or message throws as well;
                        // all of these fall to the catch, which passes the original throwable to
                        // onFailVerifyAccount.
                        try {
                            // An OkHttp response body can be read only once, so it is read into a
                            // string before parsing.
                            String errorBody = ((HttpException) e).response().errorBody().string();
                            Gson gson = new Gson();
                            BaseResponse baseResponse = gson.fromJson(errorBody, BaseResponse.class);

                            if (baseResponse.getError().getMessage().equals("No user found")) {
                                view.onInvalidAccount();
                            } else {
                                view.onInvalidAccount();
                                Log.e(TAG, "on fail verify account");
                            }

                            Log.e(TAG, "onVerifyAccount " + baseResponse.getError());
                        } catch (Exception ex) {
                            Log.e(TAG, ex.getMessage());
                            view.onFailVerifyAccount(e);
                        }
                    }
                }));
    }

    /**
     * Requests an OTP for the given account or landline number. is_solicited, is_resend and fe_id
     * pass through unchanged, and the last service argument is always false.
     */
    public void sendOtp(final String accntNumLandlineNum, boolean is_solicited, boolean is_resend, String fe_id) {

        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance().sendOtp(accntNumLandlineNum, is_solicited, is_resend, fe_id, false)
                .doOnNext(new Consumer<SendOtpResponse>() {
                    @Override
                    public void accept(SendOtpResponse sendOtpResponse) throws Exception {
                        // Runs before the success consumer for the same response. It saves the
                        // transaction id keyed by the number, then stores the temporary token, its
                        // expiry and the current time in milliseconds in IntermediaryData. An
                        // exception here skips onSuccessOtp and goes to onFailOtp instead.
                        VerifPrefs.saveTransactionId(accntNumLandlineNum, sendOtpResponse.getResults().getTransactionId());

                        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
                        intermediaryData.setTempAccessToken(sendOtpResponse.getResults().getToken());
                        intermediaryData.setTempAccessTokenExpiresIn(sendOtpResponse.getResults().getExpiresIn());
                        intermediaryData.setOtpTimestamp(System.currentTimeMillis());
                        IntermediaryDataUtil.saveIntermediaryData(intermediaryData);
                        Log.e("MMM", "" + VerifPrefs.getTransactionId(accntNumLandlineNum));
                    }
                })
                .subscribe(new Consumer<SendOtpResponse>() {
                    @Override
                    public void accept(SendOtpResponse sendOtpResponse) throws Exception {
                        // The token is saved a second time, keyed by the number in
                        // LoginStatePrefs, before the view hears of success.
                        LoginStatePrefs.setTempToken(accntNumLandlineNum, sendOtpResponse.getResults().getToken());
                        view.onSuccessOtp(sendOtpResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.onFailOtp(e);
                    }
                }));
    }
}
