/*
 * Immutable event linking an SDK transaction id to an ErrorMessage, and both are handed back
 * unchanged by the ProtocolErrorEvent getters.
 */
package com.adyen.threeds2.internal.events;

import com.adyen.threeds2.ErrorMessage;
import com.adyen.threeds2.ProtocolErrorEvent;

import strings.encoded.table.StringTable;

public final class ProtocolErrorEventData implements ProtocolErrorEvent {

    private final String sdkTransactionId;
    private final ErrorMessage errorMessage;

    public ProtocolErrorEventData(String sdkTransactionId, ErrorMessage errorMessage) {
        this.sdkTransactionId = sdkTransactionId;
        this.errorMessage = errorMessage;
    }

    @Override
    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getSDKTransactionID() {
        return sdkTransactionId;
    }

    @Override
    public String toString() {
        // The nested ErrorMessage is appended through its own toString, so an ErrorMessageData
        // shows all four of its fields inside this text.
        return StringTable.get(642) + getSDKTransactionID() +
                StringTable.get(643) + getErrorMessage();
    }

}
