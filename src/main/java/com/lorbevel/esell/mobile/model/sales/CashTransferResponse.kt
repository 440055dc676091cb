package com.lorbevel.esell.mobile.model.sales

/**
 * Reply of the cash-in-hand call: the salesman's cash balance as text.
 */
data class CashTransferResponse(
    val balance: String? = ""
)
