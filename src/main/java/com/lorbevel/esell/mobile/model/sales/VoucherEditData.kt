/*
 * Holds the header fields of a sales voucher plus its item lines, and lets them be passed between
 * Android components by flattening them into a Parcel. writeToParcel emits each property in
 * declaration order, and the Parcel constructor reads them back in exactly that order, so the two
 * must be edited together. CREATOR is the entry point the platform calls to rebuild an instance,
 * and it hands the Parcel to that constructor.
 */
package com.lorbevel.esell.mobile.model.sales

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable, and id is the only var, so it can be set after construction while
 * the rest stay fixed.
 */
data class VoucherEditData (
    val vendor: String? = "",
    val vendor_id: Int? = null,
    val return_no: Int? = null,
    val parent_invoice: Int? = null,
    var id: Int? = null,
    val invoice_no: String? = "",
    val total_amount: Double? = null,
    val excise_total: Double? = null,
    val tax_total: Double? = null,
    val grand_total: Double? = null,
    val payment_term: Int? = null,
    val invoice_date: String? = "",
    val currency: Int? = null,
    val exchange_rate: Double? = null,
    val outlet: Int? = null,
    val customer: String? = "",
    val customer_id: Int? = null,
    val salesman: Int? = null,
    val issue_no: Int? = null,
    val issue_date: String? = "",
    val reference: String? = "",
    val receipt_no: Int? = null,
    val receipt_date: String? = "",
    val transfer_no: Int? = null,
    val transfer_date: String? = "",
    val return_date: String? = "",
    val from_user_id: Int? = null,
    val to_user_id: Int? = null,
    val from_user_name: String? = "",
    val to_user_name: String? = "",
    val lpo: String? = "",
    val notes: String? = "",
    val items: List<VoucherItems>? = null

): Parcelable {
    // Nullable numbers and the item list are stored as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.let {
            // The item count written after the flag decides how many VoucherItems are rebuilt; a
            // flagged list with count 0 becomes an empty ArrayList, which stays distinct from
            // null.
            ArrayList<VoucherItems>().apply { repeat(it.readInt()) { add(VoucherItems.CREATOR.createFromParcel(parcel) as VoucherItems) } }
        }
    )

    override fun describeContents(): Int {
        // Zero means no file descriptors are carried in the parcel.
        return 0
    }

    /**
     * Each line here pairs with one argument of the Parcel constructor; adding, removing or
     * reordering a property on one side only shifts every later read out of step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so strings need no flag; a null
        // string comes back as null rather than the "" default.
        parcel.writeString(vendor)
        // For vendor_id = 42 this writes 1 then 42; for null it writes only 0, and the reader then
        // skips the value read. Because the flag is separate, a real 0 comes back as 0 rather than
        // turning into null.
        vendor_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        return_no?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parent_invoice?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(invoice_no)
        total_amount?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        excise_total?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        tax_total?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        grand_total?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        payment_term?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(invoice_date)
        currency?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        exchange_rate?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
        outlet?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(customer)
        customer_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        salesman?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        issue_no?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(issue_date)
        parcel.writeString(reference)
        receipt_no?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(receipt_date)
        transfer_no?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(transfer_date)
        parcel.writeString(return_date)
        from_user_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        to_user_id?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(from_user_name)
        parcel.writeString(to_user_name)
        parcel.writeString(lpo)
        parcel.writeString(notes)
        // Items are written inline after the size, each through its own writeToParcel with flags
        // 0, matching the CREATOR calls on the read side.
        items?.let { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { item -> item.writeToParcel(parcel, 0) } } ?: parcel.writeInt(0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherEditData> = object : Parcelable.Creator<VoucherEditData> {
            override fun createFromParcel(parcel: Parcel): VoucherEditData = VoucherEditData(parcel)
            // Supplies an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<VoucherEditData?> = arrayOfNulls(size)
        }
    }
}
