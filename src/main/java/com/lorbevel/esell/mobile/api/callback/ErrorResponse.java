/*
 * Gson target for an HTTP error body: the JSON keys status, errors and msg fill errorCode, errors
 * and errorDescription, and any key missing from the body leaves its field null. equals, hashCode
 * and toString cover all three fields.
 */
package com.lorbevel.esell.mobile.api.callback;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
    @SerializedName("status")
    private String errorCode;

    @SerializedName("errors")
    private ErrorsDetails errors;

    public final String getErrorCode() {
        return errorCode;
    }

    public final ErrorsDetails getErrors() {
        return errors;
    }

    public final String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Declared after the getters, but Gson maps it by the msg key regardless of its position.
     */
    @SerializedName("msg")
    private String errorDescription;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof ErrorResponse) {
            ErrorResponse response = (ErrorResponse) obj;

            if (Intrinsics.areEqual(errorCode, response.errorCode)
                    && Intrinsics.areEqual(errors, response.errors)
                    && Intrinsics.areEqual(errorDescription, response.errorDescription))
                return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String errorCode = this.errorCode;
        // Each null field counts as 0, and the running total is multiplied by 31 before the next
        // field is added.
        int result = (errorCode != null ? errorCode.hashCode() : 0) * 31;
        ErrorsDetails errors = this.errors;
        result = (result + (errors != null ? errors.hashCode() : 0)) * 31;
        String errorDescription = this.errorDescription;
        return result + (errorDescription != null ? errorDescription.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ErrorResponse(errorCode=" + this.errorCode + ", errors=" + this.errors + ", errorDescription=" + this.errorDescription + ")";
    }
}
