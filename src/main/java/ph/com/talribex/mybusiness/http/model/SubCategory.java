package ph.com.talribex.mybusiness.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One voucher kind within a category, with its variants. Passed between screens as Gson JSON.
 */
public class SubCategory {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    @SerializedName("variants")
    private List<Variant> variants;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public List<Variant> getVariants() {
        return variants;
    }
}
