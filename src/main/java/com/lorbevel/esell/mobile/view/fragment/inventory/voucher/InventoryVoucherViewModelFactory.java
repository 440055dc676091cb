/*
 * Gives Dagger new InventoryVoucherViewModel instances with no dependencies: the single shared
 * factory from getInstance() creates a fresh view model on each get() call.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.voucher;

import dagger.internal.Factory;

public final class InventoryVoucherViewModelFactory implements Factory {
    @Override
    public Object get() {
        return this.createViewModel();
    }

    public final InventoryVoucherViewModel createViewModel() {
        return new InventoryVoucherViewModel();
    }

    public static InventoryVoucherViewModelFactory getInstance() {
        return INSTANCE;
    }

    private static final InventoryVoucherViewModelFactory INSTANCE = new InventoryVoucherViewModelFactory();
}
