/*
 * Presenter for ViewDetailsView that keeps the attached view and a CompositeDisposable; detachView
 * disposes that container whatever the value of retainInstance.
 */
package ph.com.talribex.mybusiness.landing;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;

public class ViewDetailsPresenter implements MvpPresenter<ViewDetailsView> {
    private ViewDetailsView view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(ViewDetailsView view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable also disposes anything added to it later, so after
            // detaching, this instance cannot hold new subscriptions.
            compositeDisposable.dispose();
        }
    }
}
