// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.network;

/**
 * The request methods used: GET sends no body, POST must send one.
 */
public enum HttpMethod {
    GET,
    POST;

    static boolean allowsBody(HttpMethod method) {
        return method == POST;
    }

    static boolean requiresBody(HttpMethod method) {
        return method == POST;
    }
}
