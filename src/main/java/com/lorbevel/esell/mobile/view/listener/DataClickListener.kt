package com.lorbevel.esell.mobile.view.listener

import com.lorbevel.esell.mobile.model.ledger.Data

/**
 * Receives a click on a ledger row's detail area; the row's data may be null.
 */
interface DataClickListener {
    fun onDataClick(item: Data?)
}
