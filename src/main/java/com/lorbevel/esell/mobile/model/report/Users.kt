/*
 * Wraps an optional list of Data, which is null unless one is given.
 */
package com.lorbevel.esell.mobile.model.report

data class Users(
    val data: ArrayList<Data>? = null
)
