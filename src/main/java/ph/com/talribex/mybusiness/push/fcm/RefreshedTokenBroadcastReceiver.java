/*
 * Broadcast receiver whose onReceive is empty, so any broadcast delivered to it has no effect.
 */
package ph.com.talribex.mybusiness.push.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshedTokenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
