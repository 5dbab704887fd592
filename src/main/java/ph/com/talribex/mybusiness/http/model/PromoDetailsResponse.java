/*
 * Wraps one PromoDetailData from the JSON "results" key, exposed as promoDetail; the getter
 * returns null if that key is absent.
 */
package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

public class PromoDetailsResponse {

    @SerializedName("results")
    PromoDetailData promoDetail;

    public PromoDetailData getPromoDetail() {
        return promoDetail;
    }

    public void setPromoDetail(PromoDetailData promoDetail) {
        this.promoDetail = promoDetail;
    }
}
