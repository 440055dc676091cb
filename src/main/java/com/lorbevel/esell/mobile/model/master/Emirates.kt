/*
 * Emirate record passed between Android components as a Parcelable, written as id then name.
 */
package com.lorbevel.esell.mobile.model.master

import android.os.Parcel
import android.os.Parcelable

data class Emirates(
    val id: String? = "",
    val name: String? = ""
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Emirates> {
        override fun createFromParcel(parcel: Parcel): Emirates {
            // Reads id then name to match writeToParcel's order; either may come back null since
            // both fields are nullable.
            return Emirates(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Emirates?> {
            return arrayOfNulls(size)
        }
    }

}
