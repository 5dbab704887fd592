/*
 * Callbacks TechTrackerPresenter uses to hand a location result, or a failure, to the tracker
 * screen on the main thread.
 */
package ph.com.talribex.mybusiness.tracker;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.TechLocResponse;

public interface TechTrackerView extends MvpView {

    void onSuccessGetTechLoc(TechLocResponse techLocResponse);

    void onFailGetTechLoc();
}
