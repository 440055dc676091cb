/*
 * Holds an order reply: count, message, status, a Data list and an optional order_id.
 */
package com.lorbevel.esell.mobile.model.order

data class OrderResponse(
    val count: Int=0,
    val msg: String?="",
    val status: String?="",
    val data : List<Data>,
    val order_id: Int?=null
)
