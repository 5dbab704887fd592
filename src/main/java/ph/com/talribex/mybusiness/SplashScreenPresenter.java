/*
 * Runs two network jobs for the splash screen and reports back through SplashScreenView.
 * getKYCFields fetches KYC dropdown data, caches each list in KYCPrefs and records any failure
 * text there. onCheckForceUpdate downloads the force-update config and tells the view to block,
 * proceed, or proceed after a delay. Both subscriptions work on the computation scheduler, deliver
 * on the main thread and sit in one CompositeDisposable. attachView must run before the
 * force-update result arrives, since its callbacks call the view.
 */
package ph.com.talribex.mybusiness;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import ph.com.talribex.mybusiness.http.API.KYCApiService;
import ph.com.talribex.mybusiness.http.model.ForceUpdateData;
import ph.com.talribex.mybusiness.http.model.KYCInfoFieldsResponse;
import ph.com.talribex.mybusiness.http.util.ForceUpdateParser;
import ph.com.talribex.mybusiness.http.util.JsonDownloader;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.prefs.ForceUpdatePrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;

public class SplashScreenPresenter implements MvpPresenter<SplashScreenView> {

    private CompositeDisposable compositeDisposable;
    /**
     * Set by attachView and not reset on detach.
     */
    private SplashScreenView view;

    public SplashScreenPresenter() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(SplashScreenView view) {
        this.view = view;

    }

    public void getKYCFields(Context context) {

        String error = KYCPrefs.getKYCRetrieveError();
        if (error != null || error.length() > 1) {

            try {
                compositeDisposable.add(KYCApiService.createRegisterDeviceApiServiceInstance()
                        .getKYCSpinnerData(context)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<KYCInfoFieldsResponse>() {
                            @Override
                            public void accept(KYCInfoFieldsResponse kycInfoFieldsResponse) throws Exception {


                                // Each list is cached only when its stored value is empty, so
                                // lists already saved are kept even if the server sends newer
                                // ones. A successful response also resets the stored error to an
                                // empty string.
                                if (KYCPrefs.getIndustryObject().length() == 0) {
                                    Gson gson = new Gson();
                                    String industryJson = gson.toJson(kycInfoFieldsResponse.getResults().getIndustry());
                                    KYCPrefs.saveIndustryObject(industryJson);
                                }
                                if (KYCPrefs.getCompanyPositionObject().length() == 0) {
                                    String companyPositionJson = new Gson().toJson(kycInfoFieldsResponse.getResults().getPosition_in_company());
                                    KYCPrefs.saveCompanyPositionObject(companyPositionJson);
                                }

                                if (KYCPrefs.getDepartmentObject().length() == 0) {
                                    String departmentJson = new Gson().toJson(kycInfoFieldsResponse.getResults().getDepartments());
                                    KYCPrefs.saveDepartmentObject(departmentJson);

                                }
                                KYCPrefs.saveKYCRetrieveError("");

                            }
                        })
                        .subscribe(new Consumer<KYCInfoFieldsResponse>() {
                                       @Override
                                       public void accept(KYCInfoFieldsResponse response) throws Exception {
                                           Log.e("KYC ", response.getResults().getDepartments()
                                                   .toString());
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        KYCPrefs.saveKYCRetrieveError("" + throwable.toString());
                                    }
                                },
                                new Action() {
                                    @Override
                                    public void run() throws Exception {

                                    }
                                }));
            } catch (Exception e) {
                // Catches exceptions thrown while building the request, before any subscription
                // exists.
                KYCPrefs.saveKYCRetrieveError("error: " + e.getLocalizedMessage());
            }
        }
    }


    public void onCheckForceUpdate() {
        JsonDownloader jsonDownloader = new JsonDownloader();
        compositeDisposable.add(
                jsonDownloader.downloadFileObservable(AppUtils.getForceUpdateLinkBaseOnEnv())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBody>() {
                            @Override
                            public void accept(ResponseBody responseBody) throws Exception {
                                ForceUpdateData data = ForceUpdateParser.convertStringToForceUpdateData
                                        (
                                                JsonDownloader.convertResponseBodyToString(responseBody)
                                        );

                                // This app's build number, compared as an int against the server's
                                // build version; isExcludedVersion uses the same value.
                                int currentBuildVersion = 538;
                                // A non-numeric build version throws here, and RxJava routes an
                                // exception from the success consumer to the error consumer, which
                                // then calls proceed.
                                int serverBuildVersion = Integer.parseInt(data.getBuildVersion());

                                // Blocks only when all three hold: the flag is "1" in any case,
                                // the server build is higher, and this build is not excluded. For
                                // example, flag "1", server 540 and excluded ["538"] proceeds,
                                // while the same with an empty list blocks.
                                if (data.getForceUpdate().equalsIgnoreCase("1") &&
                                        currentBuildVersion < serverBuildVersion && !isExcludedVersion(data.getExcludedVersions())) {
                                    view.showForceUpdateBlocker(data);
                                } else {
                                    view.proceed();
                                    // Clearing the remind-me-later flag lets the next forced
                                    // update offer that option again.
                                    ForceUpdatePrefs.setKeyRemindMeLater(false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Timeouts and SSL handshake failures take the longer delayed
                                // route; any other failure, including a parse error above,
                                // proceeds at once.
                                if (throwable instanceof SocketTimeoutException ||
                                        throwable instanceof SSLHandshakeException) {
                                    view.proceedWithDelay();
                                } else {
                                    view.proceed();
                                }
                            }
                        })
        );
    }

    /**
     * Parses each entry as an int and matches it against this build. An empty array gives false,
     * and a non-numeric entry throws, which reaches the error consumer.
     */
    private boolean isExcludedVersion(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            if (538 == Integer.parseInt(jsonArray.getString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing cancels in-flight requests but keeps the CompositeDisposable usable, so requests
     * made after a later attach still run.
     */
    @Override
    public void detachView(boolean b) {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }

    }
}
