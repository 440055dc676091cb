/*
 * Holds the login reply's user fields and lets them travel as a Parcelable. The parcel constructor
 * reads back the five strings in the same order that writeToParcel writes them, so the two lists
 * must change together.
 */
package com.lorbevel.esell.mobile.model.login

import android.os.Parcel
import android.os.Parcelable

/**
 * The user block of the login reply; token is the header value for later calls.
 */
data class Data(
    val token: String? = "",
    val user_id: String? = "",
    val access_type: String? = "",
    val fullname: String? = "",
    val company_name: String? = ""
) : Parcelable {

    /**
     * Reads token, user_id, access_type, fullname and company_name in that order; a different
     * order would swap fields silently, since all five are strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(user_id)
        parcel.writeString(access_type)
        parcel.writeString(fullname)
        parcel.writeString(company_name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data = Data(parcel)

        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
