/*
 * Defines integer codes for the KYC input screen's form steps and exit routes, and forwards each
 * route code to the matching method on its View.
 */
package ph.com.talribex.mybusiness.kyc;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import ph.com.talribex.mybusiness.kyc.base.BasePresenter;

public class KYCInputPresenter extends BasePresenter<KYCInputPresenter.View>{

    /**
     * Step codes that KYCInputActivity.goToFragment compares by value.
     */
    public static final int FRAGMENT_KYC_1 = 9881;
    public static final int FRAGMENT_KYC_2 = 9882;
    public static final int FRAGMENT_KYC_3 = 9883;

    /**
     * Route codes that goToActivity dispatches on.
     */
    public static final int GO_TO_HACKING = 7881;
    public static final int GO_TO_LANDING = 7882;
    public static final int GO_TO_CONGRATS = 7883;
    public static final int GO_FINISH = 7884;
    public static final int GO_TO_ACCOUNT_DETAILS = 7885;

    /**
     * Only sends a log line through the view.
     */
    void saveData(){
        getView().log("log from presenter test KYCInputPresenter");
    }

    void determineSaves(){
        getView().determineBus();
    }

    /**
     * Each known route code calls one View method; an unknown code matches no case and does
     * nothing.
     */
    void goToActivity(int toAct) {
        switch(toAct){
            case GO_TO_HACKING:
                getView().goToHacking();
                break;
            case GO_TO_LANDING:
                getView().goToLanding();
                break;
            case GO_TO_CONGRATS:
                getView().goToCongrats();
                break;
            case GO_FINISH:
                getView().goFinish();
                break;
            case GO_TO_ACCOUNT_DETAILS:
                getView().goToAccountDetails();
                break;
        }
    }

    interface View extends MvpView{
        void log(String logMsg);
        void goToFragment(int toFrag);
        void goToLanding();
        void goToAccountDetails();
        void goToCongrats();
        void goToHacking();
        void goFinish();
        void determineBus();
        void showHideLoading(boolean toShow);
        void morphUIforNewOrUpdate(boolean isNew);
        void goToNextActivity(int toAct);
    }
}
