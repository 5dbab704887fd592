package ph.com.talribex.mybusiness.dao.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * DBFlow model: an alert raised once the given percent of the data quota is used. account is
 * package-private, as in UsageRemainingAlert, so UsagePercentAlert_Table reads and assigns it.
 */
public class UsagePercentAlert extends BaseModel {
    private long id;
    Account account;

    private double percent;

    private boolean enabled;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
