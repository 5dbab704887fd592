package ph.com.talribex.mybusiness.landing.paymentoptions;

import android.content.Intent;

/**
 * Lets a non-activity object receive results of activities started through its host.
 */
public interface OnActivityResultListener {

    /**
     * The behavior is the same with {@link android.app.Activity#onActivityResult(int, int, Intent)}
     * */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
