/*
 * Callbacks that GradTakeoverLayout forwards when its Continue or Dismiss button is clicked.
 */
package ph.com.talribex.mybusiness.campaign.graduation.takeover.layout;

public interface GradTakeoverLayoutOnClickListener {
    void onClickContinue();
    void onClickDismiss();
}
