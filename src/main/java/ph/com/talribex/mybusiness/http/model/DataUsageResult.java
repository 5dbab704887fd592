/*
 * Bundles the parsed data-usage figures: a total, a volume boost, a main plan and a list of promo
 * entries, plus a nickname and a response date kept as a long. The home-surf and go-surf getters
 * have no fields of their own. They search the promo list by entry id, so they only find something
 * after setPromos has received entries with those ids.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataUsageResult implements Serializable {

    @SerializedName(KEY_VOLUME_BOOST)
    private DataUsageData volumeBoost;

    @SerializedName(KEY_TOTAL)
    private DataUsageData total;

    @SerializedName(KEY_MAIN_PLAN)
    private DataUsageData mainPlan;

    /**
     * Static, so Gson does not map these; they only supply key strings for the annotations above
     * and for the promo lookups.
     */
    private static final transient String KEY_GOSURF = "gosurf";
    private static final transient String KEY_HOMESURF = "homesurf";
    private static final transient String KEY_VOLUME_BOOST = "volume_boost";
    private static final transient String KEY_TOTAL = "total";
    private static final transient String KEY_MAIN_PLAN = "main_plan";

    private String nickName;
    private List<DataUsageData> promos;
    private long responseDate;

    public List<DataUsageData> getPromos() {
        // When promos is unset, each call returns a new empty list, so anything added to it is not
        // stored.
        return promos == null ? new ArrayList<>() : promos;
    }

    public void setPromos(List<DataUsageData> promos) {
        this.promos = promos;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public DataUsageData getHomeSurf() {
        return getDataUsageData(KEY_HOMESURF);
    }

    public DataUsageData getGoSurf() {
        return getDataUsageData(KEY_GOSURF);
    }

    public DataUsageData getVolumeBoost() {
        return volumeBoost;
    }

    public void setVolumeBoost(DataUsageData volumeBoost) {
        this.volumeBoost = volumeBoost;
    }

    public DataUsageData getMainPlan() {
        return mainPlan;
    }

    public void setMainPlan(DataUsageData mainPlan) {
        this.mainPlan = mainPlan;
    }

    public DataUsageData getTotal() {
        return total;
    }

    public void setTotal(DataUsageData total) {
        this.total = total;
    }

    /**
     * Linear scan that returns the first promo whose id equals the key, or null when nothing
     * matches or promos is null. Every entry needs a non-null id, which the deserializer provides
     * by turning a missing "key" into "".
     */
    private DataUsageData getDataUsageData(String key) {

        DataUsageData usageData = null;

        if (promos != null) {
            Iterator<DataUsageData> iterator = promos.iterator();
            while (iterator.hasNext()) {
                DataUsageData usageData1 = iterator.next();
                if (usageData1.getId().equals(key)) {
                    usageData = usageData1;
                    break;
                }
            }
        }

        return usageData;
    }

    public long getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(long responseDate) {
        this.responseDate = responseDate;
    }
}
