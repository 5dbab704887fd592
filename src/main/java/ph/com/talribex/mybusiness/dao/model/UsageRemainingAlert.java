/*
 * Stores one remaining-usage alert as a DBFlow BaseModel: a row id, the linked account, an amount
 * in valueByMb and a uom string.
 */
package ph.com.talribex.mybusiness.dao.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UsageRemainingAlert extends BaseModel {
    private long id;
    /**
     * Package-private rather than private, so code in this package can read and set it directly
     * without the accessors.
     */
    Account account;

    private double valueByMb;

    private String uom;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getValueByMb() {
        return valueByMb;
    }

    public void setValueByMb(double valueByMb) {
        this.valueByMb = valueByMb;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
