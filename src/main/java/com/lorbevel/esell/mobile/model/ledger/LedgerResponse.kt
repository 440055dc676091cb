/*
 * Holds a ledger reply (a list of Data entries, a count, a message, a status and a balance) and
 * passes it between Android components as a Parcel. Fields are written and read back in one fixed
 * order.
 */
package com.lorbevel.esell.mobile.model.ledger

import android.os.Parcel
import android.os.Parcelable

data class LedgerResponse(
    val data: List<Data>? = null,
    val count: Int = 0,
    val msg: String? = "",
    val status: String? = "",
    val balance: Double = 0.0,
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. A change on one side must be
     * copied to the other, or every later field comes back shifted.
     */
    constructor(parcel: Parcel) : this(
        // A leading flag marks whether the list was written at all
        if (parcel.readInt() != 0) {
            // Example: a two-item list was written as 1, 2, item, item, so size reads 2 and two
            // Data objects are rebuilt.
            val size = parcel.readInt()
            ArrayList<Data>(size).apply {
                repeat(size) { add(Data.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the property to non-null.
        val data = data
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                // Items are written inline with flags 0 and read back through Data.CREATOR.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(count)
        parcel.writeString(msg)
        parcel.writeString(status)
        parcel.writeDouble(balance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LedgerResponse> {
        override fun createFromParcel(parcel: Parcel): LedgerResponse {
            return LedgerResponse(parcel)
        }

        override fun newArray(size: Int): Array<LedgerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
