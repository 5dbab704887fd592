/*
 * Sends the OTP request for VerifyAccountFragment and reports the result back through
 * VerifyAccountView. attachView stores the view, sendOtp adds each request to a
 * CompositeDisposable, and detachView clears it to cancel requests still running.
 */
package ph.com.talribex.mybusiness.login.verify.fragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.utils.IntermediaryData;
import ph.com.talribex.mybusiness.utils.IntermediaryDataUtil;

public class VerifyAccountPresenter
        implements MvpPresenter<VerifyAccountView> {

    /**
     * Set by attachView and called by the callbacks in sendOtp, so a view must be attached before
     * a request completes.
     */
    private VerifyAccountView view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(VerifyAccountView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Clearing cancels pending calls but keeps the CompositeDisposable usable after a later
        // attach.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Builds a fresh API service for each call. On a response, doOnNext first stores the send time
     * and the temporary access token with its expiry into IntermediaryData; the success consumer
     * then notifies the view, so onSuccessSendOtp and later onCheckLastOtpMedium calls see the new
     * timestamp. Any error, including one thrown while saving in doOnNext, reaches onFailSendOtp
     * through RxJava's error path.
     */
    public void sendOtp(String acctNum, boolean email, boolean mobile, String deviceId) {
        VerifyApiService verifyApiService = VerifyApiService.createVerifyApiServiceInstance();

        compositeDisposable.add(verifyApiService.sendOtp(acctNum, email, mobile, deviceId, false)
                .doOnNext(new Consumer<SendOtpResponse>() {
                    @Override
                    public void accept(SendOtpResponse response) throws Exception {
                        IntermediaryData intermediaryData = IntermediaryDataUtil.getIntermediaryData();
                        intermediaryData.setOtpTimestamp(System.currentTimeMillis());
                        intermediaryData.setTempAccessToken(response.getResults().getToken());
                        intermediaryData.setTempAccessTokenExpiresIn(response.getResults().getExpiresIn());
                        IntermediaryDataUtil.saveIntermediaryData(intermediaryData);
                    }
                })
                .subscribe(
                        new Consumer<SendOtpResponse>() {
                            @Override
                            public void accept(SendOtpResponse response) throws Exception {
                                view.onSuccessSendOtp(response);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onFailSendOtp();
                            }
                        })
        );
    }

}
