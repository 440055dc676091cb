/*
 * Groups the master lists carried by MasterResponse; each defaults to null, so a missing list
 * stays distinct from an empty one.
 */
package com.lorbevel.esell.mobile.model.master

data class Data(
    val currencies: List<Currencies>? = null,
    val countries: List<Countries>? = null,
    val emirates: List<Emirates>? = null,
    val product_groups: List<ProductGroups>? = null,
    val uom: List<UOM>? = null,
    val tax_percentage: List<TaxPercentage>? = null,
    val expense_heads: List<ExpenseHead>? = null,
    val generic: List<Generic>? = null,
    val payment_term: List<PaymentTerm>? = null,
    val brand: List<Brand>? = null
)
