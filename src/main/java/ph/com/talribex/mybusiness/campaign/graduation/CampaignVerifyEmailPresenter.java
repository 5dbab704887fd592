/*
 * Sends and checks one-time passwords for an account's email or mobile number and posts the
 * graduation campaign survey, reporting each outcome to the attached CampaignVerifyEmailView. Each
 * public method builds a service call, subscribes to it and adds the subscription to the shared
 * compositeDisposable. The view stays null until attachView, so attachView must run before any
 * request is started. For HTTP failures, the error body is parsed as BaseResponse and its numeric
 * code picks which view method runs; a failure that cannot be parsed falls back to the generic
 * failure callback. A successful postpaid OTP update also refreshes the cached account details
 * before the view is told.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.content.Context;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.AccountDetailsDao;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.API.AccountPinVerificationService;
import ph.com.talribex.mybusiness.http.API.PromotionsApiService;
import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.SurveyRequest;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

import retrofit2.HttpException;

/**
 * Presenter for the OTP verification and survey steps of the graduation campaign. Every request it
 * starts is added to one CompositeDisposable, so detaching the view stops those callbacks. This
 * includes the account details refresh in updateAccountWithOtp.
 */
public class CampaignVerifyEmailPresenter implements MvpPresenter<CampaignVerifyEmailView> {

    /**
     * Passed to every service call; held for the presenter's whole lifetime.
     */
    private Context context;
    /**
     * Created in the constructor and again in attachView. detachView disposes whichever instance
     * is current, and only subscriptions added to that instance are cancelled.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Not cleared on detach, so disposing the subscriptions is what keeps callbacks from reaching
     * a detached view.
     */
    private CampaignVerifyEmailView view;

    public CampaignVerifyEmailPresenter(Context context) {
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(CampaignVerifyEmailView view) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView(boolean retainInstance) {
        // After dispose(), CompositeDisposable disposes anything added later right away, so
        // attachView makes a new one.
        if (compositeDisposable != null) {
            this.compositeDisposable.dispose();
        }
    }

    /**
     * All four arguments are forwarded unchanged to the service. The success response is handed to
     * the view as it arrives.
     */
    public void accountSendOtp(String accountNo, String email, String mobile, boolean isEdited) {
        // No subscribeOn or observeOn is applied here, so the callbacks run on whatever threads
        // the service's stream already uses.
        compositeDisposable.add(AccountPinVerificationService
                .createAccountPinVerificationServiceInstance().accountSendOtp(context, accountNo,
                        email, mobile, isEdited)
                .subscribe(
                        response -> {
                            view.onSuccessOtp(response);
                        },
                        error -> {
                            try {
                                // A non-HTTP failure, such as a network error, makes this cast
                                // throw ClassCastException, and a missing body or error object
                                // throws too; the catch below turns each of these into onFailOtp.
                                String errorResponse = ((HttpException) error).response().errorBody().string();
                                BaseResponse baseResponse = new Gson().fromJson(errorResponse, BaseResponse.class);
                                // map the server error code to the matching screen
                                switch (baseResponse.getError().getCode()) {
                                    // Example: an error code of 553 reaches
                                    // onMaxDailyTriesReached. Code 403 is not listed here, so it
                                    // ends in onFailOtp with the original error.
                                    case 550:
                                        view.goToExhaustVerification();
                                        break;
                                    case 551:
                                        view.goToExhaustVerificationAll();
                                        break;
                                    case 552:
                                        view.onAccountAlreadyVerified();
                                        break;
                                    case 553:
                                        view.onMaxDailyTriesReached();
                                        break;
                                    case 405:
                                        view.onExpiredOtp();
                                        break;
                                    default:
                                        view.onFailOtp(error);
                                        break;
                                }
                            } catch (Exception e) {
                                // Passes the original request error, not the parsing exception.
                                view.onFailOtp(error);
                            }

                        }
                ));
    }

    /**
     * Submits the OTP with the email and mobile to update the account. accountType must be
     * non-null, because it is compared with "POSTPAID" on success.
     */
    public void updateAccountWithOtp(String userId, String email, String mobile, String otp, String accountType) {
        compositeDisposable.add(AccountPinVerificationService
                .createAccountPinVerificationServiceInstance()
                .updateAccountWithOtp(context, userId, email, mobile, otp)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Example: "POSTPAID" starts a second request, and the view hears of
                            // success only after that request ends; any other string reports
                            // success straight away.
                            if (accountType.equals("POSTPAID")) {
                                // This inner subscription is also added to compositeDisposable, so
                                // detachView cancels it.
                                compositeDisposable.add(AccountApiService.createAccountApiServiceInstance().getAccountDetails(context, userId)
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                success -> {
                                                    // Saved under LoginStatePrefs.getCurrentUserId(),
                                                    // not under the userId argument, so the cache entry
                                                    // belongs to the logged-in user.
                                                    AccountDetailsDao.createAccountDetailsDaoInstance().
                                                            saveAccountDetails(LoginStatePrefs.getCurrentUserId(),
                                                                    success.getResults());
                                                    view.onSuccessUpdateAccountWithOtp(response);
                                                },
                                                error -> {
                                                    // A failed refresh still reports success, because
                                                    // the OTP update itself went through; the cached
                                                    // details are left as they were.
                                                    view.onSuccessUpdateAccountWithOtp(response);
                                                }
                                        ));
                            } else {
                                view.onSuccessUpdateAccountWithOtp(response);
                            }
                        },
                        error -> {
                            try {
                                String errorResponse = ((HttpException) error).response().errorBody().string();
                                BaseResponse baseResponse = new Gson().fromJson(errorResponse, BaseResponse.class);
                                // map the server error code to the matching screen
                                switch (baseResponse.getError().getCode()) {
                                    case 550:
                                        view.goToExhaustVerification();
                                        break;
                                    case 551:
                                        view.goToExhaustVerificationAll();
                                        break;
                                    case 552:
                                        view.onAccountAlreadyVerified();
                                        break;
                                    case 553:
                                        view.onMaxDailyTriesReached();
                                        break;
                                    // 403 is mapped only in this flow, to
                                    // onInvalidUpdateAccountWithOtp; the other codes map the same
                                    // way as in accountSendOtp.
                                    case 403:
                                        view.onInvalidUpdateAccountWithOtp();
                                        break;
                                    case 405:
                                        view.onExpiredOtp();
                                        break;
                                    default:
                                        view.onFailUpdateAccountWithOtp(error);
                                        break;
                                }
                            } catch (Exception e) {
                                view.onFailUpdateAccountWithOtp(error);
                            }
                        }
                ));
    }

    /**
     * On success, marks the current user as having joined graduation before telling the view. On
     * failure the flag is left unchanged.
     */
    public void postSurvey(SurveyRequest surveyRequest) {
        compositeDisposable.add(PromotionsApiService
                .createAccountApiServiceInstance().postSurvey(context, surveyRequest)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            LoginStatePrefs.setGraduationJoined(LoginStatePrefs.getCurrentUserId(), true);
                            view.onSuccessPostSurvey();
                        },
                        error -> {
                            view.onFailPostSurvey(error);
                        }));
    }
}
