/*
 * Holds one brand's id and name, both nullable and defaulting to empty.
 */
package com.lorbevel.esell.mobile.model.master

data class Brand(
    val id: String? = "",
    val name: String? = ""
)
