/*
 * Wraps a list of Data with a count, message and status.
 */
package com.lorbevel.esell.mobile.model.sales

data class VoucherResponse(
	val data: List<Data>? = null,
	val count: Int = 0,
	val msg: String? = "",
	val status: String? = ""
)
