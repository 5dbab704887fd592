/*
 * Modem address strings keyed by modem model; all three hold the same value, so comparing against
 * one also matches the others.
 */
package ph.com.talribex.mybusiness.constants;

public class ModemIp {
    private ModemIp(){

    }
    public static final String THEBOX = "modem.telco.example/";
    public static final String HUAWEI = "modem.telco.example/";
    public static final String SHANGHAI_BOOST = "modem.telco.example/";
}
