/*
 * Decides from a subscription list whether one of the FREE_10_GB product names is present.
 */
package ph.com.talribex.mybusiness.utils;

import java.util.List;

import ph.com.talribex.mybusiness.http.model.SubscriptionsResult;

public final class SubscriptionUtils {

    private static final String FREE_10_GB_OLD_PROD = "5434";
    private static final String FREE_10_GB_OLD_TEST = "5357";
    private static final String FREE_10_GB_NEW = "FREE30GB_SGHPW";

    private SubscriptionUtils() {
    }

    /**
     * Returns true as soon as any subscription's trimmed name equals FREE_10_GB_OLD_PROD or
     * FREE_10_GB_NEW, compared case-sensitively; a null or empty list gives false.
     */
    public static boolean isFree10GbActivated(List<SubscriptionsResult> subscriptions) {
        if (subscriptions == null || subscriptions.size() <= 0) {
            return false;
        }

        for (SubscriptionsResult subscription : subscriptions) {
            if (subscription.getName().trim().equals(FREE_10_GB_OLD_PROD) || subscription.getName().trim().equals(FREE_10_GB_NEW)) {
                return true;
            }
        }
        return false;
    }
}
