/*
 * String keys naming which identifier an account lookup uses: the account number or the landline
 * number.
 */
package ph.com.talribex.mybusiness.constants;

public class AccountNumIdentifier {

    public static final String ACCOUNT_NUMBER = "ACCOUNT_NUMBER";
    public static final String LANDLINE_NUMBER = "LANDLINE_NUMBER";

    private AccountNumIdentifier(){}
}
