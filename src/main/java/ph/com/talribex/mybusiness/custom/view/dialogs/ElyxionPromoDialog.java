/*
 * Shows a one-time promo dialog with a promo-mechanics link and a subscribe action, and decides
 * whether it may be shown at all. Callers build it through newInstance, then check
 * isAllowedToDisplay before showing it. That check needs three things: the shown flag in
 * preferences must be unset, the current time must fall inside a fixed window, and the account
 * type must be prepaid. Every button ends in dismiss, which writes the shown flag, so later
 * isAllowedToDisplay calls return false.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Calendar;
import java.util.Date;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.base.GlobeAtHomeBasePreferences;
import ph.com.talribex.mybusiness.utils.MiscUtils;

public class ElyxionPromoDialog extends DialogFragment {

    /**
     * Preference key that dismiss writes and isAllowedToDisplay reads.
     */
    public static final String IS_ALREADY_DISPLAYED = "IS_ELYXION_ALREADY_DISPLAYED";

    private static final int START_DAY = 17;
    private static final int END_DAY = 26;
    private static final int YEAR = 2018;
    /**
     * Calendar months are zero-based, so 3 selects the fourth month.
     */
    private static final int MONTH = 3;/* April */

    private View.OnClickListener onDissmissHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    private OnSubscribeToHomeSurfPromoListener onSubscribeToHomeSurfPromoListener;

    private String accountType;

    private Date startDate;

    private Date expiryDate;

    /**
     * Both the account type and the listener are kept only in fields, not in the arguments bundle.
     */
    public static ElyxionPromoDialog newInstance(String accountType, OnSubscribeToHomeSurfPromoListener onSubscribeToHomeSurfPromoListener) {
        ElyxionPromoDialog dialog = new ElyxionPromoDialog();
        dialog.setAccountType(accountType);
        dialog.setOnSubscribeToHomeSurfPromoListener(onSubscribeToHomeSurfPromoListener);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_elyxion_promo, container, false);

        // No-title is requested before the view is returned, because window features must be set
        // before the dialog content is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close it, so every exit goes through a button and
        // therefore through dismiss.
        setCancelable(false);

        view.findViewById(R.id.btn_exit).setOnClickListener(onDissmissHandler);
        view.findViewById(R.id.tv_view_promo_mechanics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MiscUtils.openUrl(getActivity(), "http://broadband.provider.example/exo.html");
                dismiss();
            }
        });
        view.findViewById(R.id.btn_subscribe_homesurf_promo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must already be set, as newInstance does; the callback runs before
                // the dialog closes.
                onSubscribeToHomeSurfPromoListener.onSubscribeToHomeSurfPromo();
                dismiss();
            }
        });
        view.findViewById(R.id.btn_dissmiss).setOnClickListener(onDissmissHandler);
        return view;
    }

    @Override
    public void dismiss() {
        // Writing after super.dismiss marks the dialog as shown on every path out: exit, dismiss,
        // mechanics link and subscribe.
        super.dismiss();
        GlobeAtHomeBasePreferences.write(IS_ALREADY_DISPLAYED, true);
    }

    private boolean isPromoDateValid() {
        Date currentDate = Calendar.getInstance().getTime();

        Date startDate = getStartDate();
        Date expirydDate = getExpiryDate();

        // Both bounds are strict, so the window runs from the start of START_DAY up to the start
        // of END_DAY. For example, any time on day 25 passes and any time on day 27 fails.
        return currentDate.getTime() < expirydDate.getTime() &&
                currentDate.getTime() > startDate.getTime();
    }

    private boolean isAlreadyDisplayed() {
        return GlobeAtHomeBasePreferences.readBool(IS_ALREADY_DISPLAYED);
    }

    private boolean isPrepaidAccountUser() {
        // accountType must be set before this runs; the match ignores case, so "prepaid" and
        // "Prepaid" both pass.
        return accountType.equalsIgnoreCase("PREPAID");
    }

    public boolean isAllowedToDisplay() {
        // Evaluation stops at the first false term, so the preference is read first and the date
        // and account checks run only while the flag is unset.
        return !isAlreadyDisplayed() && isPromoDateValid() && isPrepaidAccountUser();
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setOnSubscribeToHomeSurfPromoListener(OnSubscribeToHomeSurfPromoListener onSubscribeToHomeSurfPromoListener) {
        this.onSubscribeToHomeSurfPromoListener = onSubscribeToHomeSurfPromoListener;
    }

    public Date getStartDate() {
        Calendar calendar = Calendar.getInstance();
        // Only year, month, day, hour and minute are set; seconds and milliseconds keep the values
        // of the moment of the call.
        calendar.set(YEAR, MONTH, START_DAY, 0, 0);
        return calendar.getTime();
    }

    public Date getExpiryDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(YEAR, MONTH, END_DAY, 0, 0);
        return calendar.getTime();
    }

    public interface OnSubscribeToHomeSurfPromoListener {
        void onSubscribeToHomeSurfPromo();
    }
}
