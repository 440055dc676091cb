/*
 * Factory for a view model with no dependencies. create() hands back one shared factory, while
 * each get() or createViewModel() builds a new view model.
 */
package com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.itemlisting;

import dagger.internal.Factory;

/**
 * Creates a NewReceiptItemListingViewModel on each call.
 */
public final class NewReceiptItemListingViewModelFactory implements Factory {
    private static final NewReceiptItemListingViewModelFactory INSTANCE = new NewReceiptItemListingViewModelFactory();

    @Override
    public Object get() {
        return createViewModel();
    }

    public NewReceiptItemListingViewModel createViewModel() {
        return new NewReceiptItemListingViewModel();
    }

    /**
     * Returns the single INSTANCE; the factory holds nothing per call.
     */
    public static NewReceiptItemListingViewModelFactory create() {
        return INSTANCE;
    }
}
