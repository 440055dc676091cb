/*
 * One payment mode, given as an id string and a name.
 */
package com.lorbevel.esell.mobile.model.expense

data class PaymentMode(
    val id: String? = "",
    val name: String? = ""
)
