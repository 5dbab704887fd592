package ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import ph.com.talribex.mybusiness.custom.view.dialogs.featuredPromo.promopage.FeaturedPromoDialogFragment;
import ph.com.talribex.mybusiness.dao.PromoDateDao;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.prefs.PrepaidPromoSharedPref;
import ph.com.talribex.mybusiness.prefs.PromoSharedPref;
import ph.com.talribex.mybusiness.utils.FeaturedPromoUtils;

/**
 * Shows a featured promo page while the promo is valid and not yet marked as shown. The "shown"
 * flag and the dismissal history persist in PromoSharedPref.
 */
public class FeaturedPrepaidPromoImpl implements FeaturedPromo, FeaturedPromoDialogFragment.OnDismissFeaturedPromoPageListener,
        FeaturedPromoDialogFragment.OnResumeFeaturedPromoPageListener {

    /**
     * This flag is static, so it is shared by every instance in the process. It is cleared only by
     * dismiss().
     */
    private static boolean AUTO_REFRESHED = false; // indicates if an auto-refresh happened.

    /**
     * The max dismissal count of featured promo page.
     */
    public static final int MAX_DISMISSAL_COUNT = 3;

    private final FragmentActivity context;
    private final String accountType;
    private final String featuredPromoName;
    private final PromoSharedPref promoSharedPref;

    // pls take note that this instant to be pass in constructor is to be the current date.
    private final Instant currentDate;
    /**
     * All validity checks, including the one run on resume, compare against this fixed instant
     * rather than against the time of the check.
     */
    private final PromoValidDate validDate;

    private OnAutoShowFeaturedPromoListener onAutoShowFeaturedPromoListener;
    private FeaturedPromoDialogFragment featuredPromoPage;

    public FeaturedPrepaidPromoImpl(FragmentActivity context, String accountType, String featuredPromoName,
                                    PromoSharedPref promoSharedPref, Instant currentDate, PromoValidDate validDate) {
        this.context = context;
        this.accountType = accountType;
        this.featuredPromoName = featuredPromoName;
        this.promoSharedPref = promoSharedPref;
        this.currentDate = currentDate;
        this.validDate = validDate;
    }

    @Override
    public void showFeaturedPromoAndValidations() {
        // flow:
        // if prepaid promo has not yet shown for target promo name
        // and if promo is till not yet end && if promo has already started
        // and if featured promo page is not yet added to UI.
        if (hasNotYetShownFeaturedPromo()) {
            // The shared-pref check runs first and throws if promoSharedPref is null. The date
            // check throws if validDate is null.
            if (isPromoDateValid()) {
                if (!isShowing()) {
                    show();
                }
            }
        }
    }

    public static boolean isAutoRefreshed() {
        return AUTO_REFRESHED;
    }

    /**
     * Marks whether the featured promo page was auto-refreshed; the flag is cleared again when the page is dismissed.
     */
    public static void setAutoRefreshed(boolean value) {
        AUTO_REFRESHED = value;
    }

    private boolean isPromoDateValid() {
        if (validDate == null) {
            throw new IllegalArgumentException("ValidDate passed to FeaturedPromoImpl is null!!!");
        }
        boolean hasStarted = FeaturedPromoUtils.hasFeaturedPromoStarted(currentDate, validDate.getStartDateInstant());
        boolean promoNotEnded = FeaturedPromoUtils.hasFeaturedNotYetEnded(currentDate, validDate.getEndDateInstant());
        return hasStarted && promoNotEnded;
    }

    private boolean hasNotYetShownFeaturedPromo() {
        if (promoSharedPref == null) {
            throw new IllegalArgumentException("SharedPref passed to FeaturedPromoImpl is null!!!");
        }
        return !promoSharedPref.hasAlreadyShownFeaturedPromo();
    }

    @Override
    public void show() {
        // show() does not check isShowing(), so callers must guard against it. Each call builds a
        // new page and replaces the reference to the previous one.
        FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
        featuredPromoPage = new FeaturedPromoPageFactory(context).makePage(featuredPromoName);
        if (featuredPromoPage == null) {
            // No page exists for this promo.
            return;
        }
        featuredPromoPage.setOnDismissPromoPageListener(this);
        featuredPromoPage.setOnResumeFeaturedPromoPageListener(this);
        fragmentTransaction.add(featuredPromoPage, null);
        fragmentTransaction.commitNow();
    }

    @Override
    public boolean isShowing() {
        return featuredPromoPage != null && featuredPromoPage.isAdded();
    }

    @Override
    public void onDismissFeaturedPromoPage() {
        dismiss();
    }

    private void dismiss() {
        // A page that is no longer attached is left alone, so its dismissal is counted only once.
        if (!featuredPromoPage.isAdded()) {
            return;
        }

        featuredPromoPage.dismiss();
        // A DLIFE_VIU dismissal may only postpone the page, while any other promo is marked as
        // shown on its first dismissal.
        if (FeaturedPromos.DLIFE_VIU.getFeaturedPromo().equals(featuredPromoName)) {
            setDLifeViuPromoPageDismissalTimeAndValidations();
        } else {
            // in case the promo is not associated with dlife,
            // then it's flag will be set as showned regardless in the duration of promo.
            promoSharedPref.setHasAlreadyShownFeaturedPromo(true);
        }

        // if an auto-refresh happened, reset the flag and notify the listener to auto show the promo.
        if (AUTO_REFRESHED) {
            // The flag is cleared before the listener is notified, so a re-show triggered from the
            // callback does not see it still set.
            AUTO_REFRESHED = false;
            if (onAutoShowFeaturedPromoListener != null) {
                onAutoShowFeaturedPromoListener.onAutoShowFeaturedPromo();
            }
        }
    }

    private void setDLifeViuPromoPageDismissalTimeAndValidations() {
        int targetCurrentDismissalCount = promoSharedPref.getCurrentDismissalCount();
        if (targetCurrentDismissalCount < MAX_DISMISSAL_COUNT - 1) {
            // +24 hours used here instead of +1 day.
            LocalDateTime now = LocalDateTime.now();
            promoSharedPref.setDismissalLocalDateTimePlus24Hours(now.plusHours(24));
            promoSharedPref.setDismissalCount(targetCurrentDismissalCount + 1);
        } else {
            promoSharedPref.setHasAlreadyShownFeaturedPromo(true);
        }
    }

    public static FeaturedPromo newInstance(FragmentActivity context, String featuredPromoName) {
        // Builds the instance from the current user's account type, per-promo prefs, and the
        // promo's dates from the DAO.
        String accountType = LoginStatePrefs.getAccntType(LoginStatePrefs.getCurrentUserId());
        PromoSharedPref promoSharedPref = new PrepaidPromoSharedPref(featuredPromoName);
        PromoValidDate validDate = new FeaturedPromoValidDateFactory(PromoDateDao.createDaoInstance()).makeDate(featuredPromoName);
        LocalDateTime nowDate = LocalDateTime.now();
        return new FeaturedPrepaidPromoImpl(context, accountType, featuredPromoName, promoSharedPref,
                nowDate.toInstant(ZoneOffset.UTC), validDate);
    }

    @Override
    public void onResumeFeaturedPromoPage() {
        // if featured promo has not yet dismissed and end of validity passed. then force dismiss.
        // or hasAlreadyShownFeaturedPromo turned true not limited to featured promo detail to be dismissed.
        // use-cases upon DLife VIU Promo validity, etc...
        if (!isPromoDateValid() && isShowing() || promoSharedPref.hasAlreadyShownFeaturedPromo() && isShowing()) {
            dismiss();
        }
    }

    public interface OnAutoShowFeaturedPromoListener {
        void onAutoShowFeaturedPromo();
    }

    public void setOnAutoShowFeaturedPromoListener(OnAutoShowFeaturedPromoListener onAutoShowFeaturedPromoListener) {
        this.onAutoShowFeaturedPromoListener = onAutoShowFeaturedPromoListener;
    }
}
