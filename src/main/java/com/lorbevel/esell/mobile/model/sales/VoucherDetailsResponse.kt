package com.lorbevel.esell.mobile.model.sales

/**
 * Reply carrying one voucher's details for a return.
 */
data class VoucherDetailsResponse(
    val data: VoucherDetails? = null
)
