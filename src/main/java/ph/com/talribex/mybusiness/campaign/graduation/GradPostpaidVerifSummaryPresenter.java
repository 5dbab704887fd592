/*
 * Runs the postpaid summary screen's two network calls, sending an OTP and posting the survey, and
 * reports each outcome to the attached view. Each call runs on the computation scheduler, delivers
 * its result on the main thread, and is added to a CompositeDisposable. attachView creates that
 * CompositeDisposable and detachView disposes of it, so attachView must run before either call.
 * OTP failures are checked for a server error code, which picks one of two exhaustion screens or
 * the generic failure.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.content.Context;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.API.AccountPinVerificationService;
import ph.com.talribex.mybusiness.http.API.PromotionsApiService;
import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.SurveyRequest;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

import retrofit2.HttpException;

public class GradPostpaidVerifSummaryPresenter implements MvpPresenter<GradPostpaidVerifSummaryView> {
    private GradPostpaidVerifSummaryView view;
    /**
     * Recreated on every attachView. Once disposed, RxJava disposes anything added to it
     * immediately, so calls made between detach and the next attach are cancelled at once.
     */
    private CompositeDisposable compositeDisposable;
    private Context context;

    public GradPostpaidVerifSummaryPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(GradPostpaidVerifSummaryView view) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView(boolean b) {
        // Disposing cancels in-flight requests so their callbacks never reach a detached view. The
        // view field itself is left as is.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void accountSendOtp(String customerId, String emailAddress, String mobileNo, boolean isResend) {
        compositeDisposable.add(AccountPinVerificationService.createAccountPinVerificationServiceInstance().accountSendOtp(context, customerId, emailAddress, mobileNo, isResend)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.onSuccessOtp(response),
                        throwable -> {
                            // Reads the HTTP error body and parses it as a BaseResponse. Any
                            // failure along the way falls into the catch and ends in onFailOtp: a
                            // non-HTTP throwable failing the cast, a missing body, unparseable
                            // JSON or a missing error object.
                            try {
                                // create Error object
                                String errorBody =
                                        ((HttpException) throwable).response().errorBody().string();
                                BaseResponse baseResponse = new Gson().fromJson(errorBody, BaseResponse.class);
                                int errorCode = baseResponse.getError().getCode();

                                // Example: an error body whose error code is 550 opens
                                // goToExhaustVerification, 551 opens goToExhaustVerificationAll,
                                // and any other code such as 500 goes to onFailOtp.
                                if (errorCode == 550) {
                                    view.goToExhaustVerification();
                                } else if (errorCode == 551) {
                                    view.goToExhaustVerificationAll();
                                } else {
                                    view.onFailOtp(throwable);
                                }
                            } catch (Exception e) {
                                view.onFailOtp(throwable);
                            }
                        }));
    }


    public void postSurvey (SurveyRequest surveyRequest){
        compositeDisposable.add(PromotionsApiService.createAccountApiServiceInstance().postSurvey(context, surveyRequest)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The joined flag is written for whichever user is current when the response
                    // arrives, and before the view is told of success.
                    LoginStatePrefs.setGraduationJoined(LoginStatePrefs.getCurrentUserId(), true);
                    view.onSuccessPostSurvey();
                }, throwable -> view.onFailPostSurvey(throwable)));
    }
}
