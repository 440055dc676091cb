/*
 * Country record passed between Android components as a Parcelable; id, code and name are written
 * and then read back in that same order.
 */
package com.lorbevel.esell.mobile.model.master

import android.os.Parcel
import android.os.Parcelable

data class Countries(
    val id: String? = "",
    val code: String = "",
    val name: String? = ""
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Countries> {
        override fun createFromParcel(parcel: Parcel): Countries {
            // Reads must follow the write order; the !! on code throws if that slot holds null.
            return Countries(parcel.readString(), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Countries?> {
            return arrayOfNulls(size)
        }
    }

}
