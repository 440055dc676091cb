/*
 * Serves as the abstract base for screen view models, holding a typed result event, a loading
 * event, per-screen toolbar state and visible and loaded flags. The shared and master-data-refresh
 * view models are not created here. Callers must inject them through the setters, and they stay
 * null until then.
 */
package com.lorbevel.esell.mobile.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;

public abstract class BaseViewModel<T> extends ViewModel {

    public SharedViewModel sharedViewModel;

    public RefreshMasterDataViewModel refreshMasterDataViewModel;

    /**
     * Starts true, while loaded starts false, so a new instance counts as visible but not yet
     * loaded.
     */
    private boolean visible = true;

    private final SingleLiveEvent<ApiResponse<T>> result = new SingleLiveEvent<>();

    private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    private final SingleLiveEvent<Boolean> errorEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Boolean> emptyEvent = new SingleLiveEvent<>();

    private final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();

    private final MutableLiveData<Boolean> contentVisible = new MutableLiveData<>();

    /**
     * Each base instance builds its own toolbar model with new, so the toolbar model's lifetime
     * follows this object rather than a ViewModel store.
     */
    private final ToolbarPropertiesViewModel toolbarProperties = new ToolbarPropertiesViewModel();

    private boolean loaded;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns the same event instance on every call; subclasses publish their ApiResponse of T
     * through it.
     */
    public SingleLiveEvent<ApiResponse<T>> getResult() {
        return result;
    }

    public SingleLiveEvent<Boolean> getLoading() {
        return loading;
    }

    public ToolbarPropertiesViewModel getToolbarProperties()
    {
        return toolbarProperties;
    }


    public SharedViewModel getSharedViewModel() {
        return sharedViewModel;
    }

    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    public void setRefreshMasterDataViewModel(RefreshMasterDataViewModel refreshMasterDataViewModel) {
        this.refreshMasterDataViewModel = refreshMasterDataViewModel;
    }

    public RefreshMasterDataViewModel getRefreshMasterDataViewModel() {
        return refreshMasterDataViewModel;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }


}
