/*
 * Callbacks from the presenter, run on the main thread when a reconnection request succeeds or
 * fails.
 */
package ph.com.talribex.mybusiness.forms;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.ReconnectionResponse;

public interface ReconnectionFormView extends MvpView {
      public void onSuccessReconnect(ReconnectionResponse reconnectionResponse);
      public void onFailReconnect();
}
