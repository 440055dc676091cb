/*
 * Fetches master data through the injected repository using the current session token. It exposes
 * the loading state and the response as two single-fire events that observers read once.
 */
package com.lorbevel.esell.mobile.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.master.MasterResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.google.gson.JsonObject;

public final class RefreshMasterDataViewModel extends ViewModel {
    private final SingleLiveEvent<ApiResponse<MasterResponse>> masterData;

    private final SingleLiveEvent<Boolean> loading;
    private final SalesRequest productsRepository;

    public RefreshMasterDataViewModel(SalesRequest productsRepository) {
        masterData = new SingleLiveEvent<>();
        loading = new SingleLiveEvent<>();

        this.productsRepository = productsRepository;
    }

    public final  SingleLiveEvent<ApiResponse<MasterResponse>> getMasterData() {
        return masterData;
    }

    public final SingleLiveEvent<Boolean> getLoading() {
        return loading;
    }

    /**
     * The callback order drives loading: onStart sets it true, onResponse sets it false and then
     * publishes the result, and onFinish sets it false again. As a result, loading is already off
     * when observers receive the data.
     */
    public final void refresh() {
        String token = UserSession.INSTANCE.getToken();
        // A missing token is sent as an empty string instead of null.
        if (token == null) {
            token = "";
        }
        // Sends an empty JSON object as the request body; the anonymous callback accepts a raw
        // ApiResponse and stores it in the typed event without a check.
        productsRepository.fetchMasterData(token, new JsonObject(), (new ApiCallback() {
            @Override
            public void onStart() {
                getLoading().setValue(true);
            }

            @Override
            public void onFinish() {
                getLoading().setValue(false);
            }

            @Override
            public void onResponse(ApiResponse result) {
                getLoading().setValue(false);
                getMasterData().setValue(result);
            }
        }));
    }
}
