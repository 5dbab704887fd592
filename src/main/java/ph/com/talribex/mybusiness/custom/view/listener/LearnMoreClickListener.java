/*
 * Single no-argument callback, onclickLearnMore, for one click action.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

public interface LearnMoreClickListener {
    void onclickLearnMore();
}
