package ph.com.talribex.mybusiness.landing.temp;

import com.google.gson.annotations.SerializedName;

/**
 * One add-on promo as read from the asset add-ons_promos.json. The price is printed after "Php "
 * and the validity is a number of days.
 */
public class AddOns {

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private String price;

    @SerializedName("validity")
    private int validity;

    /**
     * Icon address that Glide loads.
     */
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getValidity() {
        return validity;
    }

    public String getUrl() {
        return url;
    }
}
