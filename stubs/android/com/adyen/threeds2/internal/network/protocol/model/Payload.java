// Stand-in for a 3-D Secure 2 SDK internal class, written for this project from its callers in src/main/java.
package com.adyen.threeds2.internal.network.protocol.model;

/**
 * A message model that background network tasks hand back.
 */
public interface Payload {
}
