/*
 * Holds the dashboard's cash, payable, receivable and subscription figures, all as strings except
 * the integer date_difference, and writes and reads them through a Parcel so they can be passed as
 * Parcelable.
 */
package com.lorbevel.esell.mobile.model.home

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val cash_in_hand: String? = "",
    val cash_in_bank: String? = "",
    val total_payable: String? = "",
    val total_receivable: String? = "",
    val server_date_time: String = "",
    val subscription_end_date: String = "",
    val reminder_days: String = "",
    val date_difference: Int = 0
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so a new field must go at the same place in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cash_in_hand)
        parcel.writeString(cash_in_bank)
        parcel.writeString(total_payable)
        parcel.writeString(total_receivable)
        parcel.writeString(server_date_time)
        parcel.writeString(subscription_end_date)
        parcel.writeString(reminder_days)
        parcel.writeInt(date_difference)
    }

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
