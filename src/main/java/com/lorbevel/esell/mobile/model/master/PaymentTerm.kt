/*
 * Holds a payment term's id, name and days, all as nullable strings.
 */
package com.lorbevel.esell.mobile.model.master

data class PaymentTerm(
    val id: String? = "",
    val name: String? = "",
    val days: String? = ""
)
