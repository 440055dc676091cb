/*
 * Holds a product group's id and name and passes them between Android components as a Parcel,
 * writing and reading the two strings in the same order.
 */
package com.lorbevel.esell.mobile.model.ledger

import android.os.Parcel
import android.os.Parcelable

data class ProductGroup(
    val id: String? = "",
    val name: String? = ""
): Parcelable {

    /**
     * The reading order must match writeToParcel: id first, then name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductGroup> {
        override fun createFromParcel(parcel: Parcel): ProductGroup {
            return ProductGroup(parcel)
        }

        override fun newArray(size: Int): Array<ProductGroup?> {
            return arrayOfNulls(size)
        }
    }

}
