/*
 * Holds one sales record with mostly nullable fields, whose defaults are either null or an empty
 * string, and a required items value. Its getters turn the raw numeric strings into display text
 * through parseDoubleOrZero and CommonUtils.formatFloor. Each getter wraps its text in a new
 * ObservableField on every call, so the result is a snapshot of the current value.
 */
package com.lorbevel.esell.mobile.model.sales

import android.databinding.ObservableField
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.parseDoubleOrZero

data class Data(
        val balance: String? = null,
        val currency_code: String? = null,
        val customer: String? = null,
        val date: String? = null,
        val grand_total: String? = null,
        val have_any_active_returns: Boolean? = null,
        val id: Int? = null,
        val invoice_no: Int? = null,
        val is_allocated: Boolean? = null,
        val is_audited: Boolean? = null,
        val is_cancelled: Boolean? = null,
        val is_cancelable: Boolean? = null,
        val is_posted: Boolean? = null,
        val is_returnable: Boolean? = null,
        val overdue: String? = null,
        val payment_status: String? = null,
        val vat_amount: String? = null,
        val vendor: String? = null,
        val amount: String? = null,
        val narration: String? = null,
        val voucher_no: Int? = null,
        val prefix:String? = "",
        val exchange_rate:Double? = null,
        val total_amount: Double? = null,
        val excise_total: Double? = null,
        val invoice_id:String? = "",
        val from:String? = "",
        val to:String? = "",
        val notes:String? = "",
        val outlet:Int? = null,
        val is_invoiced: String? = "",
        val salesman_id:Int? = null,
        val salesman:String? = "",
        val items: Items,
        val status: String? = null
) {
    fun getVATAmount(): ObservableField<String> {
        // A null vat_amount skips parsing and formatting and yields "0.00"; otherwise the string
        // is parsed to a Double before formatting.
        val str = vat_amount?.let { CommonUtils.formatFloor(it.parseDoubleOrZero()) } ?: "0.00"
        return ObservableField<String>(str)
    }

    fun getTotal(): ObservableField<String> {
        val str = grand_total?.let { CommonUtils.formatFloor(it.parseDoubleOrZero()) } ?: "0.00"
        return ObservableField<String>(str)
    }

    /**
     * The amount property already generates a JVM getter named getAmount with no parameters, so
     * this method needs a different JVM name to avoid a declaration clash.
     */
    @JvmName("getAmount_2")
    fun getAmount(): ObservableField<String> {
        val str = amount?.let { CommonUtils.formatFloor(it.parseDoubleOrZero()) } ?: "0.00"
        return ObservableField<String>(str)
    }

    fun getVoucherNo(): ObservableField<String> {
        // A null voucher_no falls back to the same "0.00" text used by the amount getters.
        val str = voucher_no?.let { it.toString() } ?: "0.00"
        return ObservableField<String>(str)
    }
}
