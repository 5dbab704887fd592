/*
 * Drives the landing screen by starting network and model calls and sending their outcomes to a
 * LandingPageView. attachView must run first: it stores the view, builds the notification inbox
 * helper with the shared CompositeDisposable, and registers this presenter for the helper's three
 * callbacks. Most calls add their subscription to that disposable, so detachView cancels whatever
 * is still pending; logout instead runs in a disposable of its own. Results mostly reach the view
 * through success and failure callbacks, while convenience-fee data goes to AccessTokenPrefs
 * instead.
 */
package ph.com.talribex.mybusiness.landing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.analytics.InfoPointStatus;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.NotificationsInboxDao;
import ph.com.talribex.mybusiness.dao.model.GalaxyData;
import ph.com.talribex.mybusiness.http.API.NotificationsInboxApiService;
import ph.com.talribex.mybusiness.http.API.RewardsApiService;
import ph.com.talribex.mybusiness.http.API.SettingsApiService;
import ph.com.talribex.mybusiness.http.API.VerifyApiService;
import ph.com.talribex.mybusiness.http.model.RedeemResponse;
import ph.com.talribex.mybusiness.http.model.SendOtpResponse;
import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.http.model.VolumeBoostResultResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.landing.fragment.VolumeBoostModel;
import ph.com.talribex.mybusiness.notificationsinbox.NotificationInboxHelper;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

/**
 * Also acts as the listener for the inbox helper's page and error events.
 */
public class LandingPagePresenter implements MvpPresenter<LandingPageView>, NotificationInboxHelper.OnShowSingleAccountNotificationInboxPageListener, NotificationInboxHelper.OnShowMultipleAccountsNotificationInboxPageListener, NotificationInboxHelper.OnShowNotificationInboxErrorListener {
  private LandingPageView view;
  private VolumeBoostModel volumeBoostModel;
  /**
   * Handed to the inbox helper in attachView as well as used by the calls below.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private AccountDao accountDao;
  private NotificationInboxHelper notificationInboxHelper;
  private NotificationsInboxDao notificationsInboxDao;

  private Context mContext;

  private NotificationsInboxApiService apiService;
  private NotificationsInboxApiService notificationsInboxApiService;

  /**
   * Only stores its arguments; the daos, service and helper are made in attachView, so view and
   * helper stay null until then.
   */
  public LandingPagePresenter(Context context, VolumeBoostModel volumeBoostModel) {
    this.volumeBoostModel = volumeBoostModel;
    this.mContext = context;
  }

  @Override
  public void attachView(LandingPageView view) {
    this.view = view;
    accountDao = AccountDao.createInstance();
    notificationsInboxDao = NotificationsInboxDao.createInstance();
    apiService = new NotificationsInboxApiService(mContext);

    // Listeners are set right after creation, so helper events route back through this presenter
    // to the view.
    notificationInboxHelper = NotificationInboxHelper.createInstance(mContext, compositeDisposable);
    notificationInboxHelper.setOnShowNotificationInboxErrorListener(this);
    notificationInboxHelper.setOnShowSingleAccountNotificationInboxPageListener(this);
    notificationInboxHelper.setOnShowMultipleAccountsNotificationInboxPageListener(this);
  }

  @Override
  public void detachView(boolean retainInstance) {
    // Clearing cancels pending calls but keeps this CompositeDisposable usable after a later attach.
    if (compositeDisposable != null) {
      compositeDisposable.clear();
    }
  }

  /**
   * Unlike most calls below, this one sets no schedulers, so the callbacks run on whatever thread
   * the service's stream emits on. On success the stored account for the same number is looked up
   * and passed to the view along with the response.
   */
  public void verifyAccount(final String accntNumLandlineNum) {
    compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance()
      .verifyAccount(accntNumLandlineNum)
      .subscribe(new Consumer<VerifyAccountResponse>() {
        @Override
        public void accept(VerifyAccountResponse verifyAccountResponse) throws Exception {
          view.onSuccessVerifyAccount(verifyAccountResponse, AccountDao.getUserById(accntNumLandlineNum));
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          view.onFailVerifyAccount(throwable);
        }
      })
    );
  }

  public void sendOtp(final String accntNumLandlineNum, final boolean isResend, final boolean isBusiness, final String otpType) {
    compositeDisposable.add(VerifyApiService.createVerifyApiServiceInstance()
      .sendOtp(accntNumLandlineNum, isBusiness, isResend, otpType, false)
      .subscribe(new Consumer<SendOtpResponse>() {
        @Override
        public void accept(SendOtpResponse sendOtpResponse) throws Exception {
          // The OTP token is stored under the account number before the view is told, so a handler
          // that reads it will find it; the view receives null instead of the response.
          LoginStatePrefs.setTempToken(accntNumLandlineNum, sendOtpResponse.getResults().getToken());

          view.onSuccessOtp(null);
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          view.onFailOtp();
        }
      })
    );
  }

  public void checkChatSettings() {
    compositeDisposable.add(SettingsApiService
            .createApiServiceInstance()
            .getChatSettings(mContext, LoginStatePrefs.getCurrentUserId())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
              // When results are null the view is told false, as on the error path.
              if(response.getResults() != null){
                Log.e("subscribe", ":"+response.getResults().isChat_with_g());
                view.onChatSettings(response.getResults().isChat_with_g());
              } else {
                view.onChatSettings(false);
              }

            }, error -> {
              view.onChatSettings(false);
              // The log tag includes the current access-token expiry flag.
              Log.e("error chat"+AccessTokenPrefs.isAccessTokenExpired(), error.getLocalizedMessage());
            }, () -> {
            }));
  }

  /**
   * Results go to AccessTokenPrefs, not to the view; an error is ignored, which leaves any values
   * saved earlier in place.
   */
  public void getConvenienceFeeAdvance() {
    compositeDisposable.add(SettingsApiService
            .createApiServiceInstance()
            .getConvenienceFee(mContext, LoginStatePrefs.getCurrentUserId())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
              // Stores the fee value as a float, together with its active flag.
              AccessTokenPrefs.saveConvenienceFee(response.getResults().getFee().getVal().floatValue());
              AccessTokenPrefs.saveConvenienceEnabled(response.getResults().getFee().getIsActive());
            }, error -> {

            }, () -> {
            }));

  }

  /**
   * Builds a free boost from a data item and buys it for the current user; for example, a value of
   * 1 with unit GB gives the description Additional 1GB Data - P0.00.
   */
  public void volumeBoostGalaxy(GalaxyData galaxyData) {
    VolumeBoostData volumeBoostData = new VolumeBoostData();
    volumeBoostData.setAlloc(galaxyData.getValue());
    volumeBoostData.setAllocUom(galaxyData.getValueUom());
    volumeBoostData.setPrice("0.00");

    String prodDesc = "Additional " + volumeBoostData.getAlloc() + volumeBoostData.getAllocUom() + " Data - P" + volumeBoostData.getPrice();
    volumeBoost(LoginStatePrefs.getCurrentUserId(), prodDesc ,volumeBoostData);
  }

  public void volumeBoost(final String landlineAccntNum, final String prodDesc, final VolumeBoostData volumeBoostData) {
    // The token-expiry flag is read once, when the call is set up.
    compositeDisposable.add(volumeBoostModel.startVolumeBoost(mContext, landlineAccntNum, prodDesc, AccessTokenPrefs.isAccessTokenExpired())
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<VolumeBoostResultResponse>() {
        @Override
        public void accept(VolumeBoostResultResponse volumeBoostResultResponse) throws Exception {
          // The view is told before the purchase is tracked, on both success and failure, with the
          // same account and description.
          view.onSuccessVolumeBoost(volumeBoostData);
          new GoogleAnalyticsForFirebase(mContext).trackVolumeBoostPurchase(landlineAccntNum, prodDesc, InfoPointStatus.SUCCESS.toString());

        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          view.onFailVolumeBoost(throwable);
          new GoogleAnalyticsForFirebase(mContext).trackVolumeBoostPurchase(landlineAccntNum, prodDesc, InfoPointStatus.FAILED.toString());
        }
      }));
  }

  public void redeemReward(String rewardId){
    compositeDisposable.add(RewardsApiService.createRewardsApiServiceInstance().redeem(mContext, rewardId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<RedeemResponse>() {
              @Override
              public void accept(RedeemResponse redeemResponse) throws Exception {
                view.onSuccessRedeem(redeemResponse);
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                view.onFailRedeem(throwable);
              }
            }));
  }

  // NOTIFICATION INBOX OPTIONS ====================================================
  public void onNotifInboxClickListener() {
    // Throws if called before attachView has set the view. It always opens the multiple-accounts
    // page directly, without going through the helper.
    if (view == null) {
      throw new IllegalArgumentException(LandingPageView.class.getSimpleName() + "is NULL!!!");
    }

    view.onShowMultipleAccountsNotificationInboxPage();
  }


  /**
   * Needs attachView first, since the helper is created there.
   */
  public void updateNotificationsStatus(String status) {
    notificationInboxHelper.updateNotificationsStatus(status);
  }

  @Override
  public void onShowNotificationInboxError(Throwable throwable) {
    // Inbox errors reach the view through its redeem-failure callback.
    this.view.onFailRedeem(throwable);
  }

  @Override
  public void onShowMultipleAccountsNotificationInboxPage() {
    this.view.onShowMultipleAccountsNotificationInboxPage();
  }

  @Override
  public void onShowSingleAccountNotificationInboxPage() {
    this.view.onShowSingleAccountNotificationInboxPage();
  }


  /**
   * Uses a new CompositeDisposable that is not kept, so detachView cannot cancel the logout; the
   * result is delayed by one second on the main thread, and both the result and any error are
   * ignored.
   */
  public void logout(Activity activity) {
    new CompositeDisposable().add(VerifyApiService.createVerifyApiServiceInstance()
            .logoutSession(activity.getApplicationContext())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(result -> {
            })
            .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(result -> {
            }, error -> {
            })
    );
  }

  /**
   * Declares switching between back and hamburger icons; this presenter neither implements nor
   * calls it.
   */
  public interface HideShowIconInterface {
    void showBackIcon();

    void showHamburgerIcon();

  }

}
