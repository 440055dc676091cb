/*
 * Adds no state or behaviour beyond what BaseViewModel provides.
 */
package com.lorbevel.esell.mobile.view.fragment.inventory.voucher;

import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;

public final class InventoryVoucherViewModel extends BaseViewModel<Object> {
}
