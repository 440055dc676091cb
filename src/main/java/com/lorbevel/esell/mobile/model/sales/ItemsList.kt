/*
 * Makes a nullable list of strings passable through an Android Parcel: writeToParcel writes the
 * list, and CREATOR rebuilds it by reading the same list back.
 */
package com.lorbevel.esell.mobile.model.sales

import android.os.Parcel
import android.os.Parcelable

data class ItemsList (
    val items: List<String>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives Android the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ItemsList> {
        override fun createFromParcel(parcel: Parcel): ItemsList {
            return ItemsList(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ItemsList?> {
            return arrayOfNulls(size)
        }
    }
}
