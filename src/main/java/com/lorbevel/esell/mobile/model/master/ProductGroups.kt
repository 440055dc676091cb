/*
 * Holds a product group's id and name as nullable strings that default to empty.
 */
package com.lorbevel.esell.mobile.model.master

data class ProductGroups (
    val id : String? = "",
    val name : String? = ""

)
