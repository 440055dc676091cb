/*
 * Holds one sales line item as a plain data class; every field is nullable, numbers default to
 * null and the three text fields to empty strings.
 */
package com.lorbevel.esell.mobile.model.sales

data class Items(
    val id: Int? = null,
    val order_id: Int? = null,
    val product_id: Int? = null,
    val part_number: String? = "",
    val description: String? = "",
    val quantity: Double? = null,
    val unit_id: Int? = null,
    val unit_label: String? = "",
    val base_unit_id: Int? = null,
    val base_unit_qty: Double? = null,
    val unit_factor: Double? = null,
)
