/*
 * Gson request body for a card payment, carrying recipients, service id, device id, amount and
 * payment session settings. Most getters replace a null field with a fixed default such as "PH",
 * "PHP", "en_US", "android" or the token stored in AccessTokenPrefs. Gson serializes the fields,
 * not the getters, so these defaults reach only code that reads through the getters. By default a
 * null field is simply left out of the JSON.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ph.com.talribex.mybusiness.http.util.AccessTokenPrefs;

public class AdyenRequest {

    @SerializedName("recipient")
    private ArrayList<String> recipients;

    @SerializedName("service_id")
    private String serviceID;

    /**
     * Returns the stored browserInfo when it is set. Otherwise it returns a new one whose fields
     * already hold "application/json" and "Mozilla", because each setter is fed its own getter's
     * fallback. The new object is not saved into the field, so every call without one builds
     * another.
     */
    public browserInfo getBrowserInfo() {
        browserInfo info = new browserInfo();
        info.setAcceptHeader(info.getAcceptHeader());
        info.setUserAgent(info.getUserAgent());
        return browserInfo != null ? browserInfo : info;
    }

    @SerializedName("device_id")
    private String deviceID;

    @SerializedName("browserInfo")
    private browserInfo browserInfo;


    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public ArrayList<String> getRecipients() {
        return recipients;
    }

    public void setRecipients(ArrayList<String> recipients) {
        this.recipients = recipients;
    }

    public void setBrowserInfo(browserInfo browserInfo) {
        this.browserInfo = browserInfo;
    }

    public String getServiceID() {

        return serviceID;
    }


    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    @SerializedName("msisdn")
    private String msisdn;

    /**
     * Falls back to a fixed number only when msisdn is null. getTransactionType and
     * getEmailAddress below follow the same null-only pattern, so an empty string is returned as
     * is.
     */
    public String getMsisdn() {
        return msisdn == null ? "09000000000" : msisdn;
    }

    @SerializedName("transactionType")
    private String transactionType;

    public String getTransactionType() {
        return transactionType == null ? "N" : transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    @SerializedName("emailAddress")
    private String emailAddress;


    public String getEmailAddress() {
        return emailAddress == null ? "test@email.com" : emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * A float, so it is 0 when never set.
     */
    @SerializedName("amount")
    private float amount;
    @SerializedName("channel")
    private String channel;
    @SerializedName("token")
    private String adyen_token;

    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("amountCurrency")
    private String amountCurrency;
    @SerializedName("shopperLocale")
    private String shopperLocale;
    @SerializedName("returnUrl")
    private String returnUrl;
    @SerializedName("origin")
    private String origin;
    @SerializedName("allowedPaymentMethods")
    private String[] allowedPaymentMethods;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getChannel() {
        return channel == null ? "android" : channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * When no token was set, this reads the one stored in AccessTokenPrefs on every call, so a
     * later change there is picked up.
     */
    public String getAdyen_token() {
        return adyen_token == null ? AccessTokenPrefs.getAdyenSDKToken() : adyen_token;
    }

    public void setAdyen_token(String adyen_token) {
        this.adyen_token = adyen_token;
    }

    public String getCountryCode() {
        return countryCode == null ? "PH" : countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAmountCurrency() {
        return amountCurrency == null ? "PHP" : amountCurrency;
    }

    public void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    public String getShopperLocale() {
        return shopperLocale == null ? "en_US" : shopperLocale;
    }

    public void setShopperLocale(String shopperLocale) {
        this.shopperLocale = shopperLocale;
    }

    public String getReturnUrl() {
        return returnUrl == null ? "" : returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getOrigin() {
        return origin == null ? "" : origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing AdyenRequest. Its getters
     * default a null accept header to "application/json" and a null user agent to "Mozilla".
     */
    public class browserInfo {
        public browserInfo() {

        }

        public browserInfo(String acceptHeader, String userAgent) {
            this.acceptHeader = acceptHeader;
            this.userAgent = userAgent;
        }

        @SerializedName("acceptHeader")
        public String acceptHeader;

        public String getAcceptHeader() {
            return acceptHeader == null ? "application/json" : acceptHeader;
        }

        public void setAcceptHeader(String acceptHeader) {
            this.acceptHeader = acceptHeader;
        }

        public String getUserAgent() {
            return userAgent == null ? "Mozilla" : userAgent;
        }

        public void setUserAgent(String userAgent) {
            this.userAgent = userAgent;
        }

        @SerializedName("userAgent")
        public String userAgent;
    }

    /**
     * When none was set, returns a new two-element array {"mc", "visa"} on each call. A set array
     * is returned itself, so a caller's changes to it show in this request.
     */
    public String[] getAllowedPaymentMethods() {
        return allowedPaymentMethods == null ? new String[]{"mc", "visa"} : allowedPaymentMethods;
    }

    public void setAllowedPaymentMethods(String[] allowedPaymentMethods) {
        this.allowedPaymentMethods = allowedPaymentMethods;
    }

}
