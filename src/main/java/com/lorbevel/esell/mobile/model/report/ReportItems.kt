/*
 * Holds one stock report row as twelve text fields and flattens it into a Parcel for passing
 * between components. writeToParcel and createFromParcel share one fixed field order. ReportData
 * writes several rows one after another in a single Parcel and relies on each row taking exactly
 * twelve strings.
 */
package com.lorbevel.esell.mobile.model.report

import android.os.Parcel
import android.os.Parcelable

data class ReportItems(
        val part_number: String = "",
        val description: String = "",
        val type: String = "",
        val brand: String = "",
        val quantity: String = "",
        val uom: String = "",
        val cost: String = "",
        val rate: String = "",
        val opening_quantity: String = "",
        val in_quantity: String = "",
        val out_quantity: String = "" ,
        val total_quantity: String = "")
    :Parcelable {
        /**
         * No file descriptors are written, so 0 is returned.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes fields in declaration order. Changing, adding or reordering a field here without
         * the same change in createFromParcel shifts every later read, including the rows that
         * follow inside ReportData.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(part_number)
                parcel.writeString(description)
                parcel.writeString(type)
                parcel.writeString(brand)
                parcel.writeString(quantity)
                parcel.writeString(uom)
                parcel.writeString(cost)
                parcel.writeString(rate)
                parcel.writeString(opening_quantity)
                parcel.writeString(in_quantity)
                parcel.writeString(out_quantity)
                parcel.writeString(total_quantity)
        }

        companion object CREATOR : Parcelable.Creator<ReportItems> {
                override fun createFromParcel(parcel: Parcel): ReportItems {
                        // Reads are by position: the first string becomes part_number and the
                        // twelfth becomes total_quantity, matching the write sequence.
                        return ReportItems(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString())
                }

                override fun newArray(size: Int): Array<ReportItems?> {
                        return arrayOfNulls(size)
                }
        }
}
