/*
 * Callback through which a reachability check reports an address and whether it answered.
 */
package ph.com.talribex.mybusiness.login.verify;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ModemView extends MvpView{
    void isReachable(String adrress, boolean reachable);
}
