/*
 * Builds view models for ViewModelProvider by looking up the requested class in the map of
 * providers given at construction. Lookup is by exact class, and create throws when no provider is
 * registered under it.
 */
package com.lorbevel.esell.mobile.event;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates each view model from the provider registered for its class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("No view model registered for " + modelClass);
        }
        // The unchecked cast holds only if the provider stored under a class returns an instance
        // of that class.
        return (T) creator.get();
    }
}
