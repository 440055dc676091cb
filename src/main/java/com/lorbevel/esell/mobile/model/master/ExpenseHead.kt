/*
 * Holds an expense head's id and name, both nullable and defaulting to empty.
 */
package com.lorbevel.esell.mobile.model.master

data class ExpenseHead(
    val id: String? = "",
    val name: String? = ""
)
