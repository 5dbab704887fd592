/*
 * Caches one PaymentDetailsData per account number under "payment_details_<accntNumber>" and
 * stamps responseDate on save. Callers share one instance, created on first use.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ph.com.talribex.mybusiness.http.model.PaymentDetailsData;

public class PaymentDetailsDao extends AbstractDao<PaymentDetailsData> {
    private static final String KEY_PAYMENT_DETAILS = "payment_details";
    private static PaymentDetailsDao paymentDetailsDao;

    public static PaymentDetailsDao createPaymentDetailsDaoInstance() {
        if (paymentDetailsDao == null) {
            paymentDetailsDao = new PaymentDetailsDao();
        }
        return paymentDetailsDao;
    }

    public void savePaymentDetails(String accntNumber, PaymentDetailsData paymentDetailsData) {
        // This changes the caller's object, so the stamp is visible to the caller as well as
        // stored in the JSON.
        paymentDetailsData.setResponseDate(System.currentTimeMillis());
        Type type = new TypeToken<PaymentDetailsData>(){}.getType();
        save(paymentDetailsData, type, KEY_PAYMENT_DETAILS + "_" + accntNumber);
    }

    public PaymentDetailsData getPaymentDetails(String accntNumber) {
        Type type = new TypeToken<PaymentDetailsData>(){}.getType();
        return getPrefDataByKey(KEY_PAYMENT_DETAILS +"_" + accntNumber, type);
    }

    /**
     * Empties the JSON entry only; the save timestamp that isDataValid reads stays.
     */
    public void clear(String accntNumber) {
        clearData(KEY_PAYMENT_DETAILS +"_" + accntNumber);
    }
}
