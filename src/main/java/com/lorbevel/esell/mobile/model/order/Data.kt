/*
 * Holds an order's header fields and its item record. Every field is optional except items, which
 * must be supplied.
 */
package com.lorbevel.esell.mobile.model.order

data class Data(
    val id: Int? = null,
    val order_date: String? = "",
    val salesman: String? = "",
    val salesman_id: Int? = null,
    val customer: String? = "",
    val customer_id: Int? = null,
    val notes: String? = "",
    val outlet: Int? = null,
    val is_invoiced: Boolean? = null,
    val items: Items
)
