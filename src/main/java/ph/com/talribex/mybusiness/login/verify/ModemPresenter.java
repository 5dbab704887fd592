/*
 * Tests whether a host answers within 250 milliseconds and reports the result to the attached
 * ModemView. checkIfReachable wraps the InetAddress lookup and isReachable call in a Single that
 * runs on the io scheduler. The Boolean is delivered on the Android main thread, and any error is
 * mapped to false. attachView must come before checkIfReachable, because both callbacks call the
 * stored view. Each subscription goes into a CompositeDisposable so that detachView can cancel
 * checks that are still running.
 */
package ph.com.talribex.mybusiness.login.verify;

import android.content.Context;
import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.Callable;

public class ModemPresenter implements MvpPresenter<ModemView>{
    private Context context;
    private CompositeDisposable compositeDisposable;

    /**
     * Milliseconds, as passed to InetAddress.isReachable.
     */
    private final int TIMEOUT = 250;
    private ModemView view;

    public ModemPresenter(Context context) {
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
    }
    @Override
    public void attachView(ModemView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Clearing cancels pending checks but keeps the CompositeDisposable usable, so checks
        // started after a later attach still report back.
        if(compositeDisposable!=null){
            compositeDisposable.clear();
        }
    }
    public void checkIfReachable(final String adrress) {
        // Adding the subscription here is what lets detachView cancel it before it reports.
        compositeDisposable.add(
                isReachableSingle(adrress)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                view.isReachable(adrress, aBoolean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failure reports the address as unreachable instead of leaving
                                // the view without an answer.
                                view.isReachable(adrress, false);
                            }
                        }));
    }

    private Single<Boolean> isReachableSingle(final String address) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    // Checks whether the host answers within the timeout.
                    return InetAddress.getByName(address).isReachable(TIMEOUT);
                } catch (IOException e) {
                    // UnknownHostException is an IOException, so a name that cannot be resolved is
                    // logged here and also yields false.
                    Log.e("BBAPP", e.getLocalizedMessage());
                }
                return false;
            }
        });
    }
}
