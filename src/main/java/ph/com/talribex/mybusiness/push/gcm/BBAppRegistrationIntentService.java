/*
 * Background service that, for each intent it handles, asks the Instance ID API for a token tied
 * to the sender ID under the "GCM" scope.
 */
package ph.com.talribex.mybusiness.push.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

public class BBAppRegistrationIntentService extends IntentService {

    public BBAppRegistrationIntentService() {
        super("BBAppRegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InstanceID instanceID = InstanceID.getInstance(this);
        // Any exception from the token request is caught and logged under the "BBAPP" tag, so the
        // service does not crash.
        try {
            String senderID = "YOUR_GCM_SENDER_ID";
            instanceID.getToken(senderID, "GCM", null);
        } catch (Exception e) {
            Log.e("BBAPP", e.getLocalizedMessage());
        }
    }

}
