/*
 * Holds the account, contact, verification, PIN and temporary token fields used during sign-in as
 * one mutable object. It is persisted as JSON through IntermediaryDataUtil. Callers load it,
 * change fields with the setters, then call save() to write the whole object back, and no change
 * is stored before that call. Gson maps fields by their names, so renaming a field changes its
 * JSON key, and a value saved under the old name would no longer be read back.
 */
package ph.com.talribex.mybusiness.utils;

import ph.com.talribex.mybusiness.http.model.VerifyAccountResponse;
import ph.com.talribex.mybusiness.login.util.VerificationMedium;

public class IntermediaryData {
    private String accountNum;
    private String accountType;
    private String mobileNumber;
    private String email;
    private String identifier;
    private String hash;
    /**
     * Kept as a long; IntermediaryDataUtil.clearOtp resets it to 0 and saves.
     */
    private long otpTimestamp;
    private VerificationMedium lastVerifMedium;
    private boolean isVerified;
    private String hashedPin;
    private String salt;

    private String tempAccessToken;
    private long tempAccessTokenExpiresIn;
    private String securedDeveloperID;
    private String securedClientID;

    /**
     * Read and written through shouldAskEmail and setShouldAskEmail, but the saved JSON uses this
     * field name, not the accessor name; shouldShowMobile works the same way.
     */
    private boolean shouldShowEmail;
    private boolean shouldShowMobile;

    private boolean isAddEmailMobileShown;
    public IntermediaryData() {

    }

    /**
     * Fills only the account type, mobile number, email and identifier from the response results,
     * so accountNum and the OTP, PIN and token fields keep their defaults. The identifier is
     * assigned only when the response has one.
     */
    public IntermediaryData(VerifyAccountResponse verifyAccountResponse) {
        this.accountType = verifyAccountResponse.getResults().getType();
        this.mobileNumber = verifyAccountResponse.getResults().getMobileNumber();
        this.email = verifyAccountResponse.getResults().getEmail();
        if (verifyAccountResponse.getResults().getIdentifier() != null) {
            this.identifier = verifyAccountResponse.getResults().getIdentifier();
        }
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getOtpTimestamp() {
        return otpTimestamp;
    }

    public void setOtpTimestamp(long otpTimestamp) {
        this.otpTimestamp = otpTimestamp;
    }

    /**
     * Passes hash to Base64Utils.decryptString and returns the text before the first ':' of the
     * result, or the whole result if it has no ':'. For example, a decrypted value of "1234:x"
     * yields "1234".
     */
    public String getDecryptedOtp() {
        String decrypted = Base64Utils.decryptString(this.hash);
        String[] result = decrypted.split(":");

        return result[0];
    }

    public VerificationMedium getLastVerifMedium() {
        return lastVerifMedium;
    }

    public void setLastVerifMedium(VerificationMedium lastVerifMedium) {
        this.lastVerifMedium = lastVerifMedium;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public String getHashedPin() {
        return hashedPin;
    }

    public void setHashedPin(String hashedPin) {
        this.hashedPin = hashedPin;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * Replaces the single stored copy with this whole object; an instance loaded earlier and saved
     * afterwards overwrites it in turn.
     */
    public void save(){
        IntermediaryDataUtil.saveIntermediaryData(this);
    }

    public void setTempAccessToken(String tempAccessToken) {
        this.tempAccessToken = tempAccessToken;
    }

    public void setTempAccessTokenExpiresIn(long tempAccessTokenExpiresIn) {
        this.tempAccessTokenExpiresIn = tempAccessTokenExpiresIn;
    }

    public String getTempAccessToken() {
        return  tempAccessToken;
    }

    public long getTempAccessTokenExpiresIn() {
        return  tempAccessTokenExpiresIn;
    }

    public void setSecuredDeveloperID(String secureDeveloperID) {
        this.securedDeveloperID = secureDeveloperID;
    }

    public void setSecuredClientID(String securedClientID) {
        this.securedClientID = securedClientID;
    }

    public String getSecuredDeveloperID() {
        return securedDeveloperID;
    }

    public String getSecuredClientID() {
        return securedClientID;
    }

    /**
     * Changes only the in-memory field; call save() or use
     * IntermediaryDataUtil.clearLastVerifyMedium to persist it.
     */
    public void clearLastVerifyMedium() {
        lastVerifMedium = null;
    }

    public boolean shouldAskEmail() {
        return shouldShowEmail;
    }

    public void setShouldAskEmail(boolean shouldShowEmail) {
        this.shouldShowEmail = shouldShowEmail;
    }

    public boolean shouldAskMobile() {
        return shouldShowMobile;
    }

    public void setShouldAskMobile(boolean shouldShowMobile) {
        this.shouldShowMobile = shouldShowMobile;
    }

    public boolean isAddEmailMobileShown() {
        return isAddEmailMobileShown;
    }

    public void setAddEmailMobileShown(boolean addEmailMobileShown) {
        isAddEmailMobileShown = addEmailMobileShown;
    }
}
