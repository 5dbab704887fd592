/*
 * Immutable runtime error event that holds an error code string and a message string and returns
 * both unchanged.
 */
package com.adyen.threeds2.internal.events;

import com.adyen.threeds2.RuntimeErrorEvent;

import strings.encoded.table.StringTable;

public final class RuntimeErrorEventData implements RuntimeErrorEvent {

    private final String errorCode;
    private final String errorMessage;

    public RuntimeErrorEventData(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Joins two labels from the string table with the code and the message. A null value
        // appears as the text null.
        return StringTable.get(644) + getErrorCode() +
                StringTable.get(645) + getErrorMessage();
    }

}
