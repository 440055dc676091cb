/*
 * Identifies a voucher to print; by default it is not receipt-only and has zero receipt totals.
 */
package com.lorbevel.esell.mobile.model.home

data class PrintVoucher(
        val voucherId: String,
        val type: String,
        val isReceiptOnly: Boolean = false,
        val receiptData: ReceiptData = ReceiptData(grantTotal = 0.0)
)
