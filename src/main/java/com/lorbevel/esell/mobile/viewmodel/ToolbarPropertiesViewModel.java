/*
 * Carries toolbar state for one screen. The title, back-button visibility and action icon are
 * persistent LiveData, while add, refresh and back press are single-fire events that observers
 * react to once.
 */
package com.lorbevel.esell.mobile.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;

public final class ToolbarPropertiesViewModel extends ViewModel {

    private final SingleLiveEvent<Boolean> addEvent;
    private final SingleLiveEvent<Void> refreshEvent;
    private final SingleLiveEvent<Boolean> backPressed = new SingleLiveEvent<>();
    private final MutableLiveData<String> title;
    private final MutableLiveData<Boolean> backVisible;
    private final MutableLiveData<Integer> icon;

    public ToolbarPropertiesViewModel() {
        addEvent = new SingleLiveEvent<>();
        refreshEvent = new SingleLiveEvent<>();
        title = new MutableLiveData<>();
        backVisible = new MutableLiveData<>();
        icon = new MutableLiveData<>();
        // The icon defaults to the add drawable, so observers see that icon unless a screen
        // replaces it.
        icon.setValue(R.drawable.ic_add);
    }

    public  SingleLiveEvent<Boolean> getAddEvent() {
        return this.addEvent;
    }

    public  SingleLiveEvent<Void> getRefreshEvent() {
        return this.refreshEvent;
    }

    public SingleLiveEvent<Boolean> getBackPressed() {
        return this.backPressed;
    }

    public MutableLiveData<String> getTitle() {
        return this.title;
    }

    public MutableLiveData<Boolean> getBackVisible() {
        return this.backVisible;
    }

    public MutableLiveData<Integer> getIcon() {
        return this.icon;
    }

    public void notifyAdd() {
        // The value is always true; it only marks that an add was requested.
        this.addEvent.setValue(true);
    }

    public void triggerRefresh() {
        // refreshEvent is typed Void, so call() signals the refresh with no payload.
        this.refreshEvent.call();
    }
}
