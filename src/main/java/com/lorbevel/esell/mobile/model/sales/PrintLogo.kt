/*
 * Carries one url value, which Gson fills from the JSON key "url", and parcels it as a single
 * string that createFromParcel reads back in the same position.
 */
package com.lorbevel.esell.mobile.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.lorbevel.esell.mobile.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class PrintLogo(
        @field:SerializedName("url")
        val url: String
) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<PrintLogo> {
        override fun createFromParcel(parcel: Parcel): PrintLogo {
            return PrintLogo(parcel.readString())
        }

        override fun newArray(size: Int): Array<PrintLogo?> {
            return arrayOfNulls(size)
        }
    }
}
