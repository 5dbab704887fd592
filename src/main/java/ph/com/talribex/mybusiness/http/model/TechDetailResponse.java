/*
 * Wraps the list of TechDetailData under the JSON "results" key. The getter returns null rather
 * than an empty list when the key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TechDetailResponse {

    @SerializedName("results")
    List<TechDetailData> techDetailDatas;

    public List<TechDetailData> getTechDetailDatas() {
        return techDetailDatas;
    }

    public void setTechDetailDatas(List<TechDetailData> techDetailDatas) {
        this.techDetailDatas = techDetailDatas;
    }
}
