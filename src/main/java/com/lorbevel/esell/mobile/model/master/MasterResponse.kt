/*
 * Wraps the master Data with a count, a message and a status string.
 */
package com.lorbevel.esell.mobile.model.master

data class MasterResponse(
    val data: Data? = null,
    val count: Int = 0,
    val msg: String? = "",
    val status: String? = ""
)
