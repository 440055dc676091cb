/*
 * Wraps a SalesResponseData that Gson fills from the JSON key "data", and parcels it by handing
 * the parcel to that object.
 */
package com.lorbevel.esell.mobile.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.lorbevel.esell.mobile.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class PrintResponse(
        @field:SerializedName("data")
        val data: SalesResponseData

): BaseResponse() {

    /**
     * The nested fields are written inline with no marker or null flag, so data must be present
     * and reading must go through SalesResponseData's CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<PrintResponse> {
        override fun createFromParcel(parcel: Parcel): PrintResponse {
            return PrintResponse(SalesResponseData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PrintResponse?> {
            return arrayOfNulls(size)
        }
    }
}
