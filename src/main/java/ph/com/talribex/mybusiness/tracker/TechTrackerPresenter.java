/*
 * Fetches the technician location for the tracker screen and reports the result to the attached
 * TechTrackerView. getTechLocation subscribes on the computation scheduler and delivers on the
 * Android main thread. Each subscription is kept in a CompositeDisposable so detachView can cancel
 * pending requests. attachView must run before any result arrives, because both callbacks call the
 * view directly.
 */
package ph.com.talribex.mybusiness.tracker;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.http.API.TechTrackerApiService;
import ph.com.talribex.mybusiness.http.model.TechLocResponse;

public class TechTrackerPresenter implements MvpPresenter<TechTrackerView> {

    private final Context context;
    /**
     * Set by attachView; detachView leaves it in place.
     */
    private TechTrackerView view;
    private CompositeDisposable compositeDisposable;

    public TechTrackerPresenter(Context context) {
        this.context = context;
        // One container holds the subscriptions of all requests.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(TechTrackerView view) {
        this.view = view;
    }

    /**
     * Clearing cancels in-flight requests. The CompositeDisposable stays usable, so
     * getTechLocation after a later attach still reaches the view.
     */
    @Override
    public void detachView(boolean retainInstance) {
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }

    public void getTechLocation(String currentUserId) {
        // Each call adds another subscription without cancelling earlier ones, so two quick
        // refreshes can both deliver a result.
        compositeDisposable.add(TechTrackerApiService.createTechTrackerApiServiceInstance().getTechLocation(context, currentUserId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TechLocResponse>() {
                    @Override
                    public void accept(TechLocResponse techLocResponse) throws Exception {
                        // Each request ends in exactly one of these two callbacks; any error from
                        // the call goes to the second.
                        view.onSuccessGetTechLoc(techLocResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error details are dropped; the view only learns that the request
                        // failed.
                        view.onFailGetTechLoc();
                    }
                }));
    }
}
