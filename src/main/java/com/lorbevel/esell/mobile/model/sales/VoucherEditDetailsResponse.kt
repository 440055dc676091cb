package com.lorbevel.esell.mobile.model.sales

/**
 * Reply of the voucher edit-details call.
 */
data class VoucherEditDetailsResponse(
    val data: VoucherEditData? = null
)
