/*
 * Callback used to report the AddOns item a user picked.
 */
package ph.com.talribex.mybusiness.landing.util;

import ph.com.talribex.mybusiness.landing.temp.AddOns;

public interface AddOnsListenter {

    void onSelectAddOn(AddOns addOns);
}
