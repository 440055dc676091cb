/*
 * Wraps the outcome of one API call: a status, the decoded data and any Throwable. When an error
 * is given, the constructor turns it into a readable errors text and a code, reading localized
 * strings through the app context. For HTTP failures it parses the error body with Gson into
 * ErrorResponse to pick up its code, description and per-field details. getMessage exposes the
 * errors text and getErrors the parsed details.
 */
package com.lorbevel.esell.mobile.api.callback;

import android.content.Context;
import android.text.TextUtils;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.ESellApp;
import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

public final class ApiResponse<T> {
    private final int status;

    private final T data;

    private final Throwable error;

    /**
     * Holds the error code text: a network or malformed-JSON code string, or the status value from
     * an HTTP error body; it stays empty otherwise.
     */
    private String message;

    /**
     * Human-readable error text returned by getMessage; empty when error is null, otherwise at
     * least the unknown-error string.
     */
    private String errors;

    private ErrorsDetails errorDetails;

    public ApiResponse(int status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
        message = "";
        errors = "";

        //check for error
        if (error != null) {
            Context context = ESellApp.holder.getAppContext();
            errors = context.getString(R.string.unknownError);

            // SocketTimeoutException and MalformedJsonException are both IOExceptions, so they
            // must be tested before the IOException branch or they would get the generic network
            // text.
            if (error instanceof SocketTimeoutException) {
                errors = context.getString(R.string.requestTimeOutError);
                message = context.getString(R.string.networkErrorCode);
            } else if (error instanceof MalformedJsonException) {
                errors = context.getString(R.string.responseMalformedJson);
                message = context.getString(R.string.errorCodeMalformedJson);
            } else if (error instanceof IOException) {
                errors = context.getString(R.string.networkError);
                message = context.getString(R.string.networkErrorCode);
            } else if (error instanceof HttpException) {
                try {
                    ResponseBody errorBody = ((HttpException) error).response().errorBody();
                    // Gson returns null for a null body string, so a missing error body yields a
                    // null errorResponse.
                    ErrorResponse errorResponse = (ErrorResponse) new Gson().fromJson(errorBody != null ? errorBody.string() : null, ErrorResponse.class);

                    if (errorResponse != null)
                        errorDetails = errorResponse.getErrors();

                    // With a null errorResponse this call throws, and the catch below leaves
                    // errors at the unknown-error text.
                    if (!TextUtils.isEmpty(errorResponse.getErrorCode())) {
                        message = errorResponse.getErrorCode();
                    }

                    if (!TextUtils.isEmpty(errorResponse.getErrorDescription())) {
                        errors = errorResponse.getErrorDescription();
                    }
                } catch (Exception ex) {
                    errors = context.getString(R.string.unknownError);
                }
            }
        }

    }

    /**
     * @return status
     */
    public final int getStatus() {
        return status;
    }

    /**
     * @return data
     */
    public final T getData() {
        return data;
    }

    /**
     * @return error
     */
    public final Throwable getError() {
        return error;
    }

    /**
     * @return errors string
     */
    public final String getMessage() {
        return errors;
    }

    /**
     * @return errors object
     */
    public final ErrorsDetails getErrors() {
        return errorDetails;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ApiResponse) {
            ApiResponse<?> response = (ApiResponse<?>) other;
            // message, errors and errorDetails are left out, so two responses with equal status,
            // data and error are equal; Intrinsics.areEqual is the null-safe equality from the
            // Kotlin runtime.
            return status == response.status && Intrinsics.areEqual(this.data, response.data) && Intrinsics.areEqual(this.error, response.error);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int errorHash = 0;
        // Combines the same three fields as equals with a 31 multiplier, e.g. status 200 with null
        // data and error gives (200*31 + 0)*31 + 0 = 192200.
        int result = status * 31;
        int dataHash = data != null ? data.hashCode() : 0;
        result = (result + dataHash) * 31;
        if (error != null) {
            errorHash = error.hashCode();
        }

        return result + errorHash;
    }

    @Override
    public String toString() {
        return "ApiResponse(status=" + status + ", data=" + data + ", error=" + error + ")";
    }
}
