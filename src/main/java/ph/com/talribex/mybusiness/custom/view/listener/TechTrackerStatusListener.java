/*
 * Callback that passes the chosen action string when an action button is tapped.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

public interface TechTrackerStatusListener {

    void onClickActionButton(String action);
}
