package ph.com.talribex.mybusiness.push.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.prefs.SettingsPrefs;
import ph.com.talribex.mybusiness.prefs.UserPrefs;

/**
 * Stores each refreshed FCM token in SettingsPrefs.
 */
public class BBAppFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static final String TAG = BBAppFirebaseInstanceIDService.class.getSimpleName();
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        Log.i(TAG, "onTokenRefresh");
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        String currentToken = SettingsPrefs.getDeviceToken();
        // Registration flags are reset only when a token was stored before and the refreshed token
        // differs from it. In that case every stored account is marked as not registered.
        if (!currentToken.equals("")) {
            if (refreshedToken != null && !refreshedToken.equals(currentToken)) {
                for (Account account : AccountDao.getAllUsers()) { // Get all users
                    UserPrefs.setDoneRegisterDevice(account.getAccountNum(), false);
                }
            }
        }

        String tokenBackup = refreshedToken;
        Log.i(TAG, "NEW TOKEN received");
        // The new token is saved in every case, after the flags are handled.
        SettingsPrefs.saveDeviceToken(tokenBackup);
    }
}
