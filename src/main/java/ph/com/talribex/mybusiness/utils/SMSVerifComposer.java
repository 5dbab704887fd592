/*
 * Builds the text of the verification SMS and a transaction ID to put in it.
 */
package ph.com.talribex.mybusiness.utils;

import java.util.Date;

public class SMSVerifComposer {

    public static String composeSMS(String mobileNumber, String otp, String transactionId) {
        return "VERIFY " + mobileNumber + " " + transactionId + " " + otp;
    }

    public static String generateTransactionID(){
        // An ID is "A" plus the current epoch time in milliseconds, so two IDs generated in the
        // same millisecond are equal.
        return "A" + new Date().getTime();
    }

    public static String mockComposeSMS() {
        return "VERIFY 09000000001 2021012865244G4K+J 9098";
    }
}
