package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of GET v2/account/vouchers "results".
 */
public class VoucherCategory {

    @SerializedName("sub_categories")
    private List<SubCategory> subCategories;

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }
}
