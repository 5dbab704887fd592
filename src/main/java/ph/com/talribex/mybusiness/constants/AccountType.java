/*
 * String labels for the two account billing types, postpaid and prepaid.
 */
package ph.com.talribex.mybusiness.constants;

public class AccountType {
    public static final String POSTPAID = "POSTPAID";
    public static final String PREPAID = "PREPAID";

    private AccountType() {
    }
}
