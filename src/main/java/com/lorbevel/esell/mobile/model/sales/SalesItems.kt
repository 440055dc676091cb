/*
 * Keeps one voucher line's five text fields and carries them across a Parcel. The parcel
 * constructor reads the strings back in the exact order writeToParcel writes them, so adding or
 * reordering a field means changing both.
 */
package com.lorbevel.esell.mobile.model.sales

import android.os.Parcel
import android.os.Parcelable

/**
 * One printed line of a voucher: amounts arrive as the text to print.
 */
data class SalesItems(
    val description: String? = "",
    val quantity: String? = "",
    val rate: String? = "",
    val vat: String? = "",
    val net: String? = ""
) : Parcelable {

    /**
     * Reads description, quantity, rate, vat and net in that order; since all five are strings, a
     * mismatch would shift the values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(quantity)
        parcel.writeString(rate)
        parcel.writeString(vat)
        parcel.writeString(net)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SalesItems> {
        override fun createFromParcel(parcel: Parcel): SalesItems = SalesItems(parcel)

        override fun newArray(size: Int): Array<SalesItems?> = arrayOfNulls(size)
    }
}
