package com.lorbevel.esell.mobile.view.fragment.inventory.voucher;

import a.b.c_2;

/**
 * One shared factory instance, but each createViewModel call still returns a new
 * InventoryVoucherViewModel.
 */
public final class InventoryVoucherViewModelFactory implements c_2 {
    @Override
    public Object b() {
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
