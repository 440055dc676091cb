/*
 * Holds one record with 45 nullable fields, each defaulting to an empty string, zero, false or
 * null. Two helpers turn stored numbers into display text. Parcelable is written by hand:
 * writeToParcel and createFromParcel must list the fields in the same order with matching types,
 * so any new or moved field needs the constructor, the write list and the read call changed
 * together.
 */
package com.lorbevel.esell.mobile.model.ledger

import android.databinding.ObservableField
import android.os.Parcel
import android.os.Parcelable
import com.lorbevel.esell.mobile.model.master.UOM
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.parseCommaDouble
import java.text.NumberFormat

data class Data(
        val id: String? = "",

        val name: String? = "",

        val alias: String? = "",

        val editable: Boolean? = false,

        val group: String? = "",

        val group_name: String? = "",

        val cost_rate: Double? = 0.0,

        val quantity: Double? = 0.0,

        val unit: String? = "",

        val default_sales_rate: Double? = 0.0,

        val min_sales_rate: Double? = 0.0,

        val credit_limit: String? = "",

        val discount_percentage: String? = "",

        val tax_percentage: String? = "",

        val tax_percentage_id: Int? = null,

        val phone_no: String? = "",

        val is_taxable: Boolean? = false,

        val current_balance: String? = "",

        val balance: String? = "",

        val currency: String? = "",

        val payment_term: String? = "",

        val emirate: String? = "",

        val taxable: String? = "",

        val trn_no: String? = "",

        val billing_address: String? = "",

        val ledger_group: String? = "",

        val ledger_group_name: String? = "",

        val group_id: String? = "",

        val country: String? = "",

        val email: String? = "",

        val mobile: String? = "",

        val location: String? = "",

        val contact_person: String? = "",

        val part_number: String? = "",

        val description: String? = "",

        val excise_tax: Double? = null,

        val brand_id: Int? = null,

        val brand_name: String? = "",

        val uom: String? = "",

        val uom_id: Int? = null,

        val generic_name: String? = "",

        val arr_uom: List<UOM>? = null,

        val latitude: String? = "",

        val longitude: String? = "",

        val tax_type: String? = ""
) : Parcelable {
    // Builds a new ObservableField on every call, so a field returned earlier is not updated by
    // later calls. A null current_balance passes null to CommonUtils.formatFloor.
    fun getCurrentBalance(): ObservableField<String?> {
        return ObservableField(CommonUtils.formatFloor(current_balance?.parseCommaDouble()))
    }

    // Uses the default locale with exactly two fraction digits. For example, quantity 3.0 gives
    // "3.00", and 1234.567 gives "1,234.57" where the locale groups with commas.
    fun getQuantity_2(): String {
        val numberFormat = NumberFormat.getInstance()
        numberFormat.setMaximumFractionDigits(2)
        numberFormat.setMinimumFractionDigits(2)


        return numberFormat.format(quantity)
    }

    /**
     * Every field is written with writeValue, in constructor order, and read back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag before each value, so nulls and mixed types read back
        // correctly. The UOM elements of arr_uom also go through writeValue.
        listOf(
                id, name, alias, editable, group, group_name, cost_rate, quantity, unit,
                default_sales_rate, min_sales_rate, credit_limit, discount_percentage, tax_percentage, tax_percentage_id, phone_no, is_taxable, current_balance,
                balance, currency, payment_term, emirate, taxable, trn_no, billing_address, ledger_group, ledger_group_name,
                group_id, country, email, mobile, location, contact_person, part_number, description, excise_tax,
                brand_id, brand_name, uom, uom_id, generic_name, arr_uom, latitude, longitude, tax_type
        ).forEach { parcel.writeValue(it) }
    }

    // Zero marks that the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Data {
            // Each call to r reads the next value, using this class's loader so that objects
            // inside the list can be resolved.
            val r = { parcel.readValue(Data::class.java.classLoader) }
            // Kotlin evaluates arguments left to right, so each r() takes the next parcel slot.
            // Each cast must match the type written at that position, such as Double for the
            // seventh (cost_rate); otherwise it throws ClassCastException.
            return Data(
                r() as String?, r() as String?, r() as String?, r() as Boolean?, r() as String?,
                r() as String?, r() as Double?, r() as Double?, r() as String?, r() as Double?,
                r() as Double?, r() as String?, r() as String?, r() as String?, r() as Int?,
                r() as String?, r() as Boolean?, r() as String?, r() as String?, r() as String?,
                r() as String?, r() as String?, r() as String?, r() as String?, r() as String?,
                r() as String?, r() as String?, r() as String?, r() as String?, r() as String?,
                r() as String?, r() as String?, r() as String?, r() as String?, r() as String?,
                r() as Double?, r() as Int?, r() as String?, r() as String?, r() as Int?,
                r() as String?, r() as List<UOM>?, r() as String?, r() as String?, r() as String?)
        }

        /**
         * Returns an array of empty slots for the platform to fill.
         */
        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
