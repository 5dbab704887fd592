/*
 * Loads a customer's vouchers and a voucher's paged codes through AccountApiService, running each
 * request on the computation scheduler and delivering its result or error to the attached
 * VoucherListView on the main thread. Every subscription goes into one CompositeDisposable, which
 * detachView clears so pending callbacks are dropped. processPendingRequests stores the server's
 * pending list and then reloads the current user's vouchers, whether that request succeeds or
 * fails. When BaseApiService.ENABLE_DUMMY is set, successful responses are swapped for JSON read
 * from assets. attachView must run before any request, because the callbacks call the view without
 * a null check.
 */
package ph.com.talribex.mybusiness.premiumsubscriptions;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import ph.com.talribex.mybusiness.dao.PendingProcessDao;
import ph.com.talribex.mybusiness.dao.RewardsDao;
import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.API.BaseApiService;
import ph.com.talribex.mybusiness.http.model.PendingProcessResponse;
import ph.com.talribex.mybusiness.http.model.PendingRequest;
import ph.com.talribex.mybusiness.http.model.SubCategory;
import ph.com.talribex.mybusiness.http.model.Variant;
import ph.com.talribex.mybusiness.http.model.VoucherCodesResponse;
import ph.com.talribex.mybusiness.http.model.VoucherResponse;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class VoucherListPresenter implements MvpPresenter<VoucherListView> {

    public static final String TAG = VoucherListPresenter.class.getSimpleName();
    private Context context;
    private VoucherListView view;
    /**
     * One container for every request, created in the constructor and never replaced, so requests
     * made after a detach are still tracked.
     */
    private CompositeDisposable compositeDisposable;

    public VoucherListPresenter(Context context) {
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(VoucherListView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Clearing cancels in-flight requests but keeps the CompositeDisposable usable, so the
        // presenter can be reused after a later attach.
        if (compositeDisposable != null) compositeDisposable.clear();
    }

    /**
     * Rewards are saved under customerIdentifier before the view is told, so the view can read the
     * stored rewards when onGetVoucherListSuccess runs.
     */
    public void getVouchers(final String customerIdentifier) {
        AccountApiService accountService = AccountApiService.createAccountApiServiceInstance();
        compositeDisposable.add(accountService.getVouchers(context, customerIdentifier)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoucherResponse>() {
                    @Override
                    public void accept(VoucherResponse response) throws Exception {
                        // The asset swap happens only inside the success callback, so dummy mode
                        // still needs the real call to succeed; a failed asset load passes null on
                        // to the save and to the view.
                        if (BaseApiService.ENABLE_DUMMY)
                            response = getDummyDataVoucher();

                        RewardsDao.createRewardsDaoInstance().saveRewards(customerIdentifier, response);
                        view.onGetVoucherListSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Nothing is saved on error, so the stored rewards stay as they were.
                        view.onGetVoucherListFailed(throwable);
                    }
                }));
    }

    /**
     * Both callbacks reload vouchers for LoginStatePrefs.getCurrentUserId(), so the voucher list
     * refreshes even when submitting the pending requests fails.
     */
    public void processPendingRequests(final PendingRequest pendingRequest) {
        AccountApiService accountService = AccountApiService.createAccountApiServiceInstance();
        compositeDisposable.add(accountService.processPendingRequests(context, pendingRequest)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PendingProcessResponse>() {
                    @Override
                    public void accept(PendingProcessResponse pendingProcessResponse) throws Exception {
                        // The pending list is stored before the reload is started, so it is in
                        // place when the voucher request returns.
                        overridePendingProcesses(pendingProcessResponse);
                        getVouchers(LoginStatePrefs.getCurrentUserId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getVouchers(LoginStatePrefs.getCurrentUserId());
                    }
                }));
    }

    /**
     * Wraps the response's pending process list in a new PendingRequest and saves it; if reading
     * the list or saving throws, for example on a null response, a fresh PendingRequest with no
     * list set is saved instead.
     */
    private void overridePendingProcesses(PendingProcessResponse pendingProcessResponse) {
        PendingRequest pendingRequest = new PendingRequest();
        try {
            pendingRequest.setPendingProcesses(pendingProcessResponse.getPendingProcessList());
            PendingProcessDao pendingProcessDao = PendingProcessDao.createPendingProcessDaoInstance();
            pendingProcessDao.savePendingProcess(pendingRequest);
        } catch (Exception e) {
            PendingProcessDao pendingProcessDao = PendingProcessDao.createPendingProcessDaoInstance();
            pendingProcessDao.savePendingProcess(new PendingRequest());
        }
    }

    /**
     * Only voucherId and pageNo are sent; the other arguments are captured by the callback and
     * passed back unchanged to onGetVoucherCodesSuccess, so the view knows which item and search
     * the page belongs to.
     */
    public void getVoucherCodes(final SubCategory subCategory,
                                final Variant productVariant,
                                String voucherId,
                                int pageNo,
                                final String voucherDescription,
                                final String keyword,
                                final String title) {
        AccountApiService accountService = AccountApiService.createAccountApiServiceInstance();
        compositeDisposable.add(accountService.getVoucherCodes(context,
                voucherId, pageNo)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoucherCodesResponse>() {
                    @Override
                    public void accept(VoucherCodesResponse response) throws Exception {
                        if (BaseApiService.ENABLE_DUMMY)
                            response = getDummyDataCode();
                        view.onGetVoucherCodesSuccess(subCategory,
                                productVariant,
                                response,
                                voucherDescription,
                                keyword,
                                title);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onGetVoucherCodesFailed(throwable);
                    }
                }));
    }

    /**
     * Returns null when the asset is missing or fails to parse; the error is only logged.
     */
    private VoucherCodesResponse getDummyDataCode() {
        VoucherCodesResponse response = null;
        try {
            // The text is first parsed by JSONObject, so malformed JSON fails here before Gson
            // sees it, and its toString output is what Gson maps onto VoucherCodesResponse.
            response = new Gson().fromJson(new JSONObject(TextUtils.loadJSONFromAsset(context, "voucher_code.json")).toString(), VoucherCodesResponse.class);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return response;
    }

    /**
     * Same steps as getDummyDataCode, but reads voucher.json into a VoucherResponse.
     */
    private VoucherResponse getDummyDataVoucher() {
        VoucherResponse voucherResponse = null;
        try {
            voucherResponse = new Gson().fromJson(new JSONObject(TextUtils.loadJSONFromAsset(context, "voucher.json")).toString(), VoucherResponse.class);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return voucherResponse;
    }

}
