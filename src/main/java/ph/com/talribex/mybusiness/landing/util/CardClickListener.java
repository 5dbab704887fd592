package ph.com.talribex.mybusiness.landing.util;

/**
 * Callbacks for a card's details, dashboard and pay-now actions.
 */
public interface CardClickListener {

    void onClickViewDetails();
    void onClickViewDashBoard();
    void onClickPayNow();
}
