/*
 * Reads fields from a colon-separated verification reply: field 0 is the transaction ID, field 2
 * the status and field 3 the eligibility flag, and only "1" counts as true.
 */
package ph.com.talribex.mybusiness.utils;

import android.util.Log;

public class SMSVerifParser {

    private static int INDEX_REC_ELIGIBILITY = 3;
    private static int INDEX_REC_STATUS = 2;
    private static int INDEX_REC_TRANS_ID = 0;

    public static boolean isVerifSuccess(String smsReceived) {
        // A reply with fewer fields than the index read throws ArrayIndexOutOfBoundsException. For
        // example, "T1:x:1" passes isVerifSuccess but fails in isFree10GBEligibile, because split
        // drops the trailing empty fields.
        String[] splittedSMS = smsReceived.split(":");
        return splittedSMS[INDEX_REC_STATUS].equals("1");
    }

    public static String getTransactionID(String smsReceived) {
        String[] splittedSMS = smsReceived.split(":");
        return splittedSMS[INDEX_REC_TRANS_ID];
    }

    public static boolean isFree10GBEligibile(String smsReceived) {
        Log.e("to be splitted",smsReceived);
        String[] splittedSMS = smsReceived.split(":");
        return splittedSMS[INDEX_REC_ELIGIBILITY].equals("1");
    }
}
