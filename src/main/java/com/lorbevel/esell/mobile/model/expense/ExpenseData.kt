/*
 * Holds the list of payment modes inside an expense response.
 */
package com.lorbevel.esell.mobile.model.expense

data class ExpenseData(
    val payment_mode: List<PaymentMode>? = null
)
