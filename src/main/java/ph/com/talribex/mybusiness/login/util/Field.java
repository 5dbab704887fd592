package ph.com.talribex.mybusiness.login.util;

/**
 * Enum that represents the reset available types
 */
public enum Field {
    /**
     * Declaration order fixes ordinal() and values() order.
     */
    EMAIL,
    MOBILE_NO
}
