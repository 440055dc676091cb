/*
 * Product group list reply with count, message and status. Data defaults to null.
 */
package com.lorbevel.esell.mobile.model.ledger

data class ProductGroupsResponse(
    val data: List<ProductGroup>? = null,
    val count: Int = 0,
    val msg: String? = "",
    val status: String? = "",
)
