/*
 * Sends the user's security-question answers (account number, last bill amount, monthly service
 * fee, last due date) to the verify API and reports the outcome to the attached view. On success
 * it encrypts the returned developer and client IDs and stores them per account. On a
 * mismatched-answers error it updates the stored retry record and sends the view to an exhaustion
 * screen or an error dialog. One CompositeDisposable is shared by every submit and cleared on
 * detach, and attachView must run before a response arrives.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.custom.view.dialogs.DialogUtils;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.http.model.SecurityQuestionRequest;
import ph.com.talribex.mybusiness.http.model.VerifyOtpData;
import ph.com.talribex.mybusiness.login.model.VerificationRetry;
import ph.com.talribex.mybusiness.login.util.ExhaustionUtil;
import ph.com.talribex.mybusiness.prefs.UserPrefs;
import ph.com.talribex.mybusiness.prefs.VerifPrefs;
import ph.com.talribex.mybusiness.utils.AndroidCipherUtils;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

import retrofit2.HttpException;

public class SecurityQuestionPresenter implements MvpPresenter<SecurityQuestionView> {

    /**
     * Set by attachView and not nulled on detach. Clearing the composite is what keeps callbacks
     * away from a detached view.
     */
    private SecurityQuestionView view;
    /**
     * Used for encryption, string lookups and dialogs. On the mismatch path it is cast to
     * AppCompatActivity; if it is not one, the cast throws inside the try and the view gets the
     * generic failure instead.
     */
    private Context context;
    private CompositeDisposable compositeDisposable;
    /**
     * Serializes the retry record that updateRetryCount saves to preferences.
     */
    private Gson gson;

    public SecurityQuestionPresenter(Context context) {
        this.context = context;
        compositeDisposable = new CompositeDisposable();
        gson = new Gson();
    }

    @Override
    public void attachView(SecurityQuestionView securityQuestionView) {
        view = securityQuestionView;
    }

    /**
     * Clearing the shared composite cancels an in-flight submit so no callback reaches the
     * detached view, and keeps it usable for a submit after a later attach.
     */
    @Override
    public void detachView(boolean b) {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * The due date may be an empty string when the activity could not parse the field; it is sent
     * as is.
     */
    public void submitSecurityQuestion(String accountNum, double lastBillPaymentAmount, double monthyServiceFee, String lastBillDueDate) {

        SecurityQuestionRequest request = new SecurityQuestionRequest();
        request.setAccountNum(accountNum);
        request.setLastBillPaymentAmount(lastBillPaymentAmount);
        request.setMonthyServiceFee(monthyServiceFee);
        request.setLastBillDueDate(lastBillDueDate);

        // The request runs off the main thread and its result is delivered on the main thread, so
        // the view callbacks can touch UI. Adding the subscription to the composite lets
        // detachView cancel it.
        compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance()
                .securityQuestion(request)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(securityQuestionResponse -> {

                    // The IDs are encrypted before storage and keyed by account number, so each
                    // account keeps its own pair.
                    VerifyOtpData verifyOtpData = AndroidCipherUtils.encryptDeveloperIDandClientID(context, securityQuestionResponse.getResults().getDeveloperID(), securityQuestionResponse.getResults().getClientID());
                    UserPrefs.setDevIdByCustomerID(accountNum, verifyOtpData.getDeveloperID());
                    UserPrefs.setClientIdByCustomerID(accountNum, verifyOtpData.getClientID());

                    view.onSuccessSubmitSecurityQuestion();
                }, e -> {

                    try {
                        // Assumes an HTTP error with a body. A network failure (not an
                        // HttpException), a null body or unparseable JSON throws here, and the
                        // catch reports it through onFailSubmitSecurityQuestion.
                        String errorMsg = ((HttpException) e).response().errorBody().string();
                        BaseResponse baseResponse = new Gson().fromJson(errorMsg, BaseResponse.class);

                        // Only a server message containing this exact phrase counts as wrong
                        // answers; any other message is a generic failure.
                        if (baseResponse.getError().getMessage().contains("Mismatched answers to security questions")) {
                            FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                            // The retry count is updated and any screen change or dialog is
                            // started before the view is told to dismiss its progress dialog.
                            updateRetryCount(fragmentManager);
                            view.onMismatchedAnswers();
                        } else {
                            view.onFailSubmitSecurityQuestion(e);
                        }
                    } catch (Exception exception) {
                        view.onFailSubmitSecurityQuestion(e);
                    }
                }));
    }

    /**
     * Reads the account number from the intermediary data rather than taking it as a parameter. It
     * increments the security-question error count, stamps the current time, saves the record as
     * JSON, and only then checks exhaustion, so the check sees this attempt.
     */
    public void updateRetryCount(FragmentManager fragmentManager) {
        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
        VerificationRetry verificationRetry = ExhaustionUtil.getSecurityQuestionsRetry(intermediaryData.getAccountNum());
        verificationRetry.incrementErrorCount();
        verificationRetry.setLastRequestTimeStamp(System.currentTimeMillis());
        VerifPrefs.saveOtpRetrySecQuestion(intermediaryData.getAccountNum(), gson.toJson(verificationRetry));
        // The all-mediums check comes first, so when both conditions hold the broader exhaustion
        // screen wins.
        if (ExhaustionUtil.isAllPostpaidVerMediumExhausted(intermediaryData.getAccountNum())) {
            view.goToExhauseAllPostpaid();
        } else if (ExhaustionUtil.isSecurityQuestionsExhausted(intermediaryData.getAccountNum())) {
            view.goToExhaustPostpaid();
        } else {
            // Not yet exhausted: only an OK dialog is shown, and the user stays on this screen to
            // retry.
            DialogUtils.showOK(context, fragmentManager, context.getString(R.string.error_title), context.getString(R.string.you_need_3_correct), context.getString(R.string.ok), null);
        }
    }
}
