/*
 * Mosby MVP presenter that connects VolumeBoostView to VolumeBoostModel. Each public method
 * subscribes to a model Observable on the computation scheduler and delivers on the Android main
 * thread. Each Disposable is added to one shared CompositeDisposable, so detachView cancels every
 * pending request. Callbacks dereference the view field, so attachView must have been called
 * before any result arrives.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import ph.com.talribex.mybusiness.analytics.GoogleAnalyticsForFirebase;
import ph.com.talribex.mybusiness.analytics.InfoPointStatus;
import ph.com.talribex.mybusiness.dao.PostpaidPromoDao;
import ph.com.talribex.mybusiness.http.model.PostpaidPromoResponse;
import ph.com.talribex.mybusiness.http.model.VolumeBoostData;
import ph.com.talribex.mybusiness.http.model.VolumeBoostResultResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;

public class VolumeBoostPresenter implements MvpPresenter<VolumeBoostView> {

    /**
     * Passed to the model for requests and to the analytics tracker on each result.
     */
    private Context context;
    private VolumeBoostView view;
    /**
     * Created once in the constructor and reused across attach and detach cycles.
     */
    private CompositeDisposable compositeDisposable;
    private VolumeBoostModel volumeBoostModel;

    public VolumeBoostPresenter(Context context, VolumeBoostModel volumeBoostModel) {
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
        this.volumeBoostModel = volumeBoostModel;
    }

    @Override
    public void attachView(VolumeBoostView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Clearing stops pending results from reaching a detached view. A cleared
        // CompositeDisposable stays usable, so calls made after a later attach still
        // deliver.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Token expiry is sampled at call time and handed to the model. On success the view receives
     * the volumeBoostData passed in here, not the server response, which is unused. A SUCCESS
     * purchase event is then logged; on error the view is told and a FAILED event is logged.
     */
    public void volumeBoost(final String landlineAccntNum, final String prodDesc, final VolumeBoostData volumeBoostData) {
        compositeDisposable.add(volumeBoostModel.startVolumeBoost(context, landlineAccntNum, prodDesc, AccessTokenPrefs.isAccessTokenExpired())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VolumeBoostResultResponse>() {
                    @Override
                    public void accept(VolumeBoostResultResponse volumeBoostResultResponse) throws Exception {
                        VolumeBoostPresenter.this.view.onSuccessVolumeBoost(volumeBoostData);
                        // The analytics event is logged after the view callback, so an exception
                        // thrown by the view would skip it.
                        new GoogleAnalyticsForFirebase(context).trackVolumeBoostPurchase(landlineAccntNum, prodDesc, InfoPointStatus.SUCCESS.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        VolumeBoostPresenter.this.view.onFailVolumeBoost(e);
                        new GoogleAnalyticsForFirebase(context).trackVolumeBoostPurchase(landlineAccntNum, prodDesc, InfoPointStatus.FAILED.toString());
                    }
                }));
    }

    /**
     * Loads postpaid promos for one customer and broadband type. A successful response is
     * persisted before the view is notified, so the stored copy is already current when the view
     * reacts.
     */
    public void getVolumeBoostList(final String customerIdentifier, final String bbType) {
        compositeDisposable.add(volumeBoostModel.getPostpaidPromos(context, customerIdentifier, bbType)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PostpaidPromoResponse>() {
                    @Override
                    public void accept(PostpaidPromoResponse postpaidPromoResponse) throws Exception {
                        // This save runs on the main thread, because observeOn comes before
                        // subscribe.
                        PostpaidPromoDao.createPostpaidPromosDaoInstance().savePostpaidPromos(customerIdentifier, postpaidPromoResponse);
                        VolumeBoostPresenter.this.view.onSuccessPostpaidPromoList(postpaidPromoResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        VolumeBoostPresenter.this.view.onFailedPostpaidPromoList(e);
                    }
                }));
    }
}
