/*
 * Prepaid wifi feature identifiers. Each constant carries the string code that getFeature returns.
 */
package ph.com.talribex.mybusiness.landing.paymentoptions;

public enum PrepaidWifiFeatures {

    NONE("NONE"),
    VIU("FEAT_VIU"),
    LOAD_ACTIVATION("FEAT_LOAD_ACTIVATION");

    private final String feature;

    PrepaidWifiFeatures(String feature) {
        this.feature = feature;
    }

    public String getFeature() {
        return feature;
    }
}
