package com.lorbevel.esell.mobile.model.login

import android.os.Parcel
import android.os.Parcelable

/**
 * Reply of the login call; it travels to the dashboard as an Intent extra.
 */
data class LoginResponse(
    val data: Data? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readParcelable<Data>(Data::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse = LoginResponse(parcel)

        override fun newArray(size: Int): Array<LoginResponse?> = arrayOfNulls(size)
    }
}
