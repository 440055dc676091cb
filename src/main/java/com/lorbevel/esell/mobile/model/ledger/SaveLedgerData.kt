/*
 * Payload of SaveLedgerResponse: name and ledger_id, both defaulting to empty strings.
 */
package com.lorbevel.esell.mobile.model.ledger

data class SaveLedgerData(
    val name: String? = "",
    val ledger_id: String? = "",
)
