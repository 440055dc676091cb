package com.lorbevel.esell.mobile.model.sales

/**
 * Reply of the allocatables call: the party's open invoices.
 */
data class AllocatableResponse(
    val data: ArrayList<AllocatableData>? = null
)
