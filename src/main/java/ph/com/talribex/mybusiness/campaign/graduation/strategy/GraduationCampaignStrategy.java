/*
 * Decides whether the landing view shows the graduation carousel or the takeover, and records a
 * user's carousel dismissal. Both show methods use the same rule: a campaign that is still valid,
 * not joined and not dismissed by the current user is displayed. Dismissal takes two calls:
 * onDismiss asks through an alert, then onAlertConfirm stores the choice.
 */
package ph.com.talribex.mybusiness.campaign.graduation.strategy;

import ph.com.talribex.mybusiness.http.model.GraduationData;
import ph.com.talribex.mybusiness.landing.fragment.LandingView;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;

public class GraduationCampaignStrategy{
    private LandingView view;

    public GraduationCampaignStrategy(LandingView view) {
        this.view = view;
    }

    public void showGraduationCarousel(GraduationData graduationData){
        if(graduationData == null) return;

        // The dismissed flag is kept per user id, so each user on the device is judged on their
        // own flag.
        boolean dismissed = LoginStatePrefs.isGraduationCarouselDismissed(LoginStatePrefs.getCurrentUserId());
        boolean joined = graduationData.isJoined();
        boolean ongoing = graduationData.isStillValid();

        if(!ongoing){
            return;
        }

        if(!joined && !dismissed) {
            view.displayGradCarousel();
        }
    }

    public void showGraduationTakeover(GraduationData graduationData){
        if(graduationData == null) return;

        boolean dismissed = LoginStatePrefs.isGraduationTakeoverDismissed(LoginStatePrefs.getCurrentUserId());
        boolean joined = graduationData.isJoined();
        boolean ongoing = graduationData.isStillValid();

        if(!ongoing){
            return;
        }
        if(!joined && !dismissed) {
            view.displayGradTakeover();
        }
    }

    public void onDismiss(){
        view.displayCarouselDismissAlert();
    }

    /**
     * Only the carousel flag is set here; the takeover's dismissed flag is left as it is.
     */
    public void onAlertConfirm(){
        LoginStatePrefs.setGraduationCarouselDismissed(LoginStatePrefs.getCurrentUserId(), true);
    }
}
