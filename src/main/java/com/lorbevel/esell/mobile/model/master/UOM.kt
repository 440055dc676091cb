/*
 * Describes a unit of measure, including its exchange rate and base unit id as strings. Makes it
 * Parcelable by writing and reading five strings in a fixed order.
 */
package com.lorbevel.esell.mobile.model.master

import android.os.Parcel
import android.os.Parcelable

data class UOM(
    val id: String? = "",
    val symbol: String? = "",
    val name: String? = "",
    val exchange_rate: String? = "",
    val base_unit_id: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(symbol)
        parcel.writeString(name)
        parcel.writeString(exchange_rate)
        parcel.writeString(base_unit_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UOM> {
        /**
         * Arguments follow the constructor order of id, symbol, name, exchange_rate and
         * base_unit_id, which matches writeToParcel, so a mismatch would silently swap fields.
         */
        override fun createFromParcel(parcel: Parcel): UOM {
            return UOM(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UOM?> {
            return arrayOfNulls(size)
        }
    }

}
