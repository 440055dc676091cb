/*
 * Holds a voucher id and an optional list of strings, parcelled as one string followed by a string
 * list and read back in that order.
 */
package com.lorbevel.esell.mobile.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.lorbevel.esell.mobile.model.BaseResponse

data class ProductResponse(
        val voucher_id: String? = "",
        val data: List<String>? = null
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucher_id)
        // writeStringList records a null list distinctly, and createStringArrayList returns null
        // for that marker, so an absent data list stays null after the round trip.
        parcel.writeStringList(data)
    }

    companion object CREATOR : Parcelable.Creator<ProductResponse> {
        override fun createFromParcel(parcel: Parcel): ProductResponse {
            return ProductResponse(
                    parcel.readString(),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
