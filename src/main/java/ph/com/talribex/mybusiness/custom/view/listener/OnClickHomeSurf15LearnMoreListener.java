/*
 * Single no-argument callback for a learn-more click, implemented by
 * OnClickHomeSurf15LearnMoreListenerImpl.
 */
package ph.com.talribex.mybusiness.custom.view.listener;

public interface OnClickHomeSurf15LearnMoreListener {

    void onClickHomeSurf15LearnMore();
}
