/*
 * Holds the fields of one item (name, quantity, rate, discount, VAT, totals, currency, unit) as
 * mutable nullable properties and moves them through an Android Parcel. writeToParcel flattens the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in that same order
 * into the positional constructor, so the two must change together. Nullable Doubles carry an int
 * presence flag ahead of the value so that null survives the round trip.
 */
package com.lorbevel.esell.mobile.model.sales

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to an empty string or 0.0 but can still be set to null, and a parceled
 * copy keeps those nulls rather than restoring the defaults.
 */
data class NewItem(var name: String? = "",
                   var alias: String? = "",
                   var quantity: Double? = 0.0,
                   var rate: Double? = 0.0,
                   var discount: Double? = 0.0,
                   var vat: Double? = 0.0,
                   var net: Double? = 0.0,
                   var product_id: String? = "",
                   var amount: String? = "",
                   var currencyId: String? = "",
                   var currency: String? = "",
                   var grantTotal: Double? = 0.0,
                   var netDiscount: Double? = 0.0,
                   var netVat: Double? = 0.0,
                   var itemId: String? = "",
                   var unit: String? = "",
                   var price: Double? = 0.0,
                   var unitShow: String? = ""
) : Parcelable {

    /**
     * Strings go straight through writeString, while each nullable Double is written as flag 1
     * followed by the value, or as flag 0 alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(alias)
        // Example: quantity = 2.5 writes 1 then 2.5, and the null check below writes nothing
        // because the two branches exclude each other.
        quantity?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        // A null quantity writes only the 0, so the reader must not read a double after a 0 flag.
        if (quantity == null){
            parcel.writeInt(0)
        }
        rate?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (rate == null){
            parcel.writeInt(0)
        }
        discount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (discount == null){
            parcel.writeInt(0)
        }
        vat?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (vat == null){
            parcel.writeInt(0)
        }
        net?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (net == null){
            parcel.writeInt(0)
        }
        parcel.writeString(product_id)
        // amount is a String, unlike the other money fields, so it has no flag and is read back
        // with readString.
        parcel.writeString(amount)
        parcel.writeString(currencyId)
        parcel.writeString(currency)
        grantTotal?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (grantTotal == null){
            parcel.writeInt(0)
        }
        netDiscount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (netDiscount == null){
            parcel.writeInt(0)
        }
        netVat?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (netVat == null){
            parcel.writeInt(0)
        }
        parcel.writeString(itemId)
        parcel.writeString(unit)
        price?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        }
        if (price == null){
            parcel.writeInt(0)
        }
        parcel.writeString(unitShow)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewItem> {
        override fun createFromParcel(parcel: Parcel): NewItem {
            // Each argument consumes the next value in the parcel, so their order must mirror
            // writeToParcel exactly; for example, reading flag 0 for rate yields null and leaves
            // the next int as discount's flag.
            return NewItem(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString())
        }

        /**
         * Allocates an array of this type for the framework, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<NewItem?> {
            return arrayOfNulls(size)
        }
    }
}
