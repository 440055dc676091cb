/*
 * Holds one sales voucher response (voucher, company, user, ledger and party fields, line items,
 * totals and a print flag) and flattens it to and from an Android Parcel. The Parcel constructor
 * must read values in exactly the order writeToParcel writes them, so any change to the fields has
 * to be made in both places. Items travel as a presence flag, a count and then one SalesItems
 * record each.
 */
package com.lorbevel.esell.mobile.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.lorbevel.esell.mobile.model.BaseResponse

/**
 * The string defaults apply only when Kotlin callers omit arguments; the Parcel constructor passes
 * every value, so a null read back stays null rather than becoming "".
 */
data class SalesResponseData (
    val voucher_type: String? ="",
    val voucher_no: String? ="",
    val parent_voucher_no: String? ="",
    val voucher_date: String? ="",
    val currency: String? ="",
    val company_name: String? ="",
    val company_adds: String? ="",
    val company_phone: String? ="",
    val company_po_box: String? ="",
    val company_trn: String? ="",
    val outlet: String? ="",
    val user: String? ="",
    val user_phone: String? ="",
    val create_date_time: String? ="",
    val ledger_name: String? ="",
    val ledger_trn: String? ="",
    val party: String? ="",
    val party_trn: String? ="",
    val items: ArrayList<SalesItems>?,
    val total: String?,
    val total_vat: String?,
    val grand_total: String?,
    val total_discount: String? = "",
    val notes: String?,
    val print_receipt: Boolean = false
): BaseResponse() {

    /**
     * Android finds this companion through the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SalesResponseData> {
        override fun createFromParcel(parcel: Parcel): SalesResponseData {
            return SalesResponseData(parcel)
        }

        override fun newArray(size: Int): Array<SalesResponseData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Eighteen strings come first, then the items block, then five strings and the receipt flag,
     * matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Items are preceded by a presence flag and their count
        if (parcel.readInt()!=0) {
            // The list is presized to the count, and the loop counts down to zero, so a count of 3
            // reads three records.
            var readInt = parcel.readInt()
            val arrayLists = ArrayList<SalesItems>(readInt)

            while (readInt != 0) {
                // Records carry no type tag, so each must have been written in the format
                // SalesItems.createFromParcel expects.
                arrayLists.add(SalesItems.createFromParcel(parcel))
                readInt--
            }
            arrayLists
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucher_type)
        parcel.writeString(voucher_no)
        parcel.writeString(parent_voucher_no)
        parcel.writeString(voucher_date)
        parcel.writeString(currency)
        parcel.writeString(company_name)
        parcel.writeString(company_adds)
        parcel.writeString(company_phone)
        parcel.writeString(company_po_box)
        parcel.writeString(company_trn)
        parcel.writeString(outlet)
        parcel.writeString(user)
        parcel.writeString(user_phone)
        parcel.writeString(create_date_time)
        parcel.writeString(ledger_name)
        parcel.writeString(ledger_trn)
        parcel.writeString(party)
        parcel.writeString(party_trn)
        // A null list writes only 0 and reads back as null, while an empty list writes 1 and 0 and
        // reads back empty, so the two stay distinct.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(total)
        parcel.writeString(total_vat)
        parcel.writeString(grand_total)
        parcel.writeString(total_discount)
        parcel.writeString(notes)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (print_receipt) 1 else 0)
    }
}
