/*
 * Drives the third KYC screen: it fills the province, city or municipality, and brgy spinners, and
 * it submits the user's KYC profile. The constructor parses the municipality and brgy lists from
 * bundled JSON. initMunicipalicities and initBrgys filter those lists by a parent code, put
 * "Select" first and pass the result to the view's applyAdapter with one of three keys that
 * getIndexByCode also switches on. saveProfile checks completeness, then sends either a first
 * submission or a retry, depending on a flag that a successful first submission stores. Every
 * subscription goes into one CompositeDisposable, which dettach disposes.
 */
package ph.com.talribex.mybusiness.kyc;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.KYCApiService;
import ph.com.talribex.mybusiness.http.model.KYCSaveFieldResponse;
import ph.com.talribex.mybusiness.http.util.KYCPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.kyc.data.json.KYC_brgys;
import ph.com.talribex.mybusiness.kyc.data.json.KYC_municipalicities;
import ph.com.talribex.mybusiness.kyc.data.json.KYC_provinces;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;
import retrofit2.HttpException;

public class KYC3Presenter extends BasePresenter<KYC3Presenter.View> {

  /**
   * Example: "(123)4567-8901" matches; "123-4567-8901" with no parentheses, or a space after ")",
   * does not.
   */
  private static final String PHONE_NUMBER_PATTERN_PH = "^\\([0-9]{1}[0-9]{2}\\)[0-9]{4}-[0-9]{4}$";

  /**
   * Three distinct keys that label a list both in applyAdapter calls and in getIndexByCode's
   * switch.
   */
  public static final int PROVINCES_POSITION = 54431;
  public static final int CITY_POSITION = 54432;
  public static final int BRGY_POSITION = 54433;

  /**
   * Once disposed, RxJava disposes anything added afterwards at once, so init and send calls made
   * after dettach deliver nothing.
   */
  CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * Built from arrays, so each subscription replays every entry; every initMunicipalicities or
   * initBrgys call scans the full list again.
   */
  Observable<KYC_municipalicities> kyc_municipalicitiesObservable;
  Observable<KYC_brgys> kyc_brgysObservable;

  /**
   * Total attempts used by sendKYCRetry: remaining equals COUNTERS minus the server's lockCounter,
   * so a lockCounter of 2 gives 3.
   */
  private static int COUNTERS = 5;

  private boolean promotionalIsChecked = false;

  /**
   * Both assets are read and parsed synchronously on the constructing thread, before any spinner
   * can be filled.
   */
  KYC3Presenter(Context context) {

    Gson mGson = new Gson();

    // A missing asset gives an empty list.
    KYC_municipalicities[] municipalities = mGson.fromJson(TextUtils.loadJSONFromAsset(context, "json_municipalicity.json"), KYC_municipalicities[].class);
    kyc_municipalicitiesObservable = municipalities == null ? Observable.empty() : Observable.fromArray(municipalities);

    KYC_brgys[] brgys = mGson.fromJson(TextUtils.loadJSONFromAsset(context, "json_brgy.json"), KYC_brgys[].class);
    kyc_brgysObservable = brgys == null ? Observable.empty() : Observable.fromArray(brgys);
  }

  void saveData() {
    getView().saveProfile();
  }

  /**
   * The stored edit-mode flag goes straight through as morphUI's argument.
   */
  void determineIfFirst() {
    if (KYCPrefs.getKeyEditMode()) {
      getView().morphUI(true);
    } else {
      getView().morphUI(false);
    }
  }

  /**
   * The view is detached by super first; then pending subscriptions are disposed so none can call
   * getView afterwards.
   */
  @Override
  public void dettach() {
    super.dettach();
    if(compositeDisposable != null){
      compositeDisposable.dispose();
    }
  }

  /**
   * Format: (xxx)xxxx-xxxx
   *
   * @param phone landline
   * @return true if valid landline format
   */
  public boolean checkIfValidLandline(String phone) {

    // phone must not be null, since matches is called on it. String.matches requires the entire
    // string to fit the pattern.
    boolean isValid = false;
    if (phone.matches(PHONE_NUMBER_PATTERN_PH)) {
      isValid = true;
    }
    return isValid;
  }

  public boolean isPromotionalChecked() {
    return promotionalIsChecked;
  }

  public void setPromotionalIsChecked(boolean promotionalIsChecked) {
    Log.e(getClass().getSimpleName(), promotionalIsChecked +  "");
    this.promotionalIsChecked = promotionalIsChecked;
  }

  /**
   * Linearly scans the list chosen by position and returns the index of the first entry whose code
   * equals code, ignoring case. It returns 0 when that list is null, nothing matches, or position
   * is none of the three keys. For lists built here, index 0 is the "Select" entry. Example:
   * [Select, A, B] with B's code returns 2.
   */
  int getIndexByCode(String code, ArrayList<KYC_provinces> kyc_provinces
      , ArrayList<KYC_municipalicities> kyc_municipalities
      , ArrayList<KYC_brgys> kyc_brgys
      , int position) {
    switch (position) {
      case PROVINCES_POSITION:
        if(kyc_provinces!=null){
          for (int i = 0; i < kyc_provinces.size(); i++) {
            if (kyc_provinces.get(i).getProvCode().equalsIgnoreCase(code)) {
              return i;
            }
          }
        }
      break;
      case CITY_POSITION:
        if(kyc_municipalities !=null){


          for (int i = 0; i < kyc_municipalities.size(); i++) {
            if (kyc_municipalities.get(i).getCitymunCode().equalsIgnoreCase(code)) {
              return i;
            }
          }
        }
      break;
      case BRGY_POSITION:
        if(kyc_brgys !=null){


          for (int i = 0; i < kyc_brgys.size(); i++) {
            if (kyc_brgys.get(i).getBrgyCode().equalsIgnoreCase(code)) {
              return i;
            }
          }
        }
      break;
    }
    return 0;
  }

  /**
   * observeOn comes before subscribeOn. The array is therefore subscribed on the computation
   * scheduler, but items and completion are handled on the main thread, so the ArrayList is only
   * ever touched there. doOnComplete runs before the subscriber's completion, so "Select" is
   * already at index 0 when applyAdapter receives the list. For example, three matching
   * municipalities give four entries. On error, no adapter is applied.
   */
  void initMunicipalicities(String itemProvCode) {

    ArrayList<KYC_municipalicities> kyc_municipalicities = new ArrayList<>();

    compositeDisposable.add(kyc_municipalicitiesObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.computation())
        .doOnNext(kyc_municipalicities1 -> {
          // itemProvCode is the receiver of the comparison, so a null code throws here; the error
          // handler is empty, so the spinner is simply left unchanged.
          if (itemProvCode.equalsIgnoreCase(kyc_municipalicities1.getProvCode())) {
            kyc_municipalicities.add(kyc_municipalicities1);
          }
        })
        .doOnComplete(() -> kyc_municipalicities.add(0, new KYC_municipalicities("Select")))
        .subscribe(kyc_municipalicities1 -> itemProvCode.equalsIgnoreCase(kyc_municipalicities1.getProvCode())
            , throwable -> {
            }
            , () -> getView().applyAdapter(CITY_POSITION, kyc_municipalicities)));

  }

  /**
   * Same mechanism as initMunicipalicities, keyed by the city or municipality code and delivered
   * under BRGY_POSITION.
   */
  void initBrgys(String itemCityMunCode) {
    ArrayList<KYC_brgys> kyc_brgysArrayList = new ArrayList<>();

    compositeDisposable.add(kyc_brgysObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.computation())
        .doOnNext(kyc_brgys -> {
          if (itemCityMunCode.equalsIgnoreCase(kyc_brgys.getCityMunCode())) {
            kyc_brgysArrayList.add(kyc_brgys);
          }
        })
        .doOnComplete(() -> kyc_brgysArrayList.add(0, new KYC_brgys("Select")))
        .subscribe(kyc_brgys -> itemCityMunCode.equalsIgnoreCase(kyc_brgys.getCityMunCode())
            , throwable -> {
            }
            , () -> getView().applyAdapter(BRGY_POSITION, kyc_brgysArrayList)));


  }


  /**
   * Nothing is filtered: every emitted province is kept in emission order, after "Select".
   */
  void initProvinces(Observable<KYC_provinces> observable) {
    ArrayList<KYC_provinces> kyc_provincesArrayList = new ArrayList<>();

    compositeDisposable.add(observable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.computation())
        .doOnNext(kyc_provinces -> kyc_provincesArrayList.add(kyc_provinces))
        .doOnComplete(() -> kyc_provincesArrayList.add(0, new KYC_provinces("Select")))
        .subscribe(kyc_provinces -> {
        }, throwable -> {
        }, () -> getView().applyAdapter(PROVINCES_POSITION, kyc_provincesArrayList)));
  }


  /**
   * First submission. It looks up the current account and builds the request from it. The network
   * call runs on the computation scheduler and results are handled on the main thread. Exceptions
   * thrown before subscribing, such as during the lookup or request building, are caught below and
   * no view callback runs.
   */
  void sendKYCData(Context context) {
    try {
      Account u = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

      compositeDisposable.add(KYCApiService.createRegisterDeviceApiServiceInstance()
          .SendFromStartup(context, KYCApiService.createRequest(context, u)
          )
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext(new Consumer<KYCSaveFieldResponse>() {
            @Override
            public void accept(KYCSaveFieldResponse kycBaseResponse) {

            }
          })
          .subscribe(kycBaseResponse -> {

                // Storing this flag sends the next saveProfile through sendKYCRetry instead of
                // this method.
                KYCPrefs.saveKycFirstTimeRequestSentsave(true);
                Log.e("kyc3p","kyc1");
                getView().goToActivity(7883);
                Log.e("kyc3p","kyc2");
                KYCPrefs.saveKYCStatus(1903);
                Log.e("kyc3p","kyc3");
                getView().showHideLoading(false);
              }
              , throwable -> {
                // Any failure hides the loading indicator and hands the throwable to the view.
                Log.e("kyc" + throwable.getStackTrace(), " " + throwable.getLocalizedMessage());

                getView().showHideLoading(false);
                getView().showRequestError(throwable);
              }));


    } catch (Exception e) {
    }
  }

  /**
   * Resubmission through updateFromProfile. delay holds back only a success, by one second; by
   * default RxJava's delay passes errors through at once.
   */
  void sendKYCRetry(Context context) {
    try {
      Account u = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

      compositeDisposable.add(KYCApiService.createRegisterDeviceApiServiceInstance()
          .updateFromProfile(context, KYCApiService.createRequest(context, u)
          )
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .delay(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
          .doOnNext(new Consumer<KYCSaveFieldResponse>() {
            @Override
            public void accept(KYCSaveFieldResponse kycBaseResponse) throws Exception {
            }
          })
          .subscribe(kycBase -> {
                getView().showHideLoading(false);
                KYCPrefs.saveKYCStatus(1903);
                Log.e("retry", "retry");
                // A nonzero lockCounter shows the limited dialog with the remaining count, for
                // example 5 minus 1 gives 4. Zero shows the verification dialog.
                if (kycBase.getResults().getLockCounter() != 0) {
                  this.getView().showDialogKYCLimited(COUNTERS - kycBase.getResults().getLockCounter());
                } else {
                  this.getView().showDialogForVerification();
                }

              }
              , throwable -> {
                getView().showHideLoading(false);
                Log.e("LOCKED!", "LOCKED!" + throwable.getLocalizedMessage());
                // Only the server's 423 (Locked) means no attempts are left.
                if (throwable instanceof HttpException && ((HttpException) throwable).code() == 423) {
                  getView().showDialogLocked();
                } else {
                  getView().showRequestError(throwable);
                }
              }));


    } catch (Exception e) {
    }
  }

  /**
   * Completeness is checked first, so an incomplete profile never reaches the network; only then
   * does the first-time flag choose between retry and first send.
   */
  public void saveProfile(Context context) {
    // A profile missing a required field is not sent; the incomplete dialog lets the user stay or leave.
    if (!KYCPrefs.checkIfAllComplete()) {
      getView().showHideLoading(false);
      getView().showDialogIncomplete();
    } else if (KYCPrefs.getKycFirstTimeRequestSent()) {

      sendKYCRetry(context);

    } else {

      sendKYCData(context);

    }
  }

  /**
   * Contract for the screen this presenter drives. applyAdapter receives one of the three position
   * keys together with an ArrayList of the matching entry type.
   */
  interface View extends MvpView {
    void applyAdapter(int pos, Object
        obj);

    void goBack();

    void showDialogForVerification();

    void showHideLoading(boolean show);

    /**
     * Receives KYCPrefs.getKeyEditMode() unchanged.
     */
    void morphUI(boolean isLessMoreThanOne);

    /**
     * Receives COUNTERS minus the server's lockCounter.
     */
    void showDialogKYCLimited(int remainingCounters);

    void saveProfile();

    void goToActivity(int destination);

    void showDialogIncomplete();

    void showDialogLocked();

    void showRequestError(Throwable e);
  }
}
