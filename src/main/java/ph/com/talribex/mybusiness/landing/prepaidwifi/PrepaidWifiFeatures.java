/*
 * Prepaid wifi feature options, each carrying the code string returned by getFeature.
 */
package ph.com.talribex.mybusiness.landing.prepaidwifi;

public enum PrepaidWifiFeatures {

    NONE        ("NONE"),
    VIU         ("FEAT_VIU"),
    LOAD_ACTIVATION (  "FEAT_LOAD_ACTIVATION");

    private final String feature;

    PrepaidWifiFeatures(String feature){
        this.feature = feature;
    }

    public String getFeature(){
        return this.feature;
    }
}
