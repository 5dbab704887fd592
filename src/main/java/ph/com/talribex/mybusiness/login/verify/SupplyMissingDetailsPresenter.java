/*
 * Sends an account update built from a customer identifier, mobile number, email and optional
 * code, then reports the outcome to the attached SupplyMissingDetailsView. A successful response
 * first passes through a doOnNext step, which copies the non-empty email and mobile onto the
 * stored Account of the current user and saves it, and only then is the view told of success. A
 * failure with an HTTP error body is parsed as a BaseResponse, and its error code selects one of
 * four specific view callbacks; anything else falls back to onFailUpdateAccount. attachView must
 * run before a result arrives, because both callbacks use view.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.content.Context;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.model.AccountUpdateRequest;
import ph.com.talribex.mybusiness.http.model.AccountUpdateResponse;
import ph.com.talribex.mybusiness.http.model.BaseResponse;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.ValidationUtils;

import retrofit2.HttpException;

public class SupplyMissingDetailsPresenter implements MvpPresenter<SupplyMissingDetailsView> {

  /**
   * Holds the update subscriptions so detachView can cancel them all at once.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private SupplyMissingDetailsView view;
  private final Context context;

  public SupplyMissingDetailsPresenter(Context context) {
    this.context = context;
  }

  @Override
  public void attachView(SupplyMissingDetailsView view) {
    this.view = view;
  }

  @Override
  public void detachView(boolean retainInstance) {
    // Clearing cancels pending work but keeps the composite usable after a later attach.
    if (compositeDisposable != null) {
      compositeDisposable.clear();
    }
  }

  public void updateAccountDetails(String subscriberNum, String mobileNum, String email, String
          code) {

    final AccountUpdateRequest request = new AccountUpdateRequest();
    request.setCustomerIdentifier(subscriberNum);
    request.setMobileNumber(mobileNum);
    request.setEmailAddress(email);
    // A null code leaves the request's code unset rather than setting it to null explicitly.
    if (code != null) {
      request.setCode(code);
    }

    // The call runs on the computation scheduler, but observeOn comes before doOnNext, so both the
    // local database write and the view callbacks run on the main thread.
    compositeDisposable.add(AccountApiService.createAccountApiServiceInstance()
            .updateAccount(context, request)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Consumer<AccountUpdateResponse>() {
              @Override
              public void accept(AccountUpdateResponse accountResponse) throws Exception {
                // The local account changes only after the server has returned a response. If this
                // step throws, the error consumer receives that exception; it is not an
                // HttpException, so the cast fails and onFailUpdateAccount is called.
                Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
                // Example: with an empty email and a non-empty mobile, only the stored mobile
                // number changes and the saved email is kept.
                if (!ValidationUtils.isEmptyNoTrim(email)) {
                  account.setEmail(email);
                }
                if (!ValidationUtils.isEmptyNoTrim(mobileNum)) {
                  account.setMobileNum(mobileNum);
                }
                account.save();
              }
            })
            .subscribe(new Consumer<AccountUpdateResponse>() {
                         @Override
                         public void accept(AccountUpdateResponse result) throws Exception {

                           view.onSuccessUpdateAccount(result);
                         }
                       },
                    new Consumer<Throwable>() {
                      @Override
                      public void accept(Throwable throwable) throws Exception {
                        // The cast, the error body read and the JSON parse all sit inside the try.
                        // A non-HTTP failure, a missing body or a body with no error object
                        // therefore ends in the catch.
                        try {
                          String jsonResponse = ((HttpException)
                                  throwable).response().errorBody().string();
                          BaseResponse response = new Gson().fromJson(jsonResponse, BaseResponse
                                  .class);
                          // Example: an error body whose code is 552 calls
                          // onAccountAlreadyVerified, while a code of 400 takes the default
                          // branch.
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
                              // The view receives the original throwable, not the parsed response.
                              view.onFailUpdateAccount(throwable);
                              break;
                          }
                        } catch (Exception e) {
                          view.onFailUpdateAccount(throwable);
                        }
                      }
                    }
            ));
  }
}
