/*
 * Sends a reconnection request on a background scheduler and reports the outcome to the attached
 * view on the main thread. Each subscription goes into a CompositeDisposable, so detaching cancels
 * any request still pending.
 */
package ph.com.talribex.mybusiness.forms;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.API.AccountApiService;
import ph.com.talribex.mybusiness.http.model.ReconnectionResponse;

public class ReconnectionFormPresenter implements MvpPresenter<ReconnectionFormView> {

  private CompositeDisposable compositeDisposable;
  private ReconnectionFormView view;
  private final Context context;

  /**
   * The activity passes the application context, which is handed on to the API call.
   */
  public ReconnectionFormPresenter(Context context){
    this.context = context;
    this.compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void attachView(ReconnectionFormView view) {
    // Stored for the callbacks; detachView does not clear it.
    this.view = view;

  }

  /**
   * Clearing cancels pending requests. The CompositeDisposable stays usable, so reconnect after a
   * later attach still calls back.
   */
  @Override
  public void detachView(boolean retainInstance) {
      if (compositeDisposable != null){
        compositeDisposable.clear();
      }
  }

  public void reconnect(String globeId, String ebrNumber, String amount, String paymentChannel, String paymentMode,
                        String paymentDate, String transactionNumber){
    // Work subscribes on the computation scheduler and results are observed on the main thread, so
    // the view's callbacks may touch widgets. Any error goes to onFailReconnect, and the Throwable
    // itself is dropped.
    compositeDisposable.add(AccountApiService.createAccountApiServiceInstance()
            .reconnect(context, globeId, ebrNumber, amount, paymentChannel, paymentMode, paymentDate, transactionNumber)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<ReconnectionResponse>() {
              @Override
              public void accept(ReconnectionResponse reconnectionResponse) throws Exception {
                  view.onSuccessReconnect(reconnectionResponse);
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                view.onFailReconnect();
              }
            }));
  }
}
