/*
 * Nominates a prepaid account and, once the account update succeeds, sends an OTP with the same
 * customer id, email and mobile number. Each request runs on the computation scheduler, delivers
 * results on the main thread, and is tracked in a CompositeDisposable that attachView creates and
 * detachView disposes. attachView must therefore run before nominateAccount.
 */
package ph.com.talribex.mybusiness.campaign.graduation;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.API.AccountPinVerificationService;
import ph.com.talribex.mybusiness.http.model.AccountUpdateRequest;

public class GradPrepaidPresenter implements MvpPresenter<GradPrepaidVerifyView> {
    private GradPrepaidVerifyView view;
    private CompositeDisposable compositeDisposable;
    private Context context;

    public GradPrepaidPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(GradPrepaidVerifyView view) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void detachView(boolean b) {
        // Disposing cancels both the update and any chained OTP request, so no callback reaches a
        // detached view.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void nominateAccount(String customerId, String email, String mobileNo, String promoCode) {
        AccountUpdateRequest accountUpdateRequest = new AccountUpdateRequest();
        accountUpdateRequest.setCustomerIdentifier(customerId);
        accountUpdateRequest.setMobileNumber(mobileNo);
        accountUpdateRequest.setEmailAddress(email);
        // A null promo code leaves the code unset on the request instead of writing null
        // explicitly.
        if (promoCode != null) {
            accountUpdateRequest.setCode(promoCode);
        }
        compositeDisposable.add(AccountApiService.createAccountApiServiceInstance().updateAccount(context, accountUpdateRequest)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accountUpdateResponse -> accountSendOtp(customerId, email, mobileNo, false),
                        throwable -> view.onFailNominate(throwable)));
    }

    public void accountSendOtp(String customerId, String emailAddress, String mobileNo, boolean isResend) {
        compositeDisposable.add(AccountPinVerificationService.createAccountPinVerificationServiceInstance().accountSendOtp(context, customerId, emailAddress, mobileNo, isResend)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            view.onSuccessOtp(response);
                        },
                        throwable -> {
                            // Every failure, network or HTTP, is reported through onFailOtp
                            // without looking at any error code.
                            try {
                                view.onFailOtp(throwable);
                            } catch (Exception e) {
                                view.onFailOtp(throwable);
                            }
                        }));
    }

}
