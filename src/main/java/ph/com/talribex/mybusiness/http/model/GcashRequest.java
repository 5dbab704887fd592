/*
 * Payment request body that Gson writes to JSON under the serialized names below. It carries the
 * amount, email, transaction type, account number, msisdn, recipient list, service and device ids,
 * and three nested objects for return URLs, terminal information and the order title. The nested
 * classes are inner, not static, so each instance has to be created through an existing request,
 * as in request.new Order("title"), and then passed to its setter.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GcashRequest {

    /**
     * A float holds the amount, so values are rounded to float precision; 0.1, for example, is
     * stored as the nearest float.
     */
    @SerializedName("amount")
    private float amount;
    @SerializedName("emailAddress")
    private String emailAddress;
    @SerializedName("transactionType")
    private String transactionType;

    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("msisdn")
    private String msisdn;
    /**
     * The list is written as a JSON array under the singular key "recipient"; with Gson's default
     * settings a null list is left out.
     */
    @SerializedName("recipient")
    private ArrayList<String> recipients;

    /**
     * These two keys use snake_case while the rest of the body uses camelCase, so keep the
     * serialized names exactly as written.
     */
    @SerializedName("service_id")
    private String serviceID;
    @SerializedName("device_id")
    private String deviceID;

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

    public String getMsisdn() {
        return msisdn;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Holds the two return URLs sent under "notificationUrls"; it has only the two-argument
     * constructor.
     */
    public class NotificationUrls {
        @SerializedName("payReturnURL")
        public String payReturnURL;

        @SerializedName("cancelReturnURL")
        public String cancelReturnURL;
        public NotificationUrls(String payReturnURL, String cancelReturnURL) {
            this.payReturnURL = payReturnURL;
            this.cancelReturnURL = cancelReturnURL;
        }

        public String getPayReturnURL() {
            return payReturnURL;
        }

        public void setPayReturnURL(String payReturnURL) {
            this.payReturnURL = payReturnURL;
        }

        public String getCancelReturnURL() {
            return cancelReturnURL;
        }

        public void setCancelReturnURL(String cancelReturnURL) {
            this.cancelReturnURL = cancelReturnURL;
        }
    }

    @SerializedName("notificationUrls")
    private NotificationUrls notificationUrls;


    public NotificationUrls getNotificationUrls() {
        return notificationUrls;
    }

    public void setNotificationUrls(NotificationUrls notificationUrls) {
        this.notificationUrls = notificationUrls;
    }

    /**
     * Sent under "environmentInformation"; its fields are public, so they can be set directly as
     * well as through the setters.
     */
    public class EnvironmentInformation {

        @SerializedName("orderTerminalType")
        public String orderTerminalType;

        @SerializedName("terminalType")
        public String terminalType;

        public EnvironmentInformation(String orderTerminalType, String terminalType) {
            this.orderTerminalType = orderTerminalType;
            this.terminalType = terminalType;
        }

        public String getOrderTerminalType() {
            return orderTerminalType;
        }

        public void setOrderTerminalType(String orderTerminalType) {
            this.orderTerminalType = orderTerminalType;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }
    }

    /**
     * Unlike the earlier top-level fields, this one and order are public.
     */
    @SerializedName("environmentInformation")
    public EnvironmentInformation environmentInformation;

    public EnvironmentInformation getEnvironmentInformation() {
        return environmentInformation;
    }

    public void setEnvironmentInformation(EnvironmentInformation environmentInformation) {
        this.environmentInformation = environmentInformation;
    }

    /**
     * The only nested class with a no-argument constructor, so an empty order can be created and
     * given a title later.
     */
    public class Order {
        @SerializedName("orderTitle")
        public String orderTitle;

        public Order() {};

        public Order(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }
    }

    @SerializedName("order")
    public Order order;


    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

}
