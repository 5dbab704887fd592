/*
 * Immutable value object that pairs an SDK transaction id with a transaction status string and
 * exposes both unchanged through CompletionEvent.
 */
package com.adyen.threeds2.internal.events;

import com.adyen.threeds2.CompletionEvent;

import strings.encoded.table.StringTable;

public final class CompletionEventData implements CompletionEvent {

    private final String sdkTransactionId;
    private final String transactionStatus;

    public CompletionEventData(String sdkTransactionId, String transactionStatus) {
        this.sdkTransactionId = sdkTransactionId;
        this.transactionStatus = transactionStatus;
    }

    @Override
    public String getSDKTransactionID() {
        return sdkTransactionId;
    }

    @Override
    public String getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public String toString() {
        // Joins labels from the string table with the two values. A null value appears as the text
        // null through string concatenation.
        return StringTable.get(636) + getSDKTransactionID() +
                StringTable.get(637) + getTransactionStatus();
    }

}
