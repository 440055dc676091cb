/*
 * Carries a company header and its report rows between Android components as a Parcelable.
 * writeToParcel writes the four company strings, then the row count, then each row through
 * ReportItems.writeToParcel. createFromParcel must read everything back in exactly that order.
 */
package com.lorbevel.esell.mobile.model.report

import android.os.Parcel
import android.os.Parcelable

data class ReportData (

    val company_name: String = "",
    val company_adds: String = "",
    val company_phone: String = "",
    val company_trn: String = "",
    val items : List<ReportItems>):Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company_name)
        parcel.writeString(company_adds)
        parcel.writeString(company_phone)
        parcel.writeString(company_trn)
        // item count followed by each item's fields
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportData> {
        override fun createFromParcel(parcel: Parcel): ReportData {
            // Reads mirror the writes; for example a count of 3 makes List call
            // ReportItems.CREATOR three times, each call using up twelve strings.
            return ReportData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                List(parcel.readInt()) { ReportItems.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ReportData?> {
            return arrayOfNulls(size)
        }
    }
}
