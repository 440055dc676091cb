package com.lorbevel.esell.mobile.model.sales

import android.databinding.ObservableField

/**
 * An open invoice a receipt or payment can be allocated to. The observable fields hold what the
 * user enters on the allocation row; they are not part of the server's JSON.
 */
data class AllocatableData(
    val voucher_id: Int? = null,
    val voucher_item_id: Int? = null,
    val voucher_no: Int? = null,
    val voucher_type: String? = "",
    val voucher_date: String? = "",
    val voucher_value: String? = "",
    val balance: String? = "",
    val allocated: String? = "",
    val discount: String? = "",
    val ledger_id: String? = "",
    val allocationBalance: Double? = null
) {
    @Transient
    val allocatedAmount = ObservableField<String>("")

    @Transient
    val discountAmount = ObservableField<String>("")

    @Transient
    val isAllocated = ObservableField<Boolean>(false)

    /**
     * The balance as the row shows it; made on first read, after Gson has filled balance.
     */
    @delegate:Transient
    val balance_2: ObservableField<String> by lazy { ObservableField<String>(balance) }
}
