package ph.com.talribex.mybusiness.push.service;

import android.os.Bundle;

/**
 * Reads the text of a push delivered through the "sns-notification" local broadcast (its payload
 * sits under "data").
 */
public final class PushListenerService {

    private PushListenerService() {
    }

    /**
     * A JSON push carries its text under "message", a plain-text one under "default"; pushes built
     * like the app's own FCM data use "body". Gives "" when none is there or the bundle is null.
     */
    public static String getMessage(Bundle data) {
        if (data == null) {
            return "";
        }
        String message = data.getString("message");
        if (message == null) {
            message = data.getString("default");
        }
        if (message == null) {
            message = data.getString("body", "");
        }
        return message;
    }
}
