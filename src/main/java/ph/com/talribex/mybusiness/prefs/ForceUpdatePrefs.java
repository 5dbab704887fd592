/*
 * Stores and reads the remind-me-later choice as one boolean in GlobeAtHomeBasePreferences under a
 * fixed key; the class is static-only, with a private constructor.
 */
package ph.com.talribex.mybusiness.prefs;

import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;

public final class ForceUpdatePrefs {

    private ForceUpdatePrefs() {

    }

    private final static String KEY_REMIND_ME_LATER = "pref_remind_me_later";

    public static void setKeyRemindMeLater(boolean remindMeLater) {
        GlobeAtHomeBasePreferences.write(KEY_REMIND_ME_LATER, remindMeLater);
    }

    public static boolean getKeyRemindMeLater() {
        return GlobeAtHomeBasePreferences.readBool(KEY_REMIND_ME_LATER);
    }


}
