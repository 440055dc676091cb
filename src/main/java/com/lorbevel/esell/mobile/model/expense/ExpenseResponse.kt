/*
 * Expense reply with a count, message, status and payment-mode data.
 */
package com.lorbevel.esell.mobile.model.expense

data class ExpenseResponse(
    val count: Int = 0,
    val msg: String? = "",
    val status: String? = "",
    val data: ExpenseData? = null
)
