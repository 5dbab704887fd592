/*
 * Supplies add-on promos from a bundled JSON asset: attachView stores the view, parses
 * add-ons_promos.json with Gson into an AddOns array and passes it straight to displayAddOns, so
 * every attach rereads the file on the calling thread. detachView only disposes the
 * CompositeDisposable.
 */
package ph.com.talribex.mybusiness.landing.fragment;

import android.content.Context;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.disposables.CompositeDisposable;

import ph.com.talribex.mybusiness.landing.temp.AddOns;
import ph.com.talribex.mybusiness.utils.TextUtils;

public class AddOnsPresenter implements MvpPresenter<AddOnsView> {

    private Context context;
    private AddOnsView view;
    private CompositeDisposable compositeDisposable;

    public AddOnsPresenter(Context context) {
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(AddOnsView view) {
        this.view = view;

        AddOns[] addOnsData = new Gson().fromJson(TextUtils.loadJSONFromAsset(context, "add-ons_promos.json"), AddOns[].class);
        view.displayAddOns(addOnsData);
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
