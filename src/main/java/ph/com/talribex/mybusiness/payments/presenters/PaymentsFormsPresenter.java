/*
 * Drives a card payment form and its Adyen checkout session. On each edit, enterCreditCard and
 * onEnterExpiryDate reformat the text, classify the card, validate the expiry and enable or
 * disable the submit button, which leaves the chosen method in pm and the expiry in EXPIRY_DATE
 * for proceedToSummary to build a Card from. The session chain runs getAdyenTokenPaymentID, then
 * getPaymentSession, then getAdyenSession, with each step handing its result to the next through
 * AccessTokenPrefs, and ends with a PaymentReference given to the view. setPaymentMethods must
 * supply a non-empty list before any card number is handled.
 */
package ph.com.talribex.mybusiness.payments.presenters;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import com.adyen.checkout.core.AuthenticationDetails;
import com.adyen.checkout.core.CheckoutException;
import com.adyen.checkout.core.PaymentHandler;
import com.adyen.checkout.core.PaymentReference;
import com.adyen.checkout.core.StartPaymentParameters;
import com.adyen.checkout.core.card.Card;
import com.adyen.checkout.core.card.CardType;
import com.adyen.checkout.core.card.CardValidator;
import com.adyen.checkout.core.card.Cards;
import com.adyen.checkout.core.handler.AuthenticationHandler;
import com.adyen.checkout.core.handler.StartPaymentParametersHandler;
import com.adyen.checkout.core.internal.model.ChallengeAuthentication;
import com.adyen.checkout.core.internal.model.FingerprintAuthentication;
import com.adyen.checkout.core.model.ChallengeDetails;
import com.adyen.checkout.core.model.FingerprintDetails;
import com.adyen.checkout.core.model.PaymentMethod;
import com.adyen.checkout.threeds.Card3DS2Authenticator;
import com.adyen.checkout.threeds.ChallengeResult;
import com.adyen.checkout.threeds.ThreeDS2Exception;
import com.adyen.checkout.ui.CheckoutController;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import ph.com.talribex.mybusiness.R;
import ph.com.talribex.mybusiness.dao.AccountDao;
import ph.com.talribex.mybusiness.dao.model.Account;
import ph.com.talribex.mybusiness.http.API.AdyenApiService;
import ph.com.talribex.mybusiness.http.API.PrepaidWifiApiService;
import ph.com.talribex.mybusiness.http.API.UserPaymentApiService;
import ph.com.talribex.mybusiness.http.model.AdyenResponse;
import ph.com.talribex.mybusiness.http.model.ProvisionResponse;
import ph.com.talribex.mybusiness.http.model.UserPaymentResponse;
import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;
import ph.com.talribex.mybusiness.kyc.base.BasePresenter;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.AppUtils;

public class PaymentsFormsPresenter extends BasePresenter<PaymentsFormsPresenter.View> {

    /**
     * Codes returned by checkIfVISAorMASTER and passed to the view's changeCCformColor.
     */
    public static final int IS_VISA             = 901;
    public static final int IS_MASTERCARD       = 902;
    public static final int IS_INVALID          = 903;
    public static final int IS_EMPTY            = 904;

    /**
     * Lengths the completeness check compares against: a 3-character CVC, 19 formatted card
     * characters (16 digits plus the three spaces enterCreditCard inserts) and a 5-character
     * "MM/YY" expiry.
     */
    public static final int CVC_NUMBER_LENGTH_CLEAN = 3;
    public static final int CREDIT_CARD_NUMBER_LENGTH_FORMAT = 19;
    public static final int CREDIT_CARD_NUMBER_LENGTH_CLEAN = 16;

    public static final int EXPIRY_NUMBER_LENGTH_FORMAT = 5;

    /**
     * Full-number patterns: Mastercard with 16 digits starting in the 51-55 or 2221-2720 ranges,
     * and VISA with 13 or 16 digits starting with 4.
     */
    public static final String REGEX_MASTER   = "^(5[1-5][0-9]{14}|2(22[1-9][0-9]{12}|2[3-9][0-9]{13}|[3-6][0-9]{14}|7[0-1][0-9]{13}|720[0-9]{12}))$";
    public static final String REGEX_VISA     = "^4[0-9]{12}(?:[0-9]{3})?$";

    /**
     * Prefix patterns used by checkIfVISAorMASTER: a 4 followed by up to 16 digits, or 51-55 or
     * 22-27 followed by up to 14 digits. A partial number such as "51" matches, so length is
     * tested separately.
     */
    private static final String rgxVisaAdyen      = "^4[0-9]{0,16}$";
    private static final String rgxMasterAdyen    = "^(5[1-5][0-9]{0,14}|2[2-7][0-9]{0,14})$";

    private final Context context;
    /**
     * Must be set and non-empty before checkIfVISAorMASTER runs, because that method reads element
     * 0 unconditionally.
     */
    private List<PaymentMethod> paymentMethods;
    /**
     * The method chosen by the latest checkIfVISAorMASTER call, which proceedToSummary hands to
     * the view; every card-number check overwrites it.
     */
    private PaymentMethod pm;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Expiry in "MM/YYYY" form, written by ifValidExpiry only when the field holds five characters
     * and read by proceedToSummary. Shorter input leaves the earlier value, or null, in place.
     */
    private String EXPIRY_DATE;

    private Parcelable parcelablePaymentReference;

    public PaymentsFormsPresenter(Context context) {
        this.context = context;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @Override
    public void dettach() {
        super.dettach();
        // Pending requests are dropped so their callbacks never reach the detached view.
        compositeDisposable.clear();
    }

    /**
     * The "\W" pattern deletes every character other than letters, digits and underscore, so "4111
     * 1111" becomes "41111111" and "12/34" becomes "1234".
     */
    public String removeSpaces(String cred){
        String regex = "\\W";
        return cred.replaceAll(regex, "");
    }

    public int checkIfVISAorMASTER(String s){
       int type;
       // The method whose card type matches the estimate is picked. Two estimates with VISA
       // second pick the VISA method, otherwise the first estimate is used; an empty list
       // picks paymentMethods[0].
       List<CardType> cardTypeList = estimateCardTypes(paymentMethods, s);
        CardType estimated = cardTypeList.isEmpty() ? null
                : ((cardTypeList.size() == 2 && cardTypeList.get(1) == CardType.VISA) ? CardType.VISA : cardTypeList.get(0));
        // The first method is the fallback when no estimate matches; an empty list throws
        // IndexOutOfBoundsException here.
        pm = paymentMethods.get(0);
        for (PaymentMethod method : paymentMethods) {
            if (estimated != null && CardType.forTxVariantProvider(method) == estimated) {
                pm = method;
                break;
            }
        }

        // Mastercard is tested before VISA. Both need at least 16 characters as well as a VALID
        // result from Adyen's number validator, so a 13-digit number the validator accepts still
        // yields IS_INVALID.
        if(isValidCreditCard(s) && s.matches(rgxMasterAdyen) && s.length() >= CREDIT_CARD_NUMBER_LENGTH_CLEAN){
            type =  IS_MASTERCARD;
            getView().changeCCformColor(IS_MASTERCARD);
        }
        else if(isValidCreditCard(s) && s.matches(rgxVisaAdyen) && s.length() >= CREDIT_CARD_NUMBER_LENGTH_CLEAN){
            type = IS_VISA;
            getView().changeCCformColor(IS_VISA);
        }
        else if(s.length() == 0){
            type = IS_EMPTY;
            getView().changeCCformColor(IS_EMPTY);
        }
        else {
            type = IS_INVALID;
            getView().changeCCformColor(IS_INVALID);
        }

        return type;

    }

    /**
     * Both extractors assume the "MM/YY" layout: the month is characters 0-1 and the year is
     * characters 3-4. Input shorter than five characters throws StringIndexOutOfBoundsException,
     * which ifValidExpiry avoids by checking the length first.
     */
    public String extractMonth(String s){
        return s.substring(0,2);
    }
    public String extractYear(String s){
        return s.substring(3,5);
    }

    public Parcelable getParcelablePaymentReference() {
        return parcelablePaymentReference;
    }

    public void setParcelablePaymentReference(Parcelable parcelablePaymentReference) {
        this.parcelablePaymentReference = parcelablePaymentReference;
    }

    public void ifValidExpiry(String s){
        // The two-digit year gets a "20" prefix, so "MM/YY" becomes "MM/20YY" before Adyen's
        // expiry validator sees it.
        if(s.length()==EXPIRY_NUMBER_LENGTH_FORMAT) {
            String year = "20".concat(extractYear(s));
            String month = extractMonth(s);
            EXPIRY_DATE = month.concat("/").concat(year);

            boolean isValid = (Cards.VALIDATOR.validateExpiryDate(EXPIRY_DATE).getValidity() == CardValidator.Validity.VALID);
            // A rejected date sends false to showInvalidExpiry; an accepted one sends
            // determineIfExpired's result, which is true for the current month or a later one.
            if(!isValid) getView().showInvalidExpiry(isValid);
            else{
                try{
                    boolean isExpired = determineIfExpired(Integer.parseInt(month), Integer.parseInt(year));
                    getView().showInvalidExpiry(isExpired);
                }catch (Exception e){
                    // If parsing throws, the error is logged with the month as its tag and the
                    // view is left unchanged for this entry.
                    Log.e(""+extractMonth(s),extractYear(s) + e.getMessage());
                }
            }

        }
    }

    /**
     * Compares against the current month in GMT and returns true while the card is in date. With
     * the current month 6 of year Y, (6, Y) and (1, Y+1) give true, and (5, Y) and (12, Y-1) give
     * false.
     */
    private boolean determineIfExpired(int month, int year){
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("GMT"));
        Log.e(month + "=" + now.getMonthValue(), year + "=" + now.getYear());
        if(now.getYear() == year) return (now.getMonthValue() <= month);
        else return (now.getYear() < year);
    }


    public boolean isValidCreditCard(String s) {
        return (Cards.VALIDATOR.validateNumber(s).getValidity() == CardValidator.Validity.VALID);
    }


    /**
     * Relies on ifValidExpiry having set EXPIRY_DATE and on checkIfVISAorMASTER having set pm. The
     * expiry string is validated again only to get the numeric month and year that the Card
     * builder takes.
     */
    public void proceedToSummary(String creditCardNUMBER, String cardHolderName,
                                 String preferredBilling, String cvcNumber) {
        CardValidator.ExpiryDateValidationResult expiryDate =Cards.VALIDATOR.validateExpiryDate(EXPIRY_DATE);
        Card card = new Card.Builder()
                .setNumber(creditCardNUMBER)
                .setExpiryDate(expiryDate.getExpiryMonth(), expiryDate.getExpiryYear())
                .setSecurityCode(cvcNumber)
                .build();
        getView().ProcessPayment(card,pm);
    }

    /**
     * Returns, in payment-method order, the known card type of each method that Adyen estimates
     * could match the number; two methods with the same type add that type twice.
     */
    private List<CardType> estimateCardTypes(List<PaymentMethod> paymentMethods,
                                                    String cardNumber) {
        List<CardType> cardTypes = new ArrayList<>();
        for (PaymentMethod paymentMethod : paymentMethods) {
            CardType cardType = CardType.forTxVariantProvider(paymentMethod);
            if (cardType != null && cardType.isEstimateFor(cardNumber)) {
                cardTypes.add(cardType);
            }
        }
        return cardTypes;
    }

    /**
     * Get the edit text, will add spaces automatically after every four digits
     */
    public void enterCreditCard(Editable editable){
        //format the number with spaces
        int i = 0;
        // The first pass removes each space that is not at index 4, 9 or 14, and also any trailing
        // space, so deleting back to "4111 " leaves "4111".
        while (i < editable.length()) {
            if (' ' == editable.charAt(i)) {
                if(((i+1) % 5 != 0) || (i+1)==editable.length())
                    editable.delete(i, i + 1);
                else i++;
            } else i++;
        }
        // The second pass inserts a space at index 4, 9, 14 and onward wherever a digit sits
        // there, so "41111" becomes "4111 1". The step of 5 covers the space just inserted.
        for(i = 4; i < editable.length(); i +=5){
            if("0123456789".indexOf(editable.charAt(i)) >= 0)
                editable.insert(i, " ");
        }

        // checkIfVISAorMASTER runs here and again inside checkFormCompleteness, so each call
        // updates pm and the form color twice. The expiry and CVC for the check are read back from
        // the view.
        checkIfVISAorMASTER(removeSpaces(editable.toString()));
        checkFormCompleteness(editable.toString(),getView().getTextByViewID(R.id.et_expiry_date),getView().getTextByViewID(R.id.et_cvc).length());

        if(editable.length() == CREDIT_CARD_NUMBER_LENGTH_FORMAT)  getView().focusItem(R.id.et_expiry_date);
    }

    /**
     * Get the edit text, will add "/" automatically
     */
    public void onEnterExpiryDate(Editable editable){
        // A slash ending the text at length 3 or 6 is dropped, so deleting from "12/3" to "12/"
        // leaves "12".
        if(editable.length() > 0 && (editable.length() % 3) == 0){
            final char c = editable.charAt(editable.length() - 1);
            if('/' == c){
                editable.delete(editable.length()-1, editable.length());
            }
        }

        // When a digit lands at length 3 or 6 and splitting on "/" gives at most two parts, a
        // slash is inserted before that digit, so typing "123" becomes "12/3".
        if(editable.length() > 0 && (editable.length() % 3) == 0){
            char c = editable.charAt(editable.length()-1);
            if(Character.isDigit(c) && TextUtils.split(editable.toString(), "/").length <= 2){
                editable.insert(editable.length()-1, "/");
            }
        }
        ifValidExpiry(editable.toString());
        // The card number and expiry for the completeness check come from the view, not from this
        // Editable.
        checkFormCompleteness(getView().getTextByViewID(R.id.et_card_number),getView().getTextByViewID(R.id.et_expiry_date),getView().getTextByViewID(R.id.et_cvc).length());

        if(editable.length() == EXPIRY_NUMBER_LENGTH_FORMAT)  getView().focusItem(R.id.et_cvc);
    }

    /**
     * cvcNumber is the length of the CVC text, not its value. IS_EMPTY passes the first test, but
     * an empty number then fails the 19-character test. Each call also reruns checkIfVISAorMASTER,
     * which resets pm and the form color.
     */
    public boolean checkFormCompleteness(String creditCardNumber, String expiryDate, int cvcNumber){
        boolean isComplete = ((checkIfVISAorMASTER(removeSpaces(creditCardNumber)) != IS_INVALID)
                &&  (creditCardNumber.length() == CREDIT_CARD_NUMBER_LENGTH_FORMAT)
                && (expiryDate.length() == EXPIRY_NUMBER_LENGTH_FORMAT)
                && (cvcNumber == CVC_NUMBER_LENGTH_CLEAN));

        if(isComplete) getView().enableDisableButton(true);
        else getView().enableDisableButton(false);

        return isComplete;
    }
    //CARD VERIFICATION
    public void onAuthenticationDetailsRequired(AuthenticationDetails authenticationDetails,
                                                Card3DS2Authenticator mCard3DS2Authenticator,
                                                PaymentHandler paymentHandler) {
        Log.e("auth started", "onAuthenticationDetailsRequired");
        try {
            // IDENTIFY_SHOPPER creates a device fingerprint from the fingerprint token, and
            // CHALLENGE_SHOPPER presents a challenge from the challenge token. Any other result
            // code is shown as an error.
            switch (authenticationDetails.getResultCode()) {
                case IDENTIFY_SHOPPER:

                    mCard3DS2Authenticator.createFingerprint(authenticationDetails
                            .getAuthentication(FingerprintAuthentication.class)
                            .getFingerprintToken(), new Card3DS2Authenticator.FingerprintListener() {
                                //3D 2 STEP 1
                                @Override
                                public void onSuccess(String fingerprint) {
                                    // The fingerprint is submitted without releasing the
                                    // authenticator, whereas the failure and challenge-success
                                    // listeners release it.
                                    FingerprintDetails details = new FingerprintDetails(fingerprint);
                                    paymentHandler.submitAuthenticationDetails(details);
                                }

                                @Override
                                public void onFailure(ThreeDS2Exception e) {
                                    mCard3DS2Authenticator.release();
                                    getView().showErrorFragment(e.getLocalizedMessage());
                                }
                            });
                break;
                case CHALLENGE_SHOPPER:

                    mCard3DS2Authenticator.presentChallenge(authenticationDetails
                            .getAuthentication(ChallengeAuthentication.class)
                            .getChallengeToken(), new Card3DS2Authenticator.SimpleChallengeListener() {
                                //3D 2 STEP 2
                                @Override
                                public void onSuccess(ChallengeResult challengeResult) {
                                    // The authenticator is released before the challenge payload
                                    // goes to the payment handler.
                                    mCard3DS2Authenticator.release();
                                    ChallengeDetails details = new ChallengeDetails(challengeResult.getPayload());
                                    paymentHandler.submitAuthenticationDetails(details);
                                }

                                @Override
                                public void onFailure(ThreeDS2Exception e) {
                                    mCard3DS2Authenticator.release();
                                    getView().showErrorFragment(e.getLocalizedMessage());
                                }
                            });
                break;
                default:
                    getView().showErrorFragment(authenticationDetails.getResultCode().toString());
            }

        } catch (CheckoutException | ThreeDS2Exception e) {
            // Exceptions from reading the authentication or starting the 3DS2 step are shown as an
            // error; the authenticator is not released on this path.
            getView().showErrorFragment(e.getLocalizedMessage());
        }
    }


    /**
     * Sends a provisioning request with the given IDs, the label "ORIGIN_API" and the device ID.
     * Any response leads to the success screen and any error to the failure screen, both on the
     * main thread.
     */
    public void activateProvision(String equeueID, String tglID){
        compositeDisposable.add(PrepaidWifiApiService.createPrepaidWifiApiService()
                .subscribeToPromoViaPrepaidWifiLoad(context,PrepaidWifiApiService.createProvision(equeueID,tglID,"ORIGIN_API", AppUtils.getDeviceID(context)))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (ProvisionResponse response)-> {
                            getView().goToSuccessOrFail(true);
                        },
                        e-> {
                            Log.e("failed",String.valueOf(e.getMessage()));
                            getView().goToSuccessOrFail(false);
                        }));

    }

    /**
     * Returns the Adyen SDK token already held in AccessTokenPrefs at call time, without waiting
     * for the request it starts. That request runs in the background and saves a token payment id,
     * not this token.
     */
    public String getAdyenTokenPaymentID(Activity activity, boolean autoTrigger, ArrayList<String> tglIDs){

        Log.e("getAdyenTokenPaymentID","getAdyenTokenPaymentID");
        Account user = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());

        // delay() on the main-thread scheduler runs the rest of the chain, including doOnNext and
        // doOnComplete, on the main thread 5 seconds after the response.
        // getPaymentSession runs only on completion.
        compositeDisposable.add(AdyenApiService.createRegisterDeviceApiServiceInstance()
                .getPaymentToken(activity.getApplicationContext(),AdyenApiService.createAdyenRequest(activity.getApplicationContext(),user,tglIDs))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<AdyenResponse>() {
                    @Override
                    public void accept(AdyenResponse response) throws Exception {
                        // A null token payment id is thrown as an exception, so the chain fails
                        // instead of completing and doOnComplete never starts getPaymentSession.
                        if(response.results.getToken_payment_id() != null){
                            Log.e("PFP","token payment id received");
                            AccessTokenPrefs.saveTokenPaymentID(response.results.getToken_payment_id());
                        } else throw new Exception();
                    }
                })
                .doOnComplete(()-> getPaymentSession(activity,autoTrigger))
                .subscribe(
                        (AdyenResponse response) -> {


                        },
                        e -> {
                            // Any failure in the chain ends here and hides the progress dialog.
                            // The success and completion handlers are empty because the work sits
                            // in doOnNext and doOnComplete.
                            Log.e("PFPerror",""+e.getLocalizedMessage());
                            getView().showHideProgressDialog(false);

                        },()->{}));

        return AccessTokenPrefs.getAdyenSDKToken();
    }

    /**
     * Hands the session string saved by getPaymentSession to Adyen's CheckoutController, whose
     * result arrives in one of the two callbacks. The progress dialog is hidden right after the
     * hand-off, without waiting on either callback, and true is returned unconditionally.
     */
    public boolean getAdyenSession(Activity activity, boolean autoTrigger){
        String paymentSession = AccessTokenPrefs.getPaymentSessions();
        CheckoutController.handlePaymentSessionResponse(activity, paymentSession, new StartPaymentParametersHandler() {
            @Override
            public void onPaymentInitialized(StartPaymentParameters startPaymentParameters) {
                // The reference is kept for getParcelablePaymentReference and passed to the view;
                // when autoTrigger is set, the view then starts the payment without user input.
                PaymentReference paymentReference = startPaymentParameters.getPaymentReference();
                setParcelablePaymentReference(paymentReference);
                getView().initAdyenObservables(paymentReference);
                Log.e("gAS","payment session initialized");
                if(autoTrigger) getView().autoTriggerPayment();
            }

            @Override
            public void onError(CheckoutException e) {
                getView().showErrorFragment(e.getLocalizedMessage());
            }
        });
        getView().showHideProgressDialog(false);
        return true;
    }

    public void getPaymentSession(Activity activity, boolean autoTrigger){
        // Fetches a payment session for the current user and saves it in doOnNext, before the
        // 2-second delay, then calls getAdyenSession; a failure goes to the error screen.
        Account me = AccountDao.getUserById(LoginStatePrefs.getCurrentUserId());
        compositeDisposable.add( UserPaymentApiService.create()
                .getToken(activity.getApplicationContext(),UserPaymentApiService.createUserPaymentRequest(activity.getApplicationContext(),me))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<UserPaymentResponse>() {
                    @Override
                    public void accept(UserPaymentResponse response) throws Exception {
                        Log.e("gPS","payment session received");
                        AccessTokenPrefs.savePaymentSession(response.getResults().getPayment_session());
                    }
                })
                .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                        (UserPaymentResponse response) ->{
                            // getAdyenSession reads the session back from AccessTokenPrefs, which
                            // doOnNext wrote before the delay began.
                            getAdyenSession(activity,autoTrigger);
                        },
                        e -> getView().showErrorFragment(e.getLocalizedMessage())));

    }


    /**
     * Extending AuthenticationHandler lets the view be passed wherever Adyen expects one.
     */
    public interface View extends MvpView, AuthenticationHandler{

        void changeCCformColor(int type);

        void ProcessPayment(Card card, PaymentMethod pm);


        void enableDisableButton(boolean isCompleted);

        /**
         * Receives false for an expiry that the validator rejects or that is in a past month, and
         * true for the current month or a later one.
         */
        void showInvalidExpiry(boolean isEmpty);


        void onShowTransactionSummary(Card card, PaymentMethod pm);

        void goToSuccessOrFail(boolean success);

        void goToPrevious();

        void showDialog(boolean isBack, String message);

        void initAdyenObservables(PaymentReference parcelablePaymentReference);

        void showHideProgressDialog(boolean show);

        void autoTriggerPayment();

        void focusItem(int resID);

        String getTextByViewID(int resID);

        void onEnterCreditCard(Editable editable);

        void showErrorFragment(String localizedMessage);
    }



}
