package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A branch's balance, subscriptions and data usage as the multiple-accounts routes relay them:
 * each part is the relayed reply, {"statusCode":..,"body":{"results":..}}. Every part may be null.
 * Serializable because it is stored and passed within Serializable replies.
 */
public class MultipleAccountsDataInformation implements Serializable {

    @SerializedName("balance")
    private Balance balance;

    @SerializedName("subscription")
    private Subscription subscription;

    @SerializedName("dataUsage")
    private DataUsage dataUsage;

    public Balance getBalance() {
        return balance;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public DataUsage getDataUsage() {
        return dataUsage;
    }

    public static class Balance implements Serializable {

        @SerializedName("statusCode")
        private int statusCode;

        @SerializedName("body")
        private BalanceBody body;

        public int getStatusCode() {
            return statusCode;
        }

        public BalanceBody getBody() {
            return body;
        }
    }

    public static class BalanceBody implements Serializable {

        @SerializedName("results")
        private BalanceData results;

        public BalanceData getResults() {
            return results;
        }
    }

    public static class Subscription implements Serializable {

        @SerializedName("body")
        private SubscriptionsResponse body;

        public SubscriptionsResponse getBody() {
            return body;
        }
    }

    public static class DataUsage implements Serializable {

        @SerializedName("body")
        private DataUsageBody body;

        public DataUsageBody getBody() {
            return body;
        }
    }

    public static class DataUsageBody implements Serializable {

        @SerializedName("results")
        private Results results;

        public Results getResults() {
            return results;
        }
    }

    /**
     * The branch's data usage: the total bucket and the promo buckets.
     */
    public static class Results implements Serializable {

        @SerializedName("total")
        private DataUsageData total;

        @SerializedName("promos")
        private List<DataUsageData> promos;

        public DataUsageData getTotal() {
            return total;
        }

        public List<DataUsageData> getPromos() {
            return promos;
        }
    }
}
