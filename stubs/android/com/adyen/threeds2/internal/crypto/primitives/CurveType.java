// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.crypto.primitives;

/**
 * A named elliptic curve: its JWK name and the JDK's name for it.
 */
public enum CurveType {
    P256("P-256", "secp256r1");

    private final String name;
    private final String jdkName;

    CurveType(String name, String jdkName) {
        this.name = name;
        this.jdkName = jdkName;
    }

    public String getName() {
        return name;
    }

    String getJdkName() {
        return jdkName;
    }

    public static CurveType forName(String name) {
        for (CurveType curve : values()) {
            if (curve.name.equals(name)) {
                return curve;
            }
        }
        throw new IllegalArgumentException("Unknown curve: " + name);
    }
}
