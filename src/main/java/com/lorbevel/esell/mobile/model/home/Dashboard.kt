/*
 * Wraps dashboard Data in a BaseResponse subtype. Its parcel form is exactly Data's fields,
 * written by Data.writeToParcel and read back through Data.CREATOR.
 */
package com.lorbevel.esell.mobile.model.home

import android.os.Parcel
import android.os.Parcelable
import com.lorbevel.esell.mobile.model.BaseResponse

data class Dashboard(
    val data: Data
) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<Dashboard> {
        override fun createFromParcel(parcel: Parcel): Dashboard {
            return Dashboard(Data.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Dashboard?> {
            return arrayOfNulls(size)
        }
    }

}
