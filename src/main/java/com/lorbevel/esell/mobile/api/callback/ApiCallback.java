package com.lorbevel.esell.mobile.api.callback;

/**
 * Callback for one request, called as onStart, onResponse, then onFinish.
 */
public interface ApiCallback<T> {
    /**
     * Called before a request is started.
     */
    void onStart();

    /**
     * Called when a response was received.
     */
    void onResponse(ApiResponse<? extends T> response);

    /**
     * Called when a request has finished.
     */
    void onFinish();
}
