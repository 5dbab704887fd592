package ph.com.talribex.mybusiness.login.secure;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.http.model.AccessTokenResponse;
import ph.com.talribex.mybusiness.http.model.RegisterResponse;

/**
 * Callbacks from ReEnterPinPresenter: the second PIN entry, then registration, then the access
 * token.
 */
public interface ReEnterPinView extends MvpView {

    void onSuccessRegister(RegisterResponse response);

    void onFailRegister(Throwable e);

    void onSuccessAccessToken(AccessTokenResponse accessTokenResponse);

    void onFailAccessToken(Throwable e);

    void proceedToCustomizeProfile();

    /**
     * The second entry does not match the first.
     */
    void pinInvalid();
}
