/*
 * Holds a tax rate's id, symbol and percentage as nullable strings, and makes it Parcelable so it
 * can be passed in a Parcel.
 */
package com.lorbevel.esell.mobile.model.master

import android.os.Parcel
import android.os.Parcelable

data class TaxPercentage(
    val id: String? = "",
    val symbol: String? = "",
    val percentage: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(symbol)
        parcel.writeString(percentage)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaxPercentage> {
        /**
         * Reads the three strings in the order writeToParcel writes them, so changing one order
         * alone would shift values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): TaxPercentage {
            return TaxPercentage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TaxPercentage?> {
            return arrayOfNulls(size)
        }
    }


}
