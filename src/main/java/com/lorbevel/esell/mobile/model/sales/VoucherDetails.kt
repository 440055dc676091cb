package com.lorbevel.esell.mobile.model.sales

import android.os.Parcel
import android.os.Parcelable

data class VoucherDetails(
    val customer: String? = "",
    val invoice_no: String? = "",
    val parent_invoice: String? = "",
    val customer_id: String? = "",
    val items: ArrayList<VoucherItems>? = null
):Parcelable {

    companion object CREATOR : Parcelable.Creator<VoucherDetails> {
        override fun createFromParcel(parcel: Parcel): VoucherDetails {
            return VoucherDetails(parcel)
        }

        override fun newArray(size: Int): Array<VoucherDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel writes: four strings, then the item list. Both sides must
     * change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // Items are preceded by a presence flag and their count
        if (parcel.readInt()!=0) {
            var readInt = parcel.readInt()
            val arrayLists = ArrayList<VoucherItems>(readInt)

            while (readInt != 0) {
                arrayLists.add(VoucherItems.createFromParcel(parcel))
                readInt--
            }
            arrayLists
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customer)
        parcel.writeString(invoice_no)
        parcel.writeString(parent_invoice)
        parcel.writeString(customer_id)
        // Each item is written without a type tag and read with VoucherItems.createFromParcel. A
        // list of three gives 1, 3 and three records, and a null list gives just 0.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
