package com.lorbevel.esell.mobile.model.report

/**
 * One user (salesman) row of the users list.
 */
data class Data(
    val id: String? = "",
    val name: String? = ""
)
