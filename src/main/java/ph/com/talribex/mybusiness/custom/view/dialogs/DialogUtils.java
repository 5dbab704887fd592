/*
 * Builds and shows the app's dialogs through static helpers. Each helper creates a dialog
 * fragment, fills it with strings from the Context, listeners, a colour and a layout resource,
 * then hands it to a FragmentManager. Most helpers use SimpleDialog and one of its initDialog
 * overloads. The bold-text helpers use SpannableDialog, and a few delegate to other dialog types'
 * own newInstance factories. Every dialog is attached through a fresh FragmentTransaction using
 * either commit or commitAllowingStateLoss, so the helper you pick decides whether showing after
 * the host saved its state throws or may be silently lost.
 */
package ph.com.talribex.mybusiness.custom.view.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.math.BigDecimal;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.model.ForceUpdateData;
import ph.com.talribex.mybusiness.landing.OnCallbackListener;
import ph.com.talribex.mybusiness.login.verify.data.ModemsModel;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.TextUtils;

/**
 * Holds no state; each public method creates a new dialog instance per call, so calling a helper
 * twice adds two separate dialogs.
 */
public final class DialogUtils {

    /**
     * Private so the class is only used through its static methods.
     */
    private DialogUtils() {
    }

    /**
     * Adds the dialog with no container id and a null tag, so the DialogFragment shows as a
     * floating window and cannot be looked up later by tag. Plain commit() throws
     * IllegalStateException if the host has already saved its instance state.
     */
    private static void commit(final FragmentManager supportFragmentManager, final SimpleDialog dialog) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(dialog, null);
        ft.commit();
    }

    /**
     * Same steps as the SimpleDialog overload; Java overload resolution picks this one for
     * SpannableDialog arguments because it is the most specific match.
     */
    private static void commit(final FragmentManager supportFragmentManager, final SpannableDialog dialog) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(dialog, null);
        ft.commit();
    }

    /**
     * Catch-all overload for dialog types that match none of the narrower overloads; it performs
     * the same add-then-commit steps.
     */
    private static void commit(final FragmentManager supportFragmentManager, final DialogFragment dialog) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(dialog, null);
        ft.commit();
    }

    /**
     * Selected for the promo dialog type used by showElyxiumPromoDialog; the transaction steps are
     * identical, so behaviour does not depend on which commit overload resolves.
     */
    private static void commit(final FragmentManager supportFragmentManager, final ElyxionPromoDialog dialog) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(dialog, null);
        ft.commit();
    }

    /**
     * Only SimpleDialog has a state-loss variant. commitAllowingStateLoss does not throw after the
     * host saved its state, but the added dialog can be dropped if the host is later restored from
     * that saved state.
     */
    private static void commitAllowingStateLoss(final FragmentManager supportFragmentManager, final SimpleDialog dialog) {
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(dialog, null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows the getting started help dialog
     */
    public static void showGettingStartedHelp(final Context context, final FragmentManager supportFragmentManager, final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Title, message and both button labels are null, so only the layout gives content.
        // Following the argument order named in showOKCancel, the listener sits in the
        // positive-listener slot and no negative listener is set.
        dialog.initDialog(context, null, null, null, listener, null, null,
                Color.GRAY, R.layout.dialog_get_started_help);
        commit(supportFragmentManager, dialog);
    }

    /**
     * Shows the a dialog containing the instruction on how to do the prepaid verification
     */
    public static void showPrepaidInstructions(final Context context, final FragmentManager supportFragmentManager, final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Same shape as the getting-started help: null strings, the caller's listener in the
        // positive slot, gray colour, and a different layout.
        dialog.initDialog(context, null, null, null, listener, null, null,
                Color.GRAY, R.layout.dialog_prepaid_verification_instructions);
        commit(supportFragmentManager, dialog);
    }

    /**
     * Shows the Skip verification prompt dialog
     */
    public static void showSkipVerificationPrompt(final Context context, final FragmentManager supportFragmentManager, final String mobileNumber, final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // The header is a format string filled with the mobile number after TextUtils formatting.
        // The message is null, and proceed/cancel labels fill the two button slots, with no
        // listener for cancel.
        dialog.initDialog(context, context.getString(R.string.skip_prepaid_verification_header, TextUtils.getFormattedMobileNumber(mobileNumber)),
                null, context.getString(R.string.proceed), listener, context.getString(R.string.cancel), null,
                Color.GRAY, R.layout.dialog_skip_verification);
        commit(supportFragmentManager, dialog);
    }

    /**
     * Shows Connect to modem prompt
     */
    public static void showConnectToModemPrompt(final Context context, final FragmentManager supportFragmentManager, final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // The title here is a fixed literal, while the message and both button labels come from
        // string resources.
        dialog.initDialog(context, "Reminder", context.getString(R.string.connect_to_modem),
                context.getString(R.string.proceed), listener, context.getString(R.string.cancel), null,
                Color.GRAY, R.layout.dialog_connect_to_modem);
        commit(supportFragmentManager, dialog);
    }

    /**
     * Shows prompt to confirm share a promo
     */
    public static void showPrepaidPromoPrompt(final Context context, final FragmentManager supportFragmentManager, final DialogOnClickListener listener, String promoName,
                                              final String promoValue, final String promoDuration, String recipient) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // promoName fills the title placeholder, and promoValue then promoDuration fill the
        // message's two placeholders. The positive label is null, and the trailing recipient
        // argument selects a longer initDialog overload than the common nine-argument form.
        dialog.initDialog(context, context.getString(R.string.you_are_about_to_subscribe_to_x, promoName),
                context.getString(R.string.xgb_data_for_php_x_valid_for_x_day, promoValue, promoDuration), null,
                listener, context.getString(R.string.cancel_caps), null,
                Color.TRANSPARENT, R.layout.dialog_confirm_share_a_promo, recipient);
        commit(supportFragmentManager, dialog);
    }

    /**
     * Shows prompt to confirm share a promo
     */
    public static void showPrepaidPromoPrompt(final Context context, final FragmentManager supportFragmentManager, final DialogOnClickListener listener, String promoName,
                                              final String promoValue, final String promoPrice, final String promoDuration, String recipient) {

        // Overload of the prompt above, told apart by the extra promoPrice parameter.
        SimpleDialog dialog = SimpleDialog.newInstance();

        // Uses a different message format string that takes value, price and duration in that
        // order; the title, cancel label, colour, layout and recipient match the other overload.
        dialog.initDialog(context, context.getString(R.string.you_are_about_to_subscribe_to_x, promoName),
                context.getString(R.string.get_more_data_homesurf15, promoValue, promoPrice, promoDuration), null,
                listener, context.getString(R.string.cancel_caps), null,
                Color.TRANSPARENT, R.layout.dialog_confirm_share_a_promo, recipient);
        commit(supportFragmentManager, dialog);
    }

    /**
     * Shows the message that SMS is not supported
     */
    public static void showSmsNotSupported(final Context context, final FragmentManager supportFragmentManager, final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // No text at all goes to the dialog; the layout supplies the content, with a transparent
        // colour.
        dialog.initDialog(context, null, null, null, listener, null, null, Color.TRANSPARENT,
                R.layout.dialog_message_no_sms_support);
        commit(supportFragmentManager, dialog);
    }

    /**
     * All five values are passed to one header format string, in the order name, start,
     * expiration, customer name, description.
     */
    public static void showVolumeBoostPrompt(
            final Context context, final FragmentManager supportFragmentManager,
            final DialogOnClickListener listener,
            final String promoName,
            final String promoStart,
            final String promoExpiration,
            final String customerName,
            final String promoDescription
    ) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // promoName and promoExpiration are passed a second time as separate arguments before the
        // layout id, which matches an initDialog overload with two extra string slots.
        dialog.initDialog(context, context.getString(R.string.volume_boost_prompt_header
                , promoName, promoStart, promoExpiration, customerName, promoDescription), null, null,
                listener, context.getString(R.string.maybe_later), null, Color.LTGRAY,
                promoName, promoExpiration, R.layout.dialog_confirm_volume_boost);
        commit(supportFragmentManager, dialog);
    }

    public static void showAddOnsPrompt(
            final Context context, final FragmentManager supportFragmentManager,
            final DialogOnClickListener listener,
            final String promoName,
            final String promoStart
    ) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Reuses the volume-boost confirmation layout. Here promoName and promoStart fill the two
        // extra slots that showVolumeBoostPrompt fills with name and expiration, and the header
        // takes no arguments.
        dialog.initDialog(context, context.getString(R.string.addons_prompt_header), null, null,
                listener, context.getString(R.string.cancel), null, Color.LTGRAY,
                promoName, promoStart, R.layout.dialog_confirm_volume_boost);
        commit(supportFragmentManager, dialog);
    }

    /**
     * The caller supplies the title and both button labels. The message is a format string filled
     * with firstName then accountNumber.
     */
    public static void verifyDeleteAccount(final Context context, final FragmentManager supportFragmentManager,
                                           final DialogOnClickListener listener,
                                           final String title,
                                           final String firstName,
                                           final String accountNumber,
                                           final String positiveButton,
                                           final String negativeButton) {

        SimpleDialog dialog = SimpleDialog.newInstance();
        // This call passes positiveButton and negativeButton before the listener, then a fixed
        // "CANCEL" label and a null listener. That is ten arguments, so it resolves to a different
        // initDialog overload than the nine-argument pattern used elsewhere.
        dialog.initDialog(context, title, context.getString(R.string.delete_title,
                firstName,
                accountNumber), positiveButton, negativeButton,
                listener, "CANCEL", null,
                Color.GRAY,
                R.layout.dilog_delete_account);
        commit(supportFragmentManager, dialog);
    }

    public static void showVolumeBoostSuccess(
            final Context context, final FragmentManager supportFragmentManager,
            final DialogOnClickListener listener, final BigDecimal data
    ) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // data must be non-null because toString is called on it. BigDecimal.toString keeps scale
        // and can use exponent form: new BigDecimal("1.50") prints "1.50", and new
        // BigDecimal("1E+3") prints "1E+3".
        dialog.initDialog(context, context.getString(R.string.volume_boost_success_header_placeholder, data.toString()),
                null, null, listener, null, null, Color.GRAY,
                R.layout.dialog_success_volume_boost);
        commit(supportFragmentManager, dialog);
    }

    public static void showIneligibleDialog(final Context context, final FragmentManager supportFragmentManager,
                                            final DialogOnClickListener listener) {

        SimpleDialog dialog = SimpleDialog.newInstance();
        // Title, message and an OK label all come from resources; the listener is tied to OK and
        // there is no negative button.
        dialog.initDialog(context, context.getString(R.string.eligibility_dialog_title),
                context.getString(R.string.eligibility_dialog_message),
                context.getString(R.string.ok), listener, null, null, Color.TRANSPARENT,
                R.layout.dialog_ineligible_upgrade);
        commit(supportFragmentManager, dialog);
    }


    /**
     * Title, message and positive label are read from forceUpdateData, so it must be non-null. The
     * caller chooses the negative label and its listener.
     */
    public static void showForcedUpdateDialog(final Context context,
                                              final FragmentManager supportFragmentManager,
                                              final ForceUpdateData forceUpdateData,
                                              final DialogOnClickListener listener,
                                              final String negativeButtonLabel,
                                              final DialogOnClickListener negativeBtnListener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        dialog.initDialog(context,
                forceUpdateData.getForceUpdateTitle(),
                forceUpdateData.getForceUpdateMsg(),
                forceUpdateData.getForceUpdateButton(),
                listener,
                negativeButtonLabel,
                negativeBtnListener,
                Color.TRANSPARENT,
                R.layout.dialog_forced_update);
        // The disable-auto-dismiss flag is set to true for the positive button and false for the
        // negative one. Both are set on the instance before commit, so they are in place when the
        // FragmentManager later runs the transaction.
        dialog.setDisablePosAutoDismiss(true);
        dialog.setDisableNegAutoDismiss(false);
        commit(supportFragmentManager, dialog);
    }

    public static void showSuccessAddonPurchase(final Context context, final FragmentManager supportFragmentManager,
                                                final DialogOnClickListener listener, final String title) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // The success title format string receives the add-on title; no message or button labels
        // are passed.
        dialog.initDialog(context, context.getString(R.string.success_addon_purchase_title, title), null, null,
                listener, null, null, Color.GRAY, R.layout.dialog_success_addon_purchase);
        commit(supportFragmentManager, dialog);
    }

    public static void showGetAddonPurchase(final Context context, final FragmentManager supportFragmentManager,
                                            final DialogOnClickListener listener, final String title,
                                            final String data) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // title and data fill the purchase title's two placeholders in that order.
        dialog.initDialog(context, context.getString(R.string.get_addon_purchase_title, title, data), null, null,
                listener, null, null, Color.GRAY, R.layout.dialog_get_addon_purchase);
        commit(supportFragmentManager, dialog);
    }

    public static void showDialogSuccessReconnect(final Context context, final FragmentManager supportFragmentManager,
                                                  final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // The reconnect and KYC helpers from here on share one shape: no strings, the caller's
        // listener in the positive slot, a black colour, and a layout of their own.
        dialog.initDialog(context, null, null, null, listener, null, null,
                Color.BLACK, R.layout.dialog_success_reconnect);
        commit(supportFragmentManager, dialog);
    }

    public static void showDialogKYCIncomplete(final Context context, final FragmentManager supportFragmentManager,
                                               final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        dialog.initDialog(context, null, null, null, listener, null, null,
                Color.BLACK, R.layout.dialog_kyc_edited);
        commit(supportFragmentManager, dialog);
    }

    public static void showKYCRewardError(final Context context, final FragmentManager supportFragmentManager,
                                          final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        dialog.initDialog(context, null, null, null, listener, null, null,
                Color.BLACK, R.layout.dialog_kyc_reward_error);
        commit(supportFragmentManager, dialog);
    }

    public static void showDialogKYCForVerification(final Context context, final FragmentManager supportFragmentManager,
                                                    final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        dialog.initDialog(context, null, null, null, listener, null, null,
                Color.BLACK, R.layout.dialog_kyc_for_verification);
        commit(supportFragmentManager, dialog);
    }

    public static void showDialogKYCLocked(final Context context, final FragmentManager supportFragmentManager,
                                           final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        dialog.initDialog(context, null, null, null, listener, null, null,
                Color.BLACK, R.layout.dialog_kyc_locked);
        commit(supportFragmentManager, dialog);
    }

    public static void showDialogKYCLimited(final Context context, final FragmentManager supportFragmentManager,
                                            final DialogOnClickListener listener, final String amount) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // The message is built by concatenation: first resource, a space, amount, a space, second
        // resource. For example, amount "500" gives details1 + " 500 " + details2, and a null
        // amount is inserted as the text "null".
        dialog.initDialog(context, null, context.getString(R.string.dialog_kyc_limited_details1) + " " + amount + " " + context.getString(R.string.dialog_kyc_limited_details2), null, listener, null, null,
                Color.BLACK, R.layout.dialog_kyc_limited);
        commit(supportFragmentManager, dialog);
    }

    public static void showDialogInvalidModemNumber(final Context context, final FragmentManager supportFragmentManager,
                                                    final DialogOnClickListener listener, final String number) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // The message is the number followed by a fixed literal, so "123" becomes "123 is
        // incorrect."; the title is null.
        dialog.initDialog(context,
                null,
                number + " is incorrect.",
                null, listener, null, null,
                Color.BLACK,
                R.layout.dialog_ma_invalid_number);
        commit(supportFragmentManager, dialog);
    }

    public static void showDialogMultipleAccountsError(final Context context, final FragmentManager supportFragmentManager,
                                                       final DialogOnClickListener listener, final String title,
                                                       final String message) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Reuses the invalid-number layout but with a caller-supplied title and message.
        dialog.initDialog(context, title,
                message,
                null, listener, null, null,
                Color.BLACK,
                R.layout.dialog_ma_invalid_number);
        commit(supportFragmentManager, dialog);
    }

    public static void multipleAccountsConfirmDialog(final Context context,
                                                     final String title,
                                                     final String message,
                                                     final FragmentManager supportFragmentManager,
                                                     final DialogOnClickListener listener,
                                                     final DialogOnClickListener listener2) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Both button labels are null; listener fills the positive-listener slot and listener2 the
        // negative-listener slot.
        dialog.initDialog(context, title,
                message,
                null, listener, null, listener2,
                Color.BLACK,
                R.layout.dialog_ma_unlink_prompt);
        commit(supportFragmentManager, dialog);
    }

    public static void kycRewardsDialog(final Context context,
                                        final String title,
                                        final String message,
                                        final FragmentManager supportFragmentManager,
                                        final DialogOnClickListener listener,
                                        final DialogOnClickListener listener2) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Same two-listener shape as the unlink prompt, with the KYC reward layout.
        dialog.initDialog(context, title,
                message,
                null, listener, null, listener2,
                Color.BLACK,
                R.layout.dialog_kyc_reward);
        commit(supportFragmentManager, dialog);

    }


    public static void multipleAccountsShareAPromoDialog(final Context context,
                                                         final String title,
                                                         final String message,
                                                         final FragmentManager supportFragmentManager,
                                                         final DialogOnClickListener listener,
                                                         final DialogOnClickListener listener2) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Same two-listener shape again, with the share-promo layout.
        dialog.initDialog(context, title,
                message,
                null, listener, null, listener2,
                Color.BLACK,
                R.layout.dialog_ma_share_promo);
        commit(supportFragmentManager, dialog);
    }

    public static void showChatWithUSDialog(final Context context,
                                            final FragmentManager supportFragmentManager,
                                            final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Only the listener is passed; all text comes from the layout.
        dialog.initDialog(context, null, null,
                null,
                listener, null, null,
                Color.BLACK,
                R.layout.dialog_chat_with_us);
        commit(supportFragmentManager, dialog);
    }

    public static void showAnnouncementDetail(final Context context,
                                              final FragmentManager supportFragmentManager,
                                              final String headline,
                                              final String body) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // No listeners at all: both labels and both listener slots are null, and only headline and
        // body are passed.
        dialog.initDialog(context, headline, body,
                null,
                null, null, null,
                Color.BLACK,
                R.layout.dialog_announcement_detail);
        commit(supportFragmentManager, dialog);
    }

    /**
     * Shows the dialog for Successful Reconnection for voluntary suspension
     */
    public static void showDialogSuccessReconnectVoluntary(final Context context, final FragmentManager supportFragmentManager,
                                                           final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Same no-text shape as showDialogSuccessReconnect, with the voluntary-suspension layout.
        dialog.initDialog(context, null, null, null, listener, null, null,
                Color.BLACK, R.layout.dialog_success_reconnect_voluntary);
        commit(supportFragmentManager, dialog);
    }

    /**
     * Generic two-button dialog that uses the eight-argument initDialog with no layout id. It is
     * attached with plain commit, so calling it after the host saved state throws.
     */
    public static void showOKCancel(final Context context,
                                    final FragmentManager fragmentManager,
                                    final String title,
                                    final String message,
                                    final String positiveButtonLabel,
                                    final DialogOnClickListener positiveButtonDialogOnClickListener,
                                    final String negativeButtonLabel,
                                    final DialogOnClickListener negativeButtonDialogOnClickListener) {
        final SimpleDialog dialog = SimpleDialog.newInstance();
        dialog.initDialog(
                context,
                title,
                message,
                positiveButtonLabel,
                positiveButtonDialogOnClickListener,
                negativeButtonLabel,
                negativeButtonDialogOnClickListener,
                Color.BLACK
        );
        commit(fragmentManager, dialog);
    }

    /**
     * Single-button counterpart of showOKCancel with null negative label and listener. Unlike
     * showOKCancel, it uses commitAllowingStateLoss.
     */
    public static void showOK(final Context context,
                              final FragmentManager fragmentManager,
                              final String title,
                              final String message,
                              final String positiveButtonLabel,
                              final DialogOnClickListener positiveButtonDialogOnClickListener) {
        final SimpleDialog dialog = SimpleDialog.newInstance();
        dialog.initDialog(
                context,
                title,
                message,
                positiveButtonLabel,
                positiveButtonDialogOnClickListener,
                null,
                null,
                Color.BLACK
        );
        commitAllowingStateLoss(fragmentManager, dialog);
    }

    /**
     * Returns the dialog so the caller can keep a reference, for example to dismiss it.
     * commitAllowingStateLoss only schedules the transaction, so the dialog may not be attached
     * yet when this returns.
     */
    public static SimpleDialog showOkError(final Context context,
                                           final FragmentManager fragmentManager,
                                           final String title,
                                           final String message,
                                           final String positiveButtonLabel,
                                           final DialogOnClickListener positiveButtonDialogOnClickListener) {
        final SimpleDialog dialog = SimpleDialog.newInstance();
        dialog.initDialog(
                context,
                title,
                message,
                positiveButtonLabel,
                positiveButtonDialogOnClickListener,
                null,
                null,
                Color.TRANSPARENT,
                R.layout.dialog_cancel_ok_error
        );

        commitAllowingStateLoss(fragmentManager, dialog);

        return dialog;
    }

    /**
     * Prompts the user with a network error; the callback runs after the dialog is dismissed
     */
    public static SimpleDialog showNetworkErrorWithCallback(final Context context,
                                                            final FragmentManager fragmentManager,
                                                            final String message,
                                                            final DialogOnClickListener callback,
                                                            final String customTitle) {


        // The default title comes from resources and is replaced whenever customTitle is non-null.
        // An empty customTitle therefore still replaces the default.
        String title = context.getString(R.string.network_error_title);

        title = customTitle != null?
                    customTitle : title;

        // Declared final so the anonymous listener below can capture it. It is assigned before
        // initDialog runs, so it is already set when any click arrives.
        final SimpleDialog dialog = SimpleDialog.newInstance();
        dialog.initDialog(
                context,
                title,
                message,
                context.getString(R.string.ok),
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {

                        // Dismisses first, then runs callback. callback is invoked without a null
                        // check, so callers must pass one.
                        dialog.dismiss();
                        callback.onClick();
                    }
                },
                null,
                null,
                Color.TRANSPARENT,
                R.layout.dialog_cancel_ok_error
        );

        commitAllowingStateLoss(fragmentManager, dialog);
        return dialog;
    }

    public static SimpleDialog showNetworkError(final Context context,
                                                final FragmentManager fragmentManager,
                                                final OnCallbackListener onCallbackListener) {
        final SimpleDialog dialog = SimpleDialog.newInstance();
        // Title, message and OK label are fixed network-error resources.
        dialog.initDialog(
                context,
                context.getString(R.string.network_error_title),
                context.getString(R.string.network_error_message),
                context.getString(R.string.ok),
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        // The optional callback runs before dismiss, which is the reverse of
                        // showNetworkErrorWithCallback; with a null listener OK only dismisses.
                        if (onCallbackListener != null)
                            onCallbackListener.onCallback();
                        dialog.dismiss();
                    }
                },
                null,
                null,
                Color.TRANSPARENT,
                R.layout.dialog_cancel_ok_error
        );
        commitAllowingStateLoss(fragmentManager, dialog);
        return dialog;
    }

    public static SimpleDialog showNetworkError(final Context context,
                                                final FragmentManager fragmentManager) {

        // Passes null, so OK just dismisses the dialog.
        return showNetworkError(context, fragmentManager, null);
    }

    public static SimpleDialog showRequestError(final Context context,
                                                final FragmentManager fragmentManager,
                                                final OnCallbackListener onCallbackListener) {
        final SimpleDialog dialog = SimpleDialog.newInstance();
        // Same flow as showNetworkError, but with the request-error title and message resources.
        dialog.initDialog(
                context,
                context.getString(R.string.request_error_title),
                context.getString(R.string.request_error_message),
                context.getString(R.string.ok),
                new DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        if (onCallbackListener != null)
                            onCallbackListener.onCallback();
                        dialog.dismiss();
                    }
                },
                null,
                null,
                Color.TRANSPARENT,
                R.layout.dialog_cancel_ok_error
        );
        commitAllowingStateLoss(fragmentManager, dialog);
        return dialog;
    }

    public static SimpleDialog showRequestError(final Context context,
                                                final FragmentManager fragmentManager) {
        // Passes null, so OK only dismisses.
        return showRequestError(context, fragmentManager, null);
    }

    public static void showPrepaidPromoPrompt2(final Context context,
                                               final FragmentManager fragmentManager,
                                               final DialogOnClickListener positiveButtonDialogOnClickListener,
                                               final String message1,
                                               final String message2) {
        final SimpleDialog dialog = SimpleDialog.newInstance();
        // message1 and message2 fill the title's two placeholders. Apart from the positive
        // listener, every other slot is null.
        dialog.initDialog(
                context,
                context.getString(R.string.you_have_requested_to_share,message1,message2),
                null,
                null,
                positiveButtonDialogOnClickListener,
                null,
                null,
                Color.TRANSPARENT,
                R.layout.dialog_share_promo_notif
        );
        commitAllowingStateLoss(fragmentManager, dialog);
    }

    public static void showPrepaidShareAPromoReminder(final Context context,
                                                      final FragmentManager fragmentManager,
                                                      final DialogOnClickListener positiveButtonDialogOnClickListener,
                                                      final DialogOnCheckChangeListener dialogOnCheckChangeListener,
                                                      final String displayName) {


        // A null displayName falls back to the default display-name resource; an empty string is
        // kept as is.
        String name = displayName == null?
                        context.getString(R.string.default_display_name) :
                        displayName;

        final SimpleDialog dialog = SimpleDialog.newInstance();
        // This initDialog overload takes a click listener, a check-change listener and already
        // formatted text. String.format puts name into the resource pattern, so a pattern "Hi %s"
        // with name "X" gives "Hi X".
        dialog.initDialog(
                context,
                positiveButtonDialogOnClickListener,
                dialogOnCheckChangeListener,
                String.format(context.getString(R.string.share_a_promo_desc), name),
                R.layout.dialog_share_promo_reminder
        );
        commitAllowingStateLoss(fragmentManager, dialog);
    }

    public static void showPrepaidShareAPromoPin(final Context context,
                                                 final FragmentManager fragmentManager,
                                                 final DialogOnTextChangeListener dialogOnTextChangeListener,
                                                 final DialogOnClickListener onClickListener,
                                                 final DialogOnClickListener onCancelListener
    ) {
        final SimpleDialog dialog = SimpleDialog.newInstance();
        // This overload takes a text-change listener plus confirm and cancel listeners and no
        // text; it is attached with state-loss commit.
        dialog.initDialog(
                context,
                dialogOnTextChangeListener,
                onClickListener,
                onCancelListener,
                R.layout.dialog_share_a_promo_pin
        );
        commitAllowingStateLoss(fragmentManager, dialog);
    }


    public static void showGcashWithFAQ(
            final Context context,
            final FragmentManager fragmentManager,
            final String title,
            final String message1,
            final String message2,
            final DialogOnClickListener cancelListener,
            final DialogOnClickListener faqListener) {

        final SimpleDialog dialog = SimpleDialog.newInstance();
        // This overload takes a title, two message strings and two listeners, the first for cancel
        // and the second for the FAQ action.
        dialog.initDialog(
                context,
                title,
                message1,
                message2,
                cancelListener,
                faqListener,
                R.layout.dialog_gcash_faq
        );
        commitAllowingStateLoss(fragmentManager, dialog);

    }

    public static void showFree10GbActivationSuccess(final Context context,
                                                     final FragmentManager fragmentManager,
                                                     final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Same shape as the other success dialogs, but attached with commitAllowingStateLoss.
        dialog.initDialog(context, null, null, null, listener, null, null,
                Color.GRAY, R.layout.dialog_success_free_10_gb);
        commitAllowingStateLoss(fragmentManager, dialog);
    }

    /**
     * Picks the message from the two flags and the current account's identifier type, then sets up
     * either a yes/later dialog or a single-OK dialog.
     */
    public static void showShowAccountVerified(final Context context,
                                               final FragmentManager supportFragmentManager,
                                               final DialogOnClickListener listener,
                                               final DialogOnClickListener clickListenerNo,
                                               final String accountNumber,
                                               final boolean isVerifyMore,
                                               final boolean isAccountVerified) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        String message;
        // Set before initDialog; positive-button auto-dismiss is explicitly left enabled.
        dialog.setDisablePosAutoDismiss(false);

        // Looks up the account of the logged-in user id. The result is dereferenced below without
        // a null check, so a stored current user must exist.
        Account account = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        if (isVerifyMore) {
            // The message comes from three cases. If isAccountVerified is true, or the identifier
            // equals ACCOUNT_NUMBER ignoring case, the account-number spiel is used. Otherwise a
            // LANDLINE_NUMBER identifier picks the landline spiel with landline formatting, and
            // any other or null identifier picks the default spiel. For example, false with
            // "landline_number" gives the landline spiel.
            message = !isAccountVerified && (account.getIdentifier() == null || !account.getIdentifier().equalsIgnoreCase("ACCOUNT_NUMBER")) ? (account.getIdentifier() != null && account.getIdentifier().equalsIgnoreCase("LANDLINE_NUMBER") ? String.format(context.getString(R.string.landlinenum_verified_spiel), TextUtils.getFormattedLandlineNum(accountNumber) + ".", context.getString(R.string.verify_more_accts_spiel)) :
                    String.format(context.getString(R.string.default_verified_spiel), TextUtils.getFormattedAcctNumber(accountNumber) + ".", context.getString(R.string.verify_more_accts_spiel))) :
                    String.format(context.getString(R.string.accnum_verified_spiel), TextUtils.getFormattedAcctNumber(accountNumber) + ".", context.getString(R.string.verify_more_accts_spiel));

            // Yes and do-this-later labels take listener and clickListenerNo. Colour 0 is the
            // value of Color.TRANSPARENT.
            dialog.initDialog(context, context.getString(R.string.account_verified),
                    message,
                    context.getString(R.string.yes), listener,
                    context.getString(R.string.do_this_later), clickListenerNo, 0, R.layout.dialog_account_verified);
        } else {
            // Same three-way choice as the verify-more branch, but the second format argument is
            // an empty string, so no verify-more sentence is added.
            message = !isAccountVerified && (account.getIdentifier() == null || !account.getIdentifier().equalsIgnoreCase("ACCOUNT_NUMBER")) ? (account.getIdentifier() != null && account.getIdentifier().equalsIgnoreCase("LANDLINE_NUMBER") ? String.format(context.getString(R.string.landlinenum_verified_spiel), TextUtils.getFormattedLandlineNum(accountNumber) + ".", "") :
                    String.format(context.getString(R.string.default_verified_spiel), TextUtils.getFormattedAcctNumber(accountNumber) + ".", "")) :
                    String.format(context.getString(R.string.accnum_verified_spiel), TextUtils.getFormattedAcctNumber(accountNumber) + ".", "");

            // Single OK button; the negative label is an empty string and its listener is null.
            dialog.initDialog(context, context.getString(R.string.account_verified),
                    message,
                    context.getString(R.string.ok), listener,
                    "", null, 0, R.layout.dialog_account_verified);

        }
        commit(supportFragmentManager, dialog);
    }

    public static void showAppUpdated(final Context context,
                                      final FragmentManager supportFragmentManager,
                                      final DialogOnClickListener listener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // Same single-OK shape as the account-verified dialog, using update title and text
        // resources.
        dialog.initDialog(context, context.getString(R.string.update_title),
                context.getString(R.string.update_spiel),
                context.getString(R.string.ok), listener,
                "", null, 0, R.layout.dialog_app_updated);
        commit(supportFragmentManager, dialog);
    }

    public static void showEmailSuccessOtp(final Context context,
                                           final FragmentManager supportFragmentManager,
                                           final DialogOnClickListener listener,
                                           final String email) {
        SpannableDialog dialog = SpannableDialog.newInstance();
        // The email is inserted into the format string and passed again as the section argument of
        // makeSectionOfTextBold, so the section matches text that is really in the message.
        dialog.initDialog(context, null,
                TextUtils.makeSectionOfTextBold(context.getString(R.string.you_have_verified_your_email_address_placeholder, email), email),
                context.getString(R.string.ok), listener,
                "", null, 0, R.layout.dialog_email_otp_success);
        commit(supportFragmentManager, dialog);
    }

    public static void showMobileSuccessOtp(final Context context,
                                            final FragmentManager supportFragmentManager,
                                            final DialogOnClickListener listener,
                                            final String mobileNum) {
        SpannableDialog dialog = SpannableDialog.newInstance();
        // Same pattern as the email dialog, but with the raw mobile number, which is not formatted
        // here.
        dialog.initDialog(context, null,
                TextUtils.makeSectionOfTextBold(context.getString(R.string.you_have_verified_your_mobile_number_placeholder, mobileNum), mobileNum),
                context.getString(R.string.ok), listener,
                "", null, 0, R.layout.dialog_mobile_otp_sucess);
        commit(supportFragmentManager, dialog);
    }

    public static void showEmailAlreadyVerified(final Context context,
                                                final FragmentManager supportFragmentManager,
                                                final DialogOnClickListener listener,
                                                final String email) {
        SpannableDialog dialog = SpannableDialog.newInstance();
        // The email is again used both as the placeholder value and as the section, with the
        // generic success layout.
        dialog.initDialog(context, null,
                TextUtils.makeSectionOfTextBold(context.getString(R.string.your_nominated_email_already_verified, email), email),
                context.getString(R.string.ok), listener,
                "", null, 0, R.layout.dialog_success_generic);
        commit(supportFragmentManager, dialog);
    }

    public static void showMobileAlreadyVerified(final Context context,
                                                 final FragmentManager supportFragmentManager,
                                                 final DialogOnClickListener listener,
                                                 final String mobileNum) {
        SpannableDialog dialog = SpannableDialog.newInstance();
        // The number is formatted once and the same string is reused for the placeholder and the
        // section, so the section matches the inserted text. The raw number could differ from its
        // formatted form.
        String formattedMobileNumber = TextUtils.getFormattedMobileNumber(mobileNum);
        dialog.initDialog(context, null,
                TextUtils.makeSectionOfTextBold(context.getString(R.string.your_nominated_mobile_already_verified, formattedMobileNumber), formattedMobileNumber),
                context.getString(R.string.ok), listener,
                "", null, 0, R.layout.dialog_success_generic);
        commit(supportFragmentManager, dialog);
    }

    public static void showNominatedAlreadyExist(final Context context,
                                                 final FragmentManager supportFragmentManager,
                                                 final DialogOnClickListener listener,
                                                 final String nominated) {
        SpannableDialog dialog = SpannableDialog.newInstance();
        // The title is a fixed literal; the nominated value is both inserted and passed as the
        // section.
        dialog.initDialog(context, "Error!",
                TextUtils.makeSectionOfTextBold(context.getString(R.string.your_nominated_already_exist, nominated), nominated),
                context.getString(R.string.ok), listener,
                "", null, 0, R.layout.dialog_cancel_ok_red);
        commit(supportFragmentManager, dialog);
    }

    public static void showTechUpdatedDialog(final Context context,
                                             final FragmentManager supportFragmentManager,
                                             final DialogOnClickListener listener,
                                             final String details) {
        SpannableDialog dialog = SpannableDialog.newInstance();
        // details is both the whole text and the section, so the entire message gets the section
        // treatment; the title is an empty string.
        dialog.initDialog(context, "",
                TextUtils.makeSectionOfTextBold(details, details),
                context.getString(R.string.ok), listener,
                "", null, 0, R.layout.dialog_success_generic);
        commit(supportFragmentManager, dialog);
    }

    public static void showTechCancelledDialog(final Context context,
                                               final FragmentManager supportFragmentManager,
                                               final DialogOnClickListener listener,
                                               final String details) {
        SpannableDialog dialog = SpannableDialog.newInstance();
        // Same as the tech-updated dialog, with the cancelled layout.
        dialog.initDialog(context, "",
                TextUtils.makeSectionOfTextBold(details, details),
                context.getString(R.string.ok), listener,
                "", null, 0, R.layout.dialog_techtracker_cancelled);
        commit(supportFragmentManager, dialog);
    }

    public static void showTechDelayedDialog(final Context context,
                                             final FragmentManager supportFragmentManager,
                                             final DialogOnClickListener listener,
                                             final String details) {
        SpannableDialog dialog = SpannableDialog.newInstance();
        // Same as the tech-updated dialog, with the delayed layout.
        dialog.initDialog(context, "",
                TextUtils.makeSectionOfTextBold(details, details),
                context.getString(R.string.ok), listener,
                "", null, 0, R.layout.dialog_techtracker_delayed);
        commit(supportFragmentManager, dialog);
    }

    public static void showLoadTransactionSuccessDialog(
            final Context context,
            final FragmentManager supportFragmentManager,
            final String details) {

        // Construction is left to the dialog's own factory with details; the commit call resolves
        // to whichever overload matches this type.
        LoadActivationSuccessDialog dialog = LoadActivationSuccessDialog.newInstance(details);
        commit(supportFragmentManager, dialog);
    }

    public static void showOnDemandNotif(
            final Context context,
            final FragmentManager supportFragmentManager,
            final String message, final String details, final DialogOnClickListener onClickListener) {
        SimpleDialog dialog = SimpleDialog.newInstance();
        // The caller's message becomes the title and details the message body, with an OK label
        // and listener.
        dialog.initDialog(context, message, details,
                context.getString(R.string.ok), onClickListener,
                null, null, 0, R.layout.dialog_on_demand_notif);
        commit(supportFragmentManager, dialog);
    }

    public static void showElyxiumPromoDialog(final Context context,
                                              final FragmentManager supportFragmentManager,
                                              final String activationKey,
                                              final ElyxionPromoDialog.OnSubscribeToHomeSurfPromoListener onSubscribeToHomeSurfPromoListener) {

        // The factory receives the activation key and the subscribe listener; commit resolves to
        // the promo-dialog overload.
        ElyxionPromoDialog dialog = ElyxionPromoDialog.newInstance(activationKey, onSubscribeToHomeSurfPromoListener);
        commit(supportFragmentManager, dialog);
    }

    public static void showAddingModemsDialog(final Context context, final FragmentManager supportFragmentManager) {
        // The factory takes the context; the dialog is attached through the matching commit
        // overload.
        HelpDialogForAddingModems dialog = HelpDialogForAddingModems.newInstance(context);
        commit(supportFragmentManager, dialog);
    }

    public static void showKYCTermsAndConditions(final Context context, final FragmentManager supportFragmentManager) {
        KYCTermsAndConditionsDialog dialog = KYCTermsAndConditionsDialog.newInstance(context);
        commit(supportFragmentManager, dialog);
    }

    public static void showKYCPromotionalUpdates(final Context context, final FragmentManager supportFragmentManager) {
        KYCPromotionalUpdatesDialog dialog = KYCPromotionalUpdatesDialog.newInstance(context);
        commit(supportFragmentManager, dialog);
    }

    public static void showHackingPasswordDialog(final Context context,
                                                 final FragmentManager fragmentManager,
                                                 final HackingPasswordDialog.Hacking hacking,
                                                 final ModemsModel modemsModel) {
        // Unlike the other helpers, this one adds the fragment into the activity's
        // android.R.id.content container rather than as a floating dialog.
        HackingPasswordDialog mobileConfirmationDialog = HackingPasswordDialog.newInstance(context, hacking, modemsModel);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The open transition and addToBackStack(null) let the Back key pop this fragment. Plain
        // commit is used here, so it throws if the host already saved its state.
        transaction.add(android.R.id.content, mobileConfirmationDialog).addToBackStack(null).commit();
    }

    public static void showHackingModemGuide(final Context context, final FragmentManager fragmentManager, final ModemsModel modemsModel) {
        // The factory receives the context and the modems model; attached with the ordinary
        // add-and-commit overload.
        HackingPasswordGuide dialog = HackingPasswordGuide.newInstance(context, modemsModel);
        commit(fragmentManager, dialog);
    }


}
