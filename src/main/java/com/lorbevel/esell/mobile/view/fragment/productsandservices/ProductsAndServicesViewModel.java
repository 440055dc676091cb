/*
 * View model for the products and services container screen; it holds the preference store only to
 * answer whether the stored access type grants admin access.
 */
package com.lorbevel.esell.mobile.view.fragment.productsandservices;

import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsAndServicesViewModel extends BaseViewModel<Object> {
    private final PreferenceStore prefHelper;

    public ProductsAndServicesViewModel(PreferenceStore prefHelper) {
        super();

        this.prefHelper = prefHelper;
    }

    public final boolean isAdminAccess() {
        // Exact, null-safe comparison; a missing access type returns false.
        return Intrinsics.areEqual(this.prefHelper.getAccessType(), "CA");
    }
}
