/*
 * Immutable carrier for four error fields: transaction id, code, description and details. The
 * ErrorMessage getters return each field exactly as it was passed to the constructor.
 */
package com.adyen.threeds2.internal.events;

import com.adyen.threeds2.ErrorMessage;

import strings.encoded.table.StringTable;

public final class ErrorMessageData implements ErrorMessage {

    private final String transactionId;
    private final String errorCode;
    private final String errorDescription;
    private final String errorDetails;

    /**
     * Arguments are stored as given without validation, so any of them may be null and the
     * matching getter then returns null.
     */
    public ErrorMessageData(String transactionId, String errorCode, String errorDescription, String errorDetails) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetails = errorDetails;
    }

    @Override
    public String getTransactionID() {
        return transactionId;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String toString() {
        // Concatenates the four values in a fixed order, each preceded by a label from the string
        // table. Null values render as the text null.
        return StringTable.get(638) + getTransactionID() +
                StringTable.get(639) + getErrorCode() +
                StringTable.get(640) + getErrorDescription() +
                StringTable.get(641) + getErrorDetails();
    }

}
