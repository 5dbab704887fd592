/*
 * Gson wrapper that exposes the "results" key as balance; getBalance returns null when the key is
 * missing.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse {

    @SerializedName("results")
    BalanceData balance;

    public BalanceData getBalance() {
        return balance;
    }

    public void setBalance(BalanceData balance) {
        this.balance = balance;
    }


}
