/*
 * Builds a select-content event that passes the content type, item id, item name and screen to its
 * parent but drops the supplied analytics wrapper, handing null on instead.
 */
package ph.com.talribex.mybusiness.analytics.dev;

import ph.com.talribex.mybusiness.analytics.FirebaseAnalyticsWrapper;
import ph.com.talribex.mybusiness.analytics.GAHSelectContentEvent;

public class DevGAHSelectContentEvent extends GAHSelectContentEvent {

    /**
     * The wrapper parameter is accepted only so the signature matches the parent's. It is never
     * stored or used here.
     */
    public DevGAHSelectContentEvent(String contentType, String itemId, String itemName,
                                    String currentScreen, FirebaseAnalyticsWrapper firebaseAnalyticsWrapper) {
        // firebaseAnalyticsWrapper is replaced with null to remove firebase logging
        super(contentType, itemId, itemName, currentScreen, null);
    }
}
