/*
 * Sends an account update with the customer identifier, mobile number, email and an optional code,
 * and reports the outcome to the attached view. attachView must run before nominateAccount because
 * the CompositeDisposable is created there. detachView disposes it, which cancels any request
 * still in flight. A failed HTTP call has its error body parsed as a BaseResponse, and error codes
 * 550 to 553 each go to their own view callback. Every other failure, including one whose body
 * cannot be read or parsed, reaches onFailNominate.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.content.Context;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.model.AccountUpdateRequest;
import ph.com.talribex.mybusiness.http.model.BaseResponse;

import retrofit2.HttpException;

public class CampaignUpdateEmailMobilePresenter implements MvpPresenter<CampaignUpdateEmailMobileView> {
    private Context context;
    private CampaignUpdateEmailMobileView view;
    /**
     * Holds the subscription of each nominateAccount call so that detachView can cancel them
     * together; it is null until attachView runs.
     */
    private CompositeDisposable cd;

    public CampaignUpdateEmailMobilePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(CampaignUpdateEmailMobileView view) {
        this.view = view;
        // A new container is created on every attach because a disposed CompositeDisposable cannot
        // take new subscriptions.
        cd = new CompositeDisposable();
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (cd != null) {
            cd.dispose();
        }
    }

    public void nominateAccount(String customerIdentifier, String email, String mobileNumber, String otp) {
        AccountUpdateRequest accountUpdateRequest = new AccountUpdateRequest();
        accountUpdateRequest.setCustomerIdentifier(customerIdentifier);
        accountUpdateRequest.setMobileNumber(mobileNumber);
        accountUpdateRequest.setEmailAddress(email);
        // A null otp leaves the code unset on the request, so the same call can nominate a value
        // without a verification code.
        if (otp != null) accountUpdateRequest.setCode(otp);

        // The request runs on the computation scheduler and its result is delivered on the main
        // thread, so the view callbacks may touch UI. Adding it to cd lets detachView cancel it.
        cd.add(AccountApiService
                .createAccountApiServiceInstance()
                .updateAccount(context, accountUpdateRequest)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountUpdateResponse -> view.onSuccessNominate(accountUpdateResponse),
                        throwable -> {
                            try {
                                // A non-HTTP throwable fails this cast, and a missing error body
                                // fails the read. Both are caught below and passed to
                                // onFailNominate.
                                String errorMessage = ((HttpException) throwable).response().errorBody().string();
                                BaseResponse response = new Gson().fromJson(errorMessage, BaseResponse.class);
                                // For example, an error body whose error code is 552 calls
                                // onAccountAlreadyVerified. A code of 400 falls to default with
                                // the original throwable.
                                switch (response.getError().getCode()) {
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
                                    default:
                                        view.onFailNominate(throwable);
                                        break;
                                }
                            } catch (Exception e) {
                                // This passes the parsing or cast exception, not the original
                                // throwable.
                                view.onFailNominate(e);
                            }
                        }));
    }
}
